/*
 * Lists playlists in a RecyclerView, one row per entry of playlists. Binding gives each row's menu
 * button and layout the holder as click listener; onClick picks the callback by view id,
 * onItemClickWithList with the whole list for item_menu and onItemClick for container, while any
 * other id is ignored. Positions come from getLayoutPosition and index playlists directly.
 */
package app.library.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Playlist;
import app.ui.binding.PlaylistItemBinding;
import app.ui.listener.MusicListActionListener;

import app.util.ViewsKt;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * With a null listener every click is a no-op.
     */
    public MusicListActionListener<Playlist> listener;
    /**
     * Starts empty; position n is playlists.get(n), and nothing in this class notifies
     * RecyclerView when it changes.
     */
    public List<Playlist> playlists = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder playlistHolder = (PlaylistViewHolder)holder;
        if(playlistHolder != null) {
            Playlist playlist = playlists.get(position);

            // A null entry throws through the Kotlin non-null check.
            if(playlist != null) {
                PlaylistItemBinding binding = playlistHolder.binding;
                binding.setPlaylist(playlist);
                binding.itemMenu.setOnClickListener(playlistHolder);
                binding.itemLayout.setOnClickListener(playlistHolder);
                // Run after the listeners are attached so the row shows its playlist now rather
                // than at the next binding pass.
                binding.executePendingBindings();
            }

            else {
                Intrinsics.checkParameterIsNotNull(playlist, "playlist");
                throw null;
            }
        }

        else  {
            Intrinsics.checkParameterIsNotNull(playlistHolder, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        PlaylistItemBinding binding = ViewsKt.inflate(parent, R.layout.playlist_item, false);
        return new PlaylistViewHolder(binding);
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PlaylistItemBinding binding;

        public PlaylistViewHolder(PlaylistItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {

            int id = 0;

            // A null view throws before any id is read.
            if(v != null) {
                id = v.getId();
            }
            else {
                Intrinsics.throwNpe();
                throw null;
            }

            // Example: a click on the view with id item_menu sends the playlist and the whole
            // list; a click on container sends only the playlist.
            if(id != R.id.container) {
                if(id == R.id.item_menu) {
                    MusicListActionListener listener = PlaylistAdapter.this.listener;
                    if(listener != null) {
                        // getLayoutPosition is the position as last laid out, which can lag behind
                        // adapter changes not yet drawn.
                        listener.onItemClickWithList(v, this.getLayoutPosition(), playlists.get(this.getLayoutPosition()), PlaylistAdapter.this.playlists);
                    }

                    return;
                }

                return;
            }
            else {
                MusicListActionListener listener = PlaylistAdapter.this.listener;
                if(listener != null) {
                    listener.onItemClick(v, this.getLayoutPosition(), playlists.get(this.getLayoutPosition()));
                }

                return;
            }

        }
    }
}
