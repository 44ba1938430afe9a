package app.data.prefs

import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.android.get

/**
 * The app's settings and saved state (last_option_selected, album_sort_order, queue_list_key,
 * queue_info_key), kept in the default SharedPreferences.
 */
class PreferenceStore(context: Context) {
    /**
     * The default SharedPreferences. preferenceStore() fetches this store from Koin, which throws
     * if none is registered.
     */
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}

/** The preference store of the running app, for its screens. */
fun ComponentCallbacks.preferenceStore(): PreferenceStore = get()
