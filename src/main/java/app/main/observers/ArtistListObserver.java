/*
 * Handles a newly delivered song list for MainFragment in a fixed order: the copy goes into the
 * song adapter, the adapter is refreshed, the selection is reset, and only then is a one-shot
 * pre-draw listener placed on the binding root's parent, so the transition starts right before
 * that parent next draws. The list must be non-null, and songAdapter and binding must already be
 * set, or it throws.
 */
package app.main.observers;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.ViewDataBinding;

import app.library.adapters.SelectSongAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Loads a new song list into the host's song adapter, clears the picked songs, and resumes the
 * postponed enter transition.
 */
public final class ArtistListObserver extends Lambda<Unit> implements Function1<List<?>, Unit> {
    /**
     * Fragment whose adapter, view model and binding are read on every invocation.
     */
    public final MainFragment host;

    public ArtistListObserver(MainFragment host) {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(List<?> list) {
        if (list != null) {
            SelectSongAdapter selectSongAdapter = host.songAdapter;
            if (selectSongAdapter != null) {
                // A mutable copy is stored, so later changes to the delivered list do not reach
                // the adapter.
                selectSongAdapter.songs = CollectionsKt.toMutableList((Collection) list);
                selectSongAdapter.notifyDataSetChanged();
                // A new list starts with no song picked.
                host.getViewModel().setSongs(new ArrayList());
                ViewDataBinding binding = host.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewParent parent;
                parent = binding.getRoot().getParent();
                // When the root has no parent or the parent is not a ViewGroup, no listener is
                // added and the transition is not started from here.
                if (!(parent instanceof ViewGroup)) {
                    parent = null;
                }
                final ViewGroup group = (ViewGroup) parent;
                if (group != null) {
                    // OneShotPreDrawListener removes itself after its first pre-draw, so each
                    // invocation starts the transition at most once.
                    OneShotPreDrawListener.add(group, new PostponedEnterRunnable(group, this));
                }
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(list, "list");
            throw null;
        }
    }
}
