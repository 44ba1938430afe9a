/*
 * Abstract data-binding base for a sort row showing an album count. It keeps the row, the count
 * text, the sort button and the current count, and leaves setCount and the binding pass to a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumCountBinding extends ViewDataBinding {
    public Integer mCount;
    public final RelativeLayout sortRow;
    public final TextView albumCountText;
    public final ImageButton sortButton;

    public AlbumCountBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout sortRow
        , TextView albumCountText
        , ImageButton sortButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sortRow = sortRow;
        this.albumCountText = albumCountText;
        this.sortButton = sortButton;
    }

    /**
     * AlbumSortBinding unboxes this value when it formats the label.
     */
    public abstract void setCount(Integer count);
}
