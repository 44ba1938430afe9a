package app.ui.theme;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.d.a.r.j.d;

import w.p.c.h;

/**
 * Glide target that shows the loaded drawable or placeholder in imageView; the fade flag and start
 * drawable are not kept.
 */
public final class DrawableTarget extends c.d.a.r.i.c_2 {
    public final ImageView imageView;

    @Override
    public void a(Object resource, d transition) {
        if (resource == null) {
            h.a("resource");
            throw null;
        }
        imageView.setImageDrawable((Drawable) resource);
    }


    public DrawableTarget(boolean willCrossFade, ImageView imageView, Drawable startDrawable) {
        this.imageView = imageView;
    }


    @Override
    public void c(Drawable placeholder) {
        this.imageView.setImageDrawable(placeholder);
    }

}
