/*
 * Glide target that puts a loaded drawable straight into an ImageView and shows the placeholder
 * when the load is cleared.
 */
package app.ui.theme;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTarget extends CustomTarget {
    public final ImageView imageView;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            throw null;
        }
        // The resource is cast to Drawable, so the request must load drawables.
        imageView.setImageDrawable((Drawable) resource);
    }


    public DrawableTarget(boolean willCrossFade, ImageView imageView, Drawable startDrawable) {
        this.imageView = imageView;
    }


    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse the previous resource after this call, so the view is switched away from
        // it.
        this.imageView.setImageDrawable(placeholder);
    }

}
