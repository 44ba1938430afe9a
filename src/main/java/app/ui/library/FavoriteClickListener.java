/*
 * Click listener for the artist's favorite button. Each click runs
 * ArtistDetailFragment.toggleFavorite on the held fragment.
 */
package app.ui.library;

import android.view.View;

public final class FavoriteClickListener implements View.OnClickListener {
    public final ArtistDetailFragment fragment;

    public FavoriteClickListener(ArtistDetailFragment artistDetailFragment) {
        this.fragment = artistDetailFragment;
    }

    public final void onClick(View view) {
        ArtistDetailFragment.toggleFavorite(this.fragment);
    }
}
