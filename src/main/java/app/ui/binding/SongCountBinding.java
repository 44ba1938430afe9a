/*
 * Abstract data-binding base for a song header row. It keeps the row, the play-all, shuffle and
 * sort buttons and the count text, plus the song count that a subclass binds through setCount.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SongCountBinding extends ViewDataBinding {
    /**
     * Boxed, and null until setCount assigns it.
     */
    public Integer mSongCount;
    public final RelativeLayout sortSongRow;
    public final ImageButton playAllButton;
    public final ImageButton shuffleSongButton;
    public final TextView countText;
    public final ImageButton sortSongButton;

    public SongCountBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout sortSongRow
        , ImageButton playAllButton
        , ImageButton shuffleSongButton
        , TextView countText
        , ImageButton sortSongButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sortSongRow = sortSongRow;
        this.playAllButton = playAllButton;
        this.shuffleSongButton = shuffleSongButton;
        this.countText = countText;
        this.sortSongButton = sortSongButton;
    }

    /**
     * SongSortBinding unboxes this value for a plural string, so it is expected to be non-null.
     */
    public abstract void setCount(Integer count);
}
