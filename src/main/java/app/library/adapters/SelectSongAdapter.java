/*
 * Shows songs as selectable rows, inflating each row from a data-binding layout and binding the
 * song at its position into it. Every row holder is the click listener for both its container and
 * its checkbox. On a tap it reports the checkbox, the row's current position and that song to the
 * listener given at construction. Callers fill or replace songs directly and must notify the
 * adapter themselves.
 */
package app.library.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Song;
import app.ui.binding.SongItemBinding;
import app.ui.listener.MusicListActionListener;
import androidx.databinding.DataBindingUtil;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;

public final class SelectSongAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; the item count and binding both read it directly, so its contents alone decide
     * what rows exist.
     */
    public List<Song> songs;
    public final MusicListActionListener<Song> itemClickListener;

    public SelectSongAdapter(MusicListActionListener<Song> itemClickListener) {
        if (itemClickListener == null) {
            Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
            throw null;
        }

        this.itemClickListener = itemClickListener;
        this.songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        final SongItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.select_song_item, parent, false);
        return new SelectSongHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        SelectSongHolder songHolder = (SelectSongHolder) holder;
        // A null entry makes this throw instead of binding an empty row.
        final Song song = this.songs.get(position);
        if (song == null) {
            Intrinsics.checkNotNullParameter(song, "song");
            throw null;
        }

        SongItemBinding binding = songHolder.binding;
        binding.setSong(song);
        binding.executePendingBindings();

        // Both views share the holder as listener, so a tap on the row and a tap on the checkbox
        // end in the same onClick.
        binding.container.setOnClickListener(songHolder);
        binding.checkBox.setOnClickListener(songHolder);
    }

    public final class SelectSongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SongItemBinding binding;

        public SelectSongHolder(SongItemBinding binding) {
            super(binding.getRoot());
            if (binding == null) {
                Intrinsics.checkNotNullParameter(binding, "binding");
                throw null;
            }

            this.binding = binding;
        }

        @Override
        public void onClick(View view) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }

            CheckBox selected = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(selected, "binding.selected");
            // The checkbox is passed rather than the tapped view, so the listener gets the same
            // view whichever part was tapped. The position is read at tap time, so it reflects
            // where the row is now.
            itemClickListener.onItemClick(selected, getAdapterPosition(), songs.get(getAdapterPosition()));
        }
    }
}
