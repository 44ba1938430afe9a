/*
 * Binds one section of search results, chosen by the query string: "Album" uses the albums list,
 * "Artist" the artists list, and any other value the songs list. For that list it shows or hides
 * the artwork container and writes a pluralized count. For album and artist sections it also adds
 * top and right padding to the result list. Results come from the view model's LiveData, observed
 * in slot 0, while setQuery, setViewModel and LiveData changes set dirty bits. A pass with any
 * dirty bit needs a non-null query and a view model whose LiveData holds results; otherwise it
 * throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.data.model.SearchResults;
import app.viewmodel.SearchViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class SectionHeaderBinding extends ResultsListBinding {
    /**
     * Bits: 0x1 means the results LiveData changed, 0x2 the query was set, 0x4 the view model was
     * set, and 0x8 a full refresh.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final LinearLayout artworkContainer;
    public final TextView countText;

    public SectionHeaderBinding(DataBindingComponent dt, View view) {
        // The id map is null because all four views are tagged in the layout and fill slots 0 to
        // 3.
        this(dt, view, ViewDataBinding.mapBindings(dt, view, 4, null));
    }

    private SectionHeaderBinding(DataBindingComponent dt, View view, Object[] bindings) {
        // Slot 3 becomes resultList in the base class.
        super(dt, view, 1, (RecyclerView) bindings[3]);
        resultList.setTag(null);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        artworkContainer = (LinearLayout) bindings[1];
        artworkContainer.setTag(null);
        countText = (TextView) bindings[2];
        countText.setTag(null);
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String type = query;
        SearchViewModel searchViewModel = viewModel;
        // Any of the four bits refreshes the results-driven views, so the results are read again
        // even when only the query changed.
        long resultsDirty = dirty & 0xFL;
        SearchResults results;
        boolean hasResults;
        if (resultsDirty != 0L) {
            LiveData<SearchResults> liveData;
            if (searchViewModel != null) {
                liveData = searchViewModel.getResults();
            } else {
                liveData = null;
            }
            // Slot 0 is replaced on every such pass, and a null LiveData from a missing view model
            // stops the observation.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                results = liveData.getValue();
            } else {
                results = null;
            }
            if (results != null) {
                // In this block a query is demanded only when results exist, but the later blocks
                // demand it regardless.
                if (type == null) {
                    Intrinsics.checkNotNullParameter(type, "type");
                    throw null;
                }
                // 63344207 is "Album".hashCode(), 1969736551 is "Artist".hashCode()
                int hashCode = type.hashCode();
                boolean empty;
                // The hash is compared first and equals confirms it, so a different string with a
                // matching hash falls through to songs. For example, query "Artist" with an empty
                // artists list gives empty true and hasResults false.
                if (hashCode != 63344207) {
                    if (hashCode == 1969736551 && type.equals("Artist")) {
                        empty = results.artists.isEmpty();
                    } else {
                        empty = results.songs.isEmpty();
                    }
                } else if (type.equals("Album")) {
                    empty = results.albums.isEmpty();
                } else {
                    empty = results.songs.isEmpty();
                }
                hasResults = !empty;
            } else {
                // A missing results object counts as having no results.
                hasResults = false;
            }
        } else {
            // These defaults are never read, because the only block that reads them is guarded by
            // the same 0xF mask.
            results = null;
            hasResults = false;
        }
        if ((dirty & 0x8L) != 0L) {
            // The outline clip depends on no variable, so only a full refresh applies it.
            ViewUtilsKt.setClipToOutline(resultList, true);
        }
        // Runs on a query change or a full refresh, so the padding follows the current section
        // type.
        if ((dirty & 0xAL) != 0L) {
            View resultListView = resultList;
            if (resultListView == null) {
                Intrinsics.checkNotNullParameter(resultListView, "view");
                throw null;
            }
            if (type == null) {
                Intrinsics.checkNotNullParameter(type, "type");
                throw null;
            }
            // padding_12 is read in pixels for the current display.
            int padding = resultListView.getResources().getDimensionPixelSize(R.dimen.padding_12);
            int hashCode = type.hashCode();
            // Album and Artist sections get extra top and right padding
            if (hashCode != 63344207 ? hashCode == 1969736551 && type.equals("Artist") : type.equals("Album")) {
                Integer paddingTop = padding;
                Integer paddingRight = padding;
                resultListView.setPadding(resultListView.getPaddingLeft(),
                        paddingTop != null ? paddingTop.intValue() : resultListView.getPaddingTop(),
                        paddingRight != null ? paddingRight.intValue() : resultListView.getPaddingRight(),
                        resultListView.getPaddingBottom());
            }
        }
        if (resultsDirty != 0L) {
            // The artwork container is shown only when the list chosen for the query is non-empty.
            common.ui.ViewUtilsKt.setVisible(artworkContainer, hasResults, false);
            TextView countTextView = countText;
            if (countTextView == null) {
                Intrinsics.checkNotNullParameter(countTextView, "view");
                throw null;
            }
            if (type == null) {
                Intrinsics.checkNotNullParameter(type, "type");
                throw null;
            }
            // Null results here, from a missing view model or a LiveData with no value yet, end
            // the pass with an exception.
            if (results == null) {
                Intrinsics.checkNotNullParameter(results, "data");
                throw null;
            }
            // This is the same three-way choice as above. For example, query "Album" with 3 albums
            // reads the albums list and gets size 3.
            int hashCode = type.hashCode();
            List<?> listResults;
            if (hashCode != 63344207) {
                if (hashCode == 1969736551 && type.equals("Artist")) {
                    listResults = results.artists;
                } else {
                    listResults = results.songs;
                }
            } else if (type.equals("Album")) {
                listResults = results.albums;
            } else {
                listResults = results.songs;
            }
            int size = listResults.size();
            int pluralsId;
            if (hashCode != 63344207) {
                if (hashCode == 1969736551 && type.equals("Artist")) {
                    pluralsId = R.plurals.number_of_artists;
                } else {
                    pluralsId = R.plurals.number_of_songs;
                }
            } else if (type.equals("Album")) {
                pluralsId = R.plurals.number_of_albums;
            } else {
                pluralsId = R.plurals.number_of_songs;
            }
            // getQuantityString picks the locale's plural form for size and formats size into it.
            // In English, 1 picks the singular form of number_of_albums and 3 the plural.
            countTextView.setText(countTextView.getResources().getQuantityString(pluralsId, size, Integer.valueOf(size)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so a single pass rewrites all views.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the results LiveData, is the only observed field.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData(fieldId);
    }

    public final boolean onChangeData(int fieldId) {
        // Field id 0 means the whole LiveData changed and sets bit 0x1. Other ids are reported as
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuery(String query) {
        // Bit 0x2 reaches both the padding block (0xA) and the results block (0xF), but not the
        // outline clip.
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchViewModel searchViewModel) {
        // Bit 0x4 re-fetches the LiveData and redoes the results views, but leaves the padding
        // untouched.
        this.viewModel = searchViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
