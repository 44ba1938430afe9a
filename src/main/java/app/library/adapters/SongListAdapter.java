/*
 * Lists songs in a RecyclerView with an optional header row at position 0, which shows the song
 * count and play-all, shuffle and sort buttons. When the header is on, each song row's adapter
 * position is one past its index in songs, and getSong, getItemCount and getItemViewType all apply
 * that offset the same way. Song rows bind the song together with the shared view model and
 * forward taps to an optional listener. Header taps go to the same listener's play-all, shuffle
 * and sort callbacks. Callers load data through setSongs, which replaces the contents and redraws
 * every row.
 */
package app.library.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Song;
import app.ui.binding.PlayerBarBinding;
import app.ui.binding.SongCountBinding;
import app.ui.listener.MusicListActionListener;
import app.viewmodel.SongDetailViewModel;
import app.util.ViewsKt;
import common.ui.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Turns on the header row at position 0, which shifts every song row down by one position.
     */
    public boolean showHeader;
    /**
     * When true, each header bind calls setVisible with false on the play-all button.
     */
    public boolean showHeaderActions;
    /**
     * Handed to every song row's binding together with its song.
     */
    public final SongDetailViewModel songDetailViewModel;
    /**
     * May stay null; row and header taps are then ignored.
     */
    public MusicListActionListener<Song> itemListener;
    /**
     * Final, so setSongs refills this same list instance instead of replacing it.
     */
    public final List<Song> songs;

    public SongListAdapter(Context context, SongDetailViewModel songDetailViewModel) {
        if (songDetailViewModel == null) {
            Intrinsics.checkNotNullParameter(songDetailViewModel, "songDetailViewModel");
            throw null;
        }
        this.songDetailViewModel = songDetailViewModel;
        this.songs = new ArrayList<>();
    }

    /**
     * Maps an adapter position to a song. With the header on, position 0 gives null and position 3
     * gives songs.get(2); with it off, the position is used as is.
     */
    public final Song getSong(int position) {
        if (this.showHeader) {
            if (position == 0) {
                return null;
            }
            position--;
        }
        return songs.get(position);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 5 songs give 6 rows with the header and 5 without.
        return showHeader ? songs.size() + 1 : songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        RecyclerView.ViewHolder holder;
        // View type 0 is the header and any other type is a song row, matching getItemViewType.
        if (viewType == 0) {
            SongCountBinding binding = ViewsKt.inflate(parent, R.layout.song_item_header, false);
            holder = new SongHeaderViewHolder(binding);
        } else {
            PlayerBarBinding binding = ViewsKt.inflate(parent, R.layout.song_item, false);
            // The row follows the view model's current song and state (LiveData) for as long as the list's screen
            binding.setLifecycleOwner(ViewTreeLifecycleOwner.get(parent));
            if (viewType == 1) {
                holder = new SongViewHolder(binding);
            } else {
                holder = new SongViewHolder(binding);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // An empty list binds a blank placeholder song
        final Song song = songs.isEmpty() ? new Song() : getSong(position);
        // Type 0 binds the header, type 1 binds a song row, and any other type is left unbound.
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            if (viewType != 1) {
                return;
            }
            SongViewHolder songHolder = (SongViewHolder) holder;

            // getSong gives null for the header position, which never reaches this branch, or for
            // a null entry in songs, which throws here.
            if (song == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            PlayerBarBinding binding = songHolder.binding;
            binding.setSong(song);
            binding.setViewModel(songDetailViewModel);
            // Executing now writes the new song into the views at once rather than on the next
            // frame, so a recycled row does not briefly show its old song.
            binding.executePendingBindings();

            binding.container.setOnClickListener(songHolder);
            binding.menuButton.setOnClickListener(songHolder);

        } else {
            SongHeaderViewHolder headerHolder = (SongHeaderViewHolder) holder;
            final int songCount = songs.size();

            SongCountBinding binding = headerHolder.binding;
            // The count is the number of songs, not rows, so the header never counts itself.
            binding.setCount(Integer.valueOf(songCount));
            if (showHeaderActions) {
                ViewUtilsKt.setVisible(binding.playAllButton, false, false);
            }
            binding.executePendingBindings();

            binding.shuffleSongButton.setOnClickListener(headerHolder);
            binding.playAllButton.setOnClickListener(headerHolder);
            binding.sortSongButton.setOnClickListener(headerHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return showHeader && position == 0 ? 0 : 1;
    }

    public final void setSongs(List<Song> newList) {
        if (newList == null) {
            Intrinsics.checkNotNullParameter(newList, "newList");
            throw null;
        }

        songs.clear();
        // The new contents are copied in, so later changes to newList do not reach the adapter.
        CollectionsKt.addAll(songs, CollectionsKt.toMutableList((Collection) newList));
        // A full refresh also rebinds the header, updating its count.
        notifyDataSetChanged();
    }

    public final class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PlayerBarBinding binding;

        public SongViewHolder(PlayerBarBinding binding) {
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

            // With no listener set, the tap is dropped.
            if (itemListener != null) {
                switch (view.getId()) {
                    case R.id.item_menu:
                        MusicListActionListener<Song> listener = itemListener;
                        if (listener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // getAdapterPosition() is taken after the tap, so the song comes from the row's current
                        // position.
                        Song menuSong = getSong(getAdapterPosition());
                        if (menuSong != null) {
                            // The menu callback also receives the adapter's own songs list itself,
                            // so the listener sees the whole list alongside the tapped song.
                            listener.onItemClickWithList(view, getAdapterPosition(), menuSong, songs);
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    case R.id.container:
                        MusicListActionListener<Song> rowListener = itemListener;
                        if (rowListener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // A row tap sends only the song. The position sent is the adapter
                        // position, which includes the header offset: with the header on, the
                        // first song arrives with position 1.
                        Song song = getSong(getAdapterPosition());
                        if (song != null) {
                            rowListener.onItemClick(view, getAdapterPosition(), song);
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    default:
                        return;
                }
            }
        }
    }

    public final class SongHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SongCountBinding binding;

        public SongHeaderViewHolder(SongCountBinding binding) {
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

            MusicListActionListener<Song> listener;
            // Header buttons are told apart by view id, and each calls its own callback with just
            // the view; other ids and a null listener do nothing.
            if (itemListener != null) {
                switch (view.getId()) {
                    case R.id.play_all_song:
                        listener = itemListener;
                        if (listener != null) {
                            listener.onPlayAllClick(view);
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    case R.id.shuffle_song:
                        listener = itemListener;
                        if (listener != null) {
                            listener.onShuffleClick(view);
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    case R.id.sort_song:
                        listener = itemListener;
                        if (listener != null) {
                            listener.onSortClick(view);
                            return;
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                }
            }
        }
    }
}
