/*
 * Abstract base holding the six views of a scrolling screen with a back button and titles. It
 * declares no variables or setters, so subclasses have only static bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableLayoutBinding extends ViewDataBinding {
    public final TextView title;
	public final ImageButton backButton;
    public final ScrollView scrollView;
    public final TextView subtitle;
    public final LinearLayout contentLayout;
    public final TextView headerTitle;

    /**
     * The linearLayout parameter is stored as contentLayout, and every view is matched by position
     * alone.
     */
    public ScrollableLayoutBinding(Object dt, View view, int localFieldCount, TextView title, ImageButton backButton, ScrollView scrollView, TextView subtitle, LinearLayout linearLayout, TextView headerTitle) {
        super(dt, view, localFieldCount);
        this.title = title;
		this.backButton = backButton;
        this.scrollView = scrollView;
        this.subtitle = subtitle;
        this.contentLayout = linearLayout;
        this.headerTitle = headerTitle;
    }

}
