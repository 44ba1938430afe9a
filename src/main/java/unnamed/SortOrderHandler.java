/*
 * A one-argument Kotlin function run when a sort option is chosen for the albums list of an
 * AlbumsFragment. Each variant from 0 to 3 marks the chosen AlertItem as selected, stores its own
 * ordering string under album_sort_order in the fragment's preferences and then reloads the
 * albums. Any other variant throws a NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;
import app.alert.item.AlertItem;
import app.data.prefs.PreferenceStoreKt;
import app.ui.library.AlbumsFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SortOrderHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object target;

    public SortOrderHandler(int variant, Object target) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.variant == 0) {
            AlertItem alertItem = (AlertItem) obj;
            if (alertItem != null) {
                alertItem.selected = true;
                SharedPreferences.Editor edit = PreferenceStoreKt.preferenceStore((AlbumsFragment) this.target).preferences.edit();
                edit.putString("album_sort_order", "album_key");
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // reload below already sees the new order.
                edit.apply();
                // Reloading after the edit is what makes the list reflect the choice; swapping the
                // two steps would reload with the old order.
                AlbumsFragment.reloadAlbums((AlbumsFragment) this.target);
                return Unit.INSTANCE;
            }
            // Reached only with a null item: checkNotNullParameter throws, naming the action
            // parameter.
            Intrinsics.checkNotNullParameter(alertItem, "action");
            throw null;
        } else if (this.variant == 1) {
            AlertItem alertItem = (AlertItem) obj;
            if (alertItem != null) {
                alertItem.selected = true;
                SharedPreferences.Editor edit = PreferenceStoreKt.preferenceStore((AlbumsFragment) this.target).preferences.edit();
                // Variant 1 stores album, variant 2 album DESC and variant 3 minyear DESC; each
                // value is stored as the literal string, and nothing else is changed.
                edit.putString("album_sort_order", "album");
                edit.apply();
                AlbumsFragment.reloadAlbums((AlbumsFragment) this.target);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(alertItem, "action");
            throw null;
        } else if (this.variant == 2) {
            AlertItem alertItem = (AlertItem) obj;
            if (alertItem != null) {
                alertItem.selected = true;
                SharedPreferences.Editor edit = PreferenceStoreKt.preferenceStore((AlbumsFragment) this.target).preferences.edit();
                edit.putString("album_sort_order", "album DESC");
                edit.apply();
                AlbumsFragment.reloadAlbums((AlbumsFragment) this.target);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(alertItem, "action");
            throw null;
        } else if (this.variant == 3) {
            AlertItem alertItem = (AlertItem) obj;
            if (alertItem != null) {
                alertItem.selected = true;
                SharedPreferences.Editor edit = PreferenceStoreKt.preferenceStore((AlbumsFragment) this.target).preferences.edit();
                edit.putString("album_sort_order", "minyear DESC");
                edit.apply();
                AlbumsFragment.reloadAlbums((AlbumsFragment) this.target);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(alertItem, "action");
            throw null;
        } else {
            // A variant outside 0 to 3 stores nothing and throws a NullPointerException.
            throw null;
        }
    }
}
