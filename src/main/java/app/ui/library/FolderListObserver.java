/*
 * Observer for the folder list. It copies a changed list into the folder adapter and redraws all
 * rows. FoldersFragment.folderAdapter must be set first, and onViewCreated does this before
 * observing starts.
 */
package app.ui.library;

import app.library.adapters.FolderAdapter;
import app.util.ViewsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class FolderListObserver extends Lambda implements Function1 {
    public final FoldersFragment fragment;

    public FolderListObserver(FoldersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        FolderAdapter folderAdapter = fragment.folderAdapter;
        if (folderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
            throw null;
        }
        // An unchanged list is skipped to avoid a full redraw. A changed list is stored as a new
        // mutable list rather than the emitted instance.
        if (!ViewsKt.listEquals((Collection) folderAdapter.folders, (Collection) it)) {
            folderAdapter.folders = CollectionsKt.toMutableList((Collection) it);
            folderAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
