/*
 * Base for a header that shows an artist count beside a sort button; it holds the three views and
 * the count, and leaves setArtistCount to a subclass that marks the binding dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArtistCountBaseBinding extends ViewDataBinding {
    /**
     * Null until setArtistCount is called.
     */
    public Integer artistCount;
    public final RelativeLayout rootLayout;
    public final TextView countText;
    public final ImageButton sortButton;

    public ArtistCountBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView countText, ImageButton sortButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.sortButton = sortButton;
    }

    public abstract void setArtistCount(Integer artistCount);
}
