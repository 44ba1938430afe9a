/*
 * Binds the search screen: the query flag drives the clear button, and the view model's results
 * LiveData drives the no-results panel and a divider. Setters and LiveData updates set bits in
 * mDirtyFlags and request a rebind; executeBindings consumes the bits and updates only views whose
 * mask matches, so a results update never touches the clear button. The results LiveData is
 * registered on slot 0, and its changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import app.data.model.SearchResults;
import app.viewmodel.SearchViewModel;

import common.adapters.ViewUtilsKt;

import com.bestmobs.musicplayer.R;

public class SearchBindingImpl extends SearchBinding {

    /**
     * Views with these ids sit at indexes 5 to 8 and are found by id; indexes 0 to 4 come from
     * binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.search_src_text, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final View divider;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns nine views and the private constructor picks them by index, e.g.
        // index 7 is the search input.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData slot used for the results.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (EditText) bindings[7]
            , (TextView) bindings[8]
            );
        this.clearButton.setTag(null);
        this.noResultsLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.resultsList.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that reaches setClipToOutline, so that call runs only
                // after a full invalidation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSearchViewModel(SearchViewModel SearchViewModel) {
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches the clear button only, through mask 0xa.
     */
    @Override
    public void setHasQuery(Boolean hasQuery) {
        this.hasQuery = hasQuery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelResults(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the results value changed; bit 0x1 then feeds mask 0xd.
     */
    public final boolean onChangeSearchViewModelResults(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during binding keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hasQuery = this.hasQuery;
        SearchViewModel searchViewModel = this.searchViewModel;
        boolean hasQueryAndSpaceBooleanGet = false;
        LiveData<SearchResults> searchViewModelResults = null;
        SearchResults searchViewModelResultsGet = null;
        boolean searchViewModelResultsIsEmpty = false;

        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null hasQuery into false, so the clear button gets false until
                // a query flag is set.
                hasQueryAndSpaceBooleanGet = ViewDataBinding.safeUnbox(hasQuery);
        }
        // Mask 0xd joins results, view model and invalidate-all, since which LiveData to read
        // depends on the view model.
        if ((dirtyFlags & 0xdL) != 0) {

                // read searchViewModel != null ? searchViewModel.getResults() : null
                searchViewModelResults = ((searchViewModel) != (null)) ? searchViewModel.getResults() : null;
                updateLiveDataRegistration(0, searchViewModelResults);

                if (searchViewModelResults != null) {
                    searchViewModelResultsGet = searchViewModelResults.getValue();
                }

                // true when there are no results yet or songs, albums and artists are all empty
                searchViewModelResultsIsEmpty = !(searchViewModelResultsGet != null && (!searchViewModelResultsGet.songs.isEmpty() || !searchViewModelResultsGet.albums.isEmpty() || !searchViewModelResultsGet.artists.isEmpty()));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            common.ui.ViewUtilsKt.setVisible(this.clearButton, hasQueryAndSpaceBooleanGet, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            common.ui.ViewUtilsKt.setVisible(this.noResultsLayout, searchViewModelResultsIsEmpty, false);
            // The divider takes the same flag as the no-results panel, so the two always change
            // together.
            common.ui.ViewUtilsKt.setVisible(this.divider, searchViewModelResultsIsEmpty, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtilsKt.setClipToOutline(this.resultsList, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.results
        flag 1 (0x2L): hasQuery
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
