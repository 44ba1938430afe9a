package app.ui.library

import androidx.viewpager.widget.ViewPager
import app.data.prefs.preferenceStore
import app.library.adapters.TabPagerAdapter

/** Saves the selected tab under last_option_selected, where LibraryFragment restores it from. */
class TabPageListener(val fragment: LibraryFragment, val adapter: TabPagerAdapter) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // apply() writes in the background, so a swipe does not wait on storage. The stored value
        // is the page index.
        fragment.preferenceStore().preferences.edit().putInt("last_option_selected", position).apply()
    }
}
