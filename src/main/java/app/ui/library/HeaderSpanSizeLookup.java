/*
 * Grid span lookup where position 0 spans headerSpan columns and every other position spans one.
 * With headerSpan 3, item 0 fills a three-column row.
 */
package app.ui.library;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int headerSpan;

    public HeaderSpanSizeLookup(ArtistsFragment artistsFragment, int headerSpan) {
        this.headerSpan = headerSpan;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? this.headerSpan : 1;
    }
}
