/*
 * Lists artists in a RecyclerView, optionally preceded by one header row that shows the artist
 * count and a sort button. Positions map to artists through getArtist, which shifts by one when
 * hasHeader is set; getItemCount, getItemViewType and onBindViewHolder all follow that same
 * mapping, so view type 0 is the header and type 1 an artist tile. Each tile's size comes from the
 * screen width split across columns. Sort and tile clicks go to listener, and all tiles share one
 * lastClickTime for debouncing.
 */
package app.library.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Playlist;
import app.ui.binding.AlbumSummaryBinding;
import app.ui.binding.ArtistCountBaseBinding;
import app.ui.listener.MusicListActionListener;

import app.util.ViewsKt;

import com.bestmobs.musicplayer.R;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives sort clicks from the header and item clicks from tiles; while it is null, clicks
     * are dropped.
     */
    public MusicListActionListener<Playlist> listener;
    /**
     * Number of tiles per screen width; it divides the width when a tile is bound, so it must be
     * non-zero before any artist row binds.
     */
    public int columns;

    /**
     * Supplies the display density that turns the dp margins in onBindViewHolder into pixels.
     */
    public final Context context;
    /**
     * When true, position 0 is the header and every artist sits one position later.
     */
    public boolean hasHeader;
    /**
     * Starts empty; setArtists stores the passed list by reference, so later changes to that list
     * show through here.
     */
    public List<Playlist> artists;
    /**
     * elapsedRealtime of the last accepted tile click; it is shared by all tiles, so a click on
     * one tile also blocks a quick click on another.
     */
    public long lastClickTime;


    public ArtistAdapter(Context context) {
        this.context = context;
        // Starting with an empty list makes getItemCount 0, or 1 with a header, before setArtists
        // is called.
        artists = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Playlist artist = null;

        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // The artist is looked up only when the list has entries; with a header, position 0 yields
        // null from getArtist.
        Collection items = (Collection) artists;
        int type;
        if ((items != null) && !items.isEmpty()) {
            type = 0;
        } else {
            type = 1;
        }
        if (type == 0) {
            artist = getArtist(position);
        }

        // The view type is worked out again from hasHeader and position, matching getItemViewType,
        // so the cast below fits the holder onCreateViewHolder built for this position.
        if (!hasHeader) {
            type = 1;
        }
        else if (position == 0) {
            type = 0;
        }
        else {
            type = 1;
        }

        switch (type) {
            case 0: {
                ArtistHeaderViewHolder headerHolder = (ArtistHeaderViewHolder) holder;
                ArtistCountBaseBinding binding = headerHolder.binding;
                // The count is the list size alone; the header row itself is not counted.
                binding.setArtistCount(Integer.valueOf(artists.size()));
                binding.executePendingBindings();
                // The header holder is its own click listener and forwards the click to
                // onSortClick.
                binding.sortButton.setOnClickListener(headerHolder);
                break;
            }

            case 1: {
                ArtistViewHolder artistHolder = (ArtistViewHolder) holder;
                if(artist != null) {
                    AlbumSummaryBinding binding = artistHolder.binding;
                    binding.setArtist(artist);
                    binding.executePendingBindings();
                    binding.showDetailsLayout.setOnClickListener(artistHolder);
                    LinearLayout container = binding.containerLayout;
                    Intrinsics.checkNotNullExpressionValue(container, "container");
                    ViewGroup.LayoutParams lp = container.getLayoutParams();
                    // Worked example: a 1080 px wide screen with columns = 3 gives itemSize 360;
                    // at density 3 the 42 dp extra is 42*3+0.5 = 126.5, cut to 126, so the height
                    // is 486 px.
                    int itemSize = Resources.getSystem().getDisplayMetrics().widthPixels / columns;
                    Context context = this.context;
                    if(context != null) {
                        Resources res = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
                        int height = itemSize + (int)(42 * res.getDisplayMetrics().density + 0.5F);
                        lp.height = height;
                        // The same width share is computed again for the width, narrowed by 6 dp:
                        // 360 - (int)18.5 = 342 px in the example above.
                        itemSize = Resources.getSystem().getDisplayMetrics().widthPixels / columns;
                        Context ctx = this.context;
                        if(ctx != null) {
                            Resources r = ctx.getResources();
                            Intrinsics.checkNotNullExpressionValue(r, "context.resources");
                            int width = itemSize - (int)(6 * r.getDisplayMetrics().density + 0.5F);
                            lp.width = width;

                            // Returning here ends the bind; the throws below are reached only when
                            // context or the artist is null.
                            return;
                        }

                        Intrinsics.checkNotNullParameter(ctx, "context");
                        throw null;
                    }

                    Intrinsics.throwNpe();
                    throw null;
                }

                // An artist tile needs a non-null artist, which getArtist gives only for a valid
                // position in a non-empty list.
                Intrinsics.throwNpe();
                throw null;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // View type 0 inflates the header layout; every other type inflates the artist tile.
        switch (viewType) {
            case 0: {
                ArtistCountBaseBinding binding = ViewsKt.inflate(parent, R.layout.artist_item_header, false);
                viewHolder = new ArtistHeaderViewHolder(binding);
                break;
            }

            default: {
                AlbumSummaryBinding binding = ViewsKt.inflate(parent, R.layout.artist_item, false);
                viewHolder = new ArtistViewHolder(binding);
                break;
            }
        }

        return viewHolder;
    }

    /**
     * Null input throws. The list is swapped and a full refresh issued only when
     * ViewsKt.listEquals reports a difference, so passing an equal list skips redrawing.
     */
    public final void setArtists(List<Playlist> newList) {
        if (newList == null) {
            Intrinsics.checkNotNullParameter(newList, "newList");
            throw null;
        }
        if (!ViewsKt.listEquals((Collection) artists, (Collection) newList)) {
            artists = newList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: five artists with a header give six rows; without one they give five.
        return !hasHeader ? artists.size() : artists.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return !hasHeader ? 1 : (position == 0 ? 0 : 1);
    }

    /**
     * Maps an adapter position to an artist: with a header, position 0 gives null and position 3
     * gives artists.get(2); without one the index is used as is. An index past the list throws
     * from List.get.
     */
    public final Playlist getArtist(int position) {

        if (hasHeader) {
            if (position == 0) {
                return null;
            }

            return artists.get(position - 1);
        } else {
            return artists.get(position);
        }
    }

    /**
     * Header holder; onBindViewHolder registers it as the sort button's click listener.
     */
    public final class ArtistHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ArtistCountBaseBinding binding;

        public ArtistHeaderViewHolder(ArtistCountBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            MusicListActionListener listener = ArtistAdapter.this.listener;
            // With no listener the sort click is dropped.
            if (listener != null) {
                listener.onSortClick(view);
            }
        }
    }

    /**
     * Artist tile holder; registered as the click listener of the tile's details layout.
     */
    public final class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AlbumSummaryBinding binding;

        public ArtistViewHolder(AlbumSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            // ignore clicks that follow the previous one within 300 ms
            if (SystemClock.elapsedRealtime() - ArtistAdapter.this.lastClickTime >= 300L) {
                // The time is recorded before the listener is checked, so the 300 ms window starts
                // even when no listener is set.
                ArtistAdapter.this.lastClickTime = SystemClock.elapsedRealtime();
                MusicListActionListener listener = ArtistAdapter.this.listener;
                if (listener != null) {
                    // The same adapter position is passed to the listener and mapped through
                    // getArtist, so with a header the listener receives the shifted position, not
                    // the list index.
                    int position = this.getAdapterPosition();
                    Playlist artist = getArtist(this.getAdapterPosition());
                    if(artist != null) {
                        listener.onItemClick(view, position, artist);
                    }
                    else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }

        }
    }
}
