/*
 * Shows favourite media items as equally sized tiles in a RecyclerView, one tile per entry of
 * favorites with no header. onCreateViewHolder inflates the favourite tile, onBindViewHolder fills
 * it from favorites at the same position and sizes it from the screen width split across columns,
 * and each holder sends debounced clicks to listener along with the item at its position.
 */
package app.library.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.MediaItem;
import app.ui.binding.MediaListItemBaseBinding;
import app.ui.listener.MusicListActionListener;

import app.util.ViewsKt;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    /**
     * Gets item clicks; while it is null, clicks are ignored but still update lastClickTime.
     */
    public MusicListActionListener<MediaItem> listener;

    /**
     * Provides the density used to turn dp margins into pixels.
     */
    public final Context context;
    /**
     * Position n is favorites.get(n); nothing in this class notifies RecyclerView when the list
     * changes.
     */
    public List<MediaItem> favorites;

    /**
     * Tiles per screen width; it must be non-zero before any bind, since it divides the width.
     */
    public int columns;
    /**
     * elapsedRealtime of the last accepted click, shared by every tile.
     */
    public long lastClickTime;

    public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MediaListItemBaseBinding binding;

        public FavoriteViewHolder(MediaListItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View view) {

            if(view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            // ignore clicks that follow the previous one within 300 ms
            if((SystemClock.elapsedRealtime() - FavoriteAdapter.this.lastClickTime) >= 300L) {
                // Recorded before the listener check, so the 300 ms window starts even with no
                // listener.
                FavoriteAdapter.this.lastClickTime = SystemClock.elapsedRealtime();
                MusicListActionListener listener = FavoriteAdapter.this.listener;
                if(listener != null) {
                    // The adapter position serves both as the reported position and as the index
                    // into favorites, which holds because there is no header row.
                    listener.onItemClick(view, this.getAdapterPosition(), FavoriteAdapter.this.favorites.get(this.getAdapterPosition()));
                }
            }

        }
    }

    public FavoriteAdapter(Context context) {
        this.context = context;
        this.favorites = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder having come from this adapter's onCreateViewHolder.
        FavoriteViewHolder favoriteHolder = (FavoriteViewHolder)holder;
        if(favoriteHolder == null) {
            Intrinsics.checkParameterIsNotNull(favoriteHolder, "holder");
            throw null;
        }
        MediaItem item = favorites.get(position);
        // A null entry in favorites fails the non-null check and throws.
        if(item != null) {
            MediaListItemBaseBinding binding = favoriteHolder.binding;
            binding.setItem(item);
            binding.executePendingBindings();
            binding.showDetailsLayout.setOnClickListener(favoriteHolder);
            LinearLayout container = binding.containerLayout;
            Intrinsics.checkNotNullExpressionValue(container, "container");
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // Example: a 1080 px width with columns = 3 gives 360; at density 3 the 22 dp extra
            // rounds from 66.5 down to 66, so the height is 426 px.
            int itemSize = Resources.getSystem().getDisplayMetrics().widthPixels / columns;
            Context ctx = context;
            if(ctx != null) {
                Resources r = ctx.getResources();
                Intrinsics.checkNotNullExpressionValue(r, "context.resources");
                int height = itemSize + (int)(22 * r.getDisplayMetrics().density + 0.5F);
                lp.height = height;
                Resources res = Resources.getSystem();
                Intrinsics.checkNotNullExpressionValue(res, "Resources.getSystem()");
                // The width is the same share less 6 dp: 360 - 18 = 342 px at density 3.
                itemSize = res.getDisplayMetrics().widthPixels / columns;
                Context widthContext = context;
                if(widthContext != null) {
                    Resources resources = widthContext.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                    int adj = itemSize - (int)(6 * resources.getDisplayMetrics().density + 0.5F);
                    lp.width = adj;

                    return;
                }

                Intrinsics.checkNotNullParameter(widthContext, "context");
                throw null;
            }

            Intrinsics.throwNpe();
            throw null;
        }
        else {
            Intrinsics.checkNotNullParameter(item, "artist");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // Every view type gets the same favourite tile layout.
        MediaListItemBaseBinding binding = ViewsKt.inflate(parent, R.layout.favorite_item, false);
        return new FavoriteViewHolder(binding);
    }


}
