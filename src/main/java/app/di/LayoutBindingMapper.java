/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding
 * instance. A static SparseIntArray first translates the resource id into a case number from 1 to
 * 31. Each getDataBinder overload then switches on that number and compares the root view's tag
 * with the expected tag string before constructing the binding. An unknown id yields null, while a
 * known id whose root has no tag or an unexpected tag throws. Only view_snackbar_simple is handled
 * by the multi-root overload, and collectDependencies reports the library's base-adapters mapper
 * as this mapper's one dependency.
 */
package app.di;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AlbumDetailBindingImpl;
import app.ui.binding.AlbumDetailsBinding;
import app.ui.binding.AlbumInfoBinding;
import app.ui.binding.PlayerControlsBindingLandImpl;
import app.ui.binding.AlbumItemBindingImpl;
import app.ui.binding.AlbumListBindingImpl;
import app.ui.binding.AlbumSortBinding;
import app.ui.binding.ArtistSortBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FolderListBinding;
import app.ui.binding.FolderToolbarBindingImpl;
import app.ui.binding.ItemListBinding;
import app.ui.binding.MainScreenBindingImpl;
import app.ui.binding.MediaInfoBinding;
import app.ui.binding.MediaListItemBinding;
import app.ui.binding.NowPlayingBinding;
import app.ui.binding.PlayerBindingImpl;
import app.ui.binding.PlayerBindingLandImpl;
import app.ui.binding.PlaylistBinding;
import app.ui.binding.PlaylistCreateBinding;
import app.ui.binding.PlaylistItemBindingImpl;
import app.ui.binding.SearchBindingImpl;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.SongRowBinding;
import app.ui.binding.SongRowBindingImpl;
import app.ui.binding.SongListBindingImpl;
import app.ui.binding.SongSelectionBindingImpl;
import app.ui.binding.SongSortBinding;
import app.ui.binding.SongsBindingImpl;
import app.ui.binding.ThemesActivityBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ToolbarTabsBinding;
import app.ui.binding.UnderlinedMessageBinding;

import com.bestmobs.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;

// Maps layout resource ids to their generated data bindings.
public class LayoutBindingMapper extends DataBinderMapper{
    /**
     * The values 1 to 31 are this mapper's own case numbers and must match the switch labels in
     * both getDataBinder overloads. The initial capacity only sizes the array, so adding a layout
     * needs no change here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(31);
    static {
        // Every number must be unique and greater than 0, because SparseIntArray.get answers 0 for
        // an absent key and both overloads read 0 as a layout this mapper does not own.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_select_song, 2);
        layoutIds.put(R.layout.activity_settings, 3);
        layoutIds.put(R.layout.album_item, 4);
        layoutIds.put(R.layout.album_item_header, 5);
        layoutIds.put(R.layout.artist_detail_item, 6);
        layoutIds.put(R.layout.artist_item, 7);
        layoutIds.put(R.layout.artist_item_header, 8);
        layoutIds.put(R.layout.favorite_item, 9);
        layoutIds.put(R.layout.folder_item, 10);
        layoutIds.put(R.layout.fragment_album, 11);
        // fragment_album_detail has a portrait and a landscape variant under this one resource id,
        // so case 12 tells them apart by tag rather than by id.
        layoutIds.put(R.layout.fragment_album_detail, 12);
        layoutIds.put(R.layout.fragment_artist, 13);
        layoutIds.put(R.layout.fragment_artist_detail, 14);
        layoutIds.put(R.layout.fragment_favorite, 15);
        layoutIds.put(R.layout.fragment_favorite_detail, 16);
        layoutIds.put(R.layout.fragment_folder, 17);
        layoutIds.put(R.layout.fragment_folder_detail, 18);
        layoutIds.put(R.layout.fragment_library, 19);
        layoutIds.put(R.layout.fragment_lyric, 20);
        layoutIds.put(R.layout.fragment_playlist, 21);
        layoutIds.put(R.layout.fragment_playlist_detail, 22);
        layoutIds.put(R.layout.fragment_search, 23);
        layoutIds.put(R.layout.fragment_song, 24);
        // Like number 12, this single resource id stands for two tag strings, and case 25 resolves
        // which one was inflated.
        layoutIds.put(R.layout.fragment_song_detail, 25);
        layoutIds.put(R.layout.playlist_item, 26);
        layoutIds.put(R.layout.search_item, 27);
        layoutIds.put(R.layout.select_song_item, 28);
        layoutIds.put(R.layout.song_item, 29);
        layoutIds.put(R.layout.song_item_header, 30);
        // Only number 31 is also handled by the View[] overload, so giving another layout
        // multi-root support means adding its case in both switches.
        layoutIds.put(R.layout.view_snackbar_simple, 31);
    }

    /**
     * Resolves a single root view. For example, layoutId R.layout.fragment_song_detail maps to 25.
     * A view tagged "layout-land/fragment_song_detail_0" then yields a PlayerBindingLandImpl, one
     * tagged "layout/fragment_song_detail_0" yields a PlayerBindingImpl, and any other tag raises
     * an IllegalArgumentException naming fragment_song_detail. The component is passed unchanged
     * to every binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from layoutIds gives 0 here, and R.layout.song_item gives 29. For 0 the
        // method skips the whole block and returns null without reading the view's tag at all.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for ids this mapper owns, so a null tag is an error only in
            // that case.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag throws a plain RuntimeException before any comparison, whereas a
                // present but unexpected tag throws IllegalArgumentException inside the case.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so no number from 1 to 31 ever
            // reaches the final return null.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag that is not a String with exactly
                    // this text fails to match and leads to the throw below.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainScreenBindingImpl(component, view);
                    }
                    // The received tag is concatenated into the message, so the exception shows
                    // what the root actually carried.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_select_song_0".equals(tag)) {
                        return new SongSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_song is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ThemesActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/album_item_0".equals(tag)) {
                        return new AlbumItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_item is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/album_item_header_0".equals(tag)) {
                        return new AlbumSortBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for album_item_header is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/artist_detail_item_0".equals(tag)) {
                        return new AlbumInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_detail_item is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/artist_item_0".equals(tag)) {
                        return new AlbumDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_item is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/artist_item_header_0".equals(tag)) {
                        return new ArtistSortBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for artist_item_header is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/favorite_item_0".equals(tag)) {
                        return new MediaListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorite_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/folder_item_0".equals(tag)) {
                        // folder_item builds SongRowBindingImpl while select_song_item in case 28
                        // builds SongRowBinding, so editing one case leaves the other layout's
                        // binding untouched.
                        return new SongRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for folder_item is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_album_0".equals(tag)) {
                        return new SongListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
                }
                case  12: {
                    // Landscape and portrait variants use different bindings.
                    if ("layout-land/fragment_album_detail_0".equals(tag)) {
                        // The landscape tag carries the layout-land/ prefix. Because the two tags
                        // differ, at most one of the two branches can match a given view.
                        return new PlayerControlsBindingLandImpl(component, view);
                    }
                    if ("layout/fragment_album_detail_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_artist_0".equals(tag)) {
                        return new AlbumListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_artist_detail_0".equals(tag)) {
                        return new AlbumDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_favorite_0".equals(tag)) {
                        return new ItemListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_favorite_detail_0".equals(tag)) {
                        return new FolderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_detail is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_folder_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_folder_detail_0".equals(tag)) {
                        return new FolderToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_folder_detail is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_library_0".equals(tag)) {
                        return new ToolbarTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_lyric_0".equals(tag)) {
                        return new MediaInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_playlist_0".equals(tag)) {
                        return new PlaylistCreateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_playlist_detail_0".equals(tag)) {
                        return new PlaylistBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_song_0".equals(tag)) {
                        return new SongsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_song is invalid. Received: " + tag);
                }
                case  25: {
                    // Landscape and portrait variants use different bindings.
                    if ("layout-land/fragment_song_detail_0".equals(tag)) {
                        return new PlayerBindingLandImpl(component, view);
                    }
                    if ("layout/fragment_song_detail_0".equals(tag)) {
                        return new PlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_song_detail is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/playlist_item_0".equals(tag)) {
                        return new PlaylistItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for playlist_item is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/search_item_0".equals(tag)) {
                        return new SectionHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/select_song_item_0".equals(tag)) {
                        return new SongRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_song_item is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/song_item_0".equals(tag)) {
                        return new NowPlayingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/song_item_header_0".equals(tag)) {
                        return new SongSortBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for song_item_header is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/view_snackbar_simple_0".equals(tag)) {
                        // This binding's constructor takes a View array, so the single root is
                        // wrapped in a one-element array. The View[] overload passes its whole
                        // array to the same constructor.
                        return new UnderlinedMessageBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds had no entry for layoutId.
        return null;
    }

    /**
     * Multi-root counterpart of the method above. A null or empty array returns null before
     * layoutIds is even consulted.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // A known number other than 31 still has its tag checked for null, but then matches no
        // case below and falls out of the switch to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is consulted, and it decides the binding for the whole set
            // of views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  31: {
                    if ("layout/view_snackbar_simple_0".equals(tag)) {
                        // views is handed over as a whole, so the binding receives every root,
                        // including those whose tags were never checked.
                        return new UnderlinedMessageBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_snackbar_simple is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown ids and for every known number other than 31 whose first root has a
        // tag.
        return null;
    }

    /**
     * Builds a fresh one-element list on each call, holding the data binding library's
     * base-adapters mapper as the only dependency this mapper reports.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
