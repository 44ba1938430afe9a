/*
 * Lists folders in a RecyclerView, one row per entry of folders with no header. Binding registers
 * each row's holder as click listener on the menu button and the root layout, and onClick
 * dispatches on the clicked view's id: the container id sends onItemClick with the folder, the
 * item_menu id sends onItemClickWithList with the folder and the whole list, and any other id does
 * nothing.
 */
package app.library.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Folder;
import app.ui.binding.FolderItemBinding;
import app.ui.listener.MusicListActionListener;

import app.util.ViewsKt;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Set from outside; with no listener every click is dropped.
     */
    public MusicListActionListener<Folder> listener;
    /**
     * Read at bind and click time; nothing in this class notifies RecyclerView when it changes.
     */
    public List<Folder> folders;

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderHolder = (FolderViewHolder)holder;
        if(folderHolder == null) {
            Intrinsics.checkParameterIsNotNull(folderHolder, "holder");
            throw null;
        }
        // A null folder entry fails the non-null check and throws.
        Folder folder = folders.get(position);
        if(folder != null) {
            FolderItemBinding binding = folderHolder.binding;
            binding.setFolder(folder);
            binding.menuButton.setOnClickListener(folderHolder);
            binding.rootLayout.setOnClickListener(folderHolder);
            // Pending bindings are flushed after the listeners are set, so the row shows the new
            // folder at once rather than on the next frame.
            binding.executePendingBindings();
        }
        else {
            Intrinsics.checkParameterIsNotNull(folder, "folder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        FolderItemBinding binding = ViewsKt.inflate(parent, R.layout.folder_item, false);
        return new FolderViewHolder(binding);
    }

    /**
     * The context argument is not stored; the adapter starts with an empty list.
     */
    public FolderAdapter(Context context) {
        folders = new ArrayList<>();
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final FolderItemBinding binding;

        @Override
        public void onClick(View view) {

            if(view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            // getAdapterPosition indexes folders directly because there is no header row.
            if(listener != null) {
                int id = view.getId();

                // Container clicks fall through to onItemClick below; item_menu clicks take the
                // list variant; any other id returns with no call.
                if(id != R.id.container) {
                    if(id == R.id.item_menu) {
                        MusicListActionListener listener = FolderAdapter.this.listener;
                        if(listener != null) {
                            listener.onItemClickWithList(view, this.getAdapterPosition(), folders.get(this.getAdapterPosition()), folders);
                        }
                        else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }

                    return;
                }

                MusicListActionListener listener = FolderAdapter.this.listener;
                if(listener != null) {
                    listener.onItemClick(view, this.getAdapterPosition(), folders.get(this.getAdapterPosition()));
                }
                else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

        }

        public FolderViewHolder(FolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
