/*
 * Abstract data-binding base for the main screen. It holds the app bar with its collapsing toolbar
 * and backdrop image, the header title and subtitle, the tab strip and pager, and the menu and
 * search buttons, plus an expanded flag for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
    /**
     * Boxed, so it stays null until a value is assigned.
     */
    public Boolean expanded;
    public final AppBarLayout appBar;
    public final ImageView backdropImage;
    public final CoordinatorLayout coordinator;
    public final ImageButton menuButton;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final ViewPager pager;
    public final ImageButton searchButton;
    public final TabLayout tabs;
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Keeps each view passed in by the subclass after mapping. The fields are final, so the views
     * are never replaced after construction.
     */
    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , ImageView backdropImage
        , CoordinatorLayout coordinator
        , ImageButton menuButton
        , TextView headerTitle
        , TextView headerSubtitle
        , ViewPager pager
        , ImageButton searchButton
        , TabLayout tabs
        , CollapsingToolbarLayout collapsingToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backdropImage = backdropImage;
        this.coordinator = coordinator;
        this.menuButton = menuButton;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.pager = pager;
        this.searchButton = searchButton;
        this.tabs = tabs;
        this.collapsingToolbar = collapsingToolbar;
    }

    public abstract void setExpanded(Boolean expanded);
}
