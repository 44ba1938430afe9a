/*
 * Koin module that lists the app's view models. Building the module runs ViewModelModuleDefinition
 * once against it, and each block creates a bean for a class, attaches the matching definition
 * function, sets its kind and declares it. MainViewModel is declared as a single and left
 * unmarked, while the other eight are factories marked with setIsViewModel. Several definition
 * names differ from what they build: RepositoryViewModelDefinition builds MainViewModel,
 * PlaybackViewModelDefinition builds SongDetailViewModel, DetailViewModelDefinition builds
 * SearchViewModel and HomeViewModelDefinition builds FolderViewModel.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ViewModelModule {
    /**
     * Built during class initialization, so every definition is declared the first time this class
     * is loaded. The two false flags leave eager creation and overriding off for the module.
     */
    public static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModuleDefinition.INSTANCE);

    /**
     * Arity-1 lambda whose receiver is the Module being filled.
     */
    public static final class ViewModelModuleDefinition extends Lambda implements Function1 {

        public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

        public ViewModelModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            Module module = (Module) receiver;
            if (module == null) {
                Intrinsics.checkNotNullParameter(module, "$receiver");
                throw null;
            }
            RepositoryViewModelDefinition mainViewModelDefinition = RepositoryViewModelDefinition.INSTANCE;
            // Single means one MainViewModel per Koin container, shared by every requester, unlike
            // the factories below.
            Kind mainViewModelKind = Kind.Single;
            BeanDefinition mainViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
            mainViewModelBean.definition = mainViewModelDefinition;
            mainViewModelBean.setKind(mainViewModelKind);
            // Options(false, false) keeps this bean lazy and without override, and the same pair
            // is passed for every bean here. This bean is the only one not passed to
            // setIsViewModel.
            module.declareDefinition(mainViewModelBean, new Options(false, false));
            PlaybackViewModelDefinition songDetailViewModelDefinition = PlaybackViewModelDefinition.INSTANCE;
            // Factory means each request builds a new SongDetailViewModel, and each one registers
            // forever observers on the PlaybackState it is given, which its onCleared removes.
            Kind songDetailViewModelKind = Kind.Factory;
            BeanDefinition songDetailViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class));
            songDetailViewModelBean.definition = songDetailViewModelDefinition;
            // Two statements share this line. The kind is set before declareDefinition, so the
            // bean is declared with its kind already in place.
            songDetailViewModelBean.setKind(songDetailViewModelKind); module.declareDefinition(songDetailViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(songDetailViewModelBean);

            // When adding a view model, keep all four steps together: create the bean for the
            // class, attach the definition, register it, then mark it as a view model.
            PlaylistViewModelDefinition playlistViewModelDefinition = PlaylistViewModelDefinition.INSTANCE;
            Kind playlistViewModelKind = Kind.Factory;
            // Bean class and definition agree here: PlaylistViewModelDefinition returns a
            // PlaylistViewModel.
            BeanDefinition playlistViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
            playlistViewModelBean.definition = playlistViewModelDefinition;
            playlistViewModelBean.setKind(playlistViewModelKind); module.declareDefinition(playlistViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(playlistViewModelBean);

            ArtistsViewModelDefinition artistViewModelDefinition = ArtistsViewModelDefinition.INSTANCE;
            Kind artistViewModelKind = Kind.Factory;
            // Keyed by ArtistViewModel, the singular class that ArtistsViewModelDefinition
            // returns.
            BeanDefinition artistViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ArtistViewModel.class));
            artistViewModelBean.definition = artistViewModelDefinition;
            artistViewModelBean.setKind(artistViewModelKind); module.declareDefinition(artistViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(artistViewModelBean);

            FavoritesViewModelDefinition favoriteViewModelDefinition = FavoritesViewModelDefinition.INSTANCE;
            Kind favoriteViewModelKind = Kind.Factory;
            // FavoritesViewModelDefinition returns FavoriteViewModel, the class this bean is keyed
            // by.
            BeanDefinition favoriteViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
            favoriteViewModelBean.definition = favoriteViewModelDefinition;
            favoriteViewModelBean.setKind(favoriteViewModelKind); module.declareDefinition(favoriteViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(favoriteViewModelBean);

            AlbumViewModelDefinition albumViewModelDefinition = AlbumViewModelDefinition.INSTANCE;
            Kind albumViewModelKind = Kind.Factory;
            BeanDefinition albumViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
            albumViewModelBean.definition = albumViewModelDefinition;
            albumViewModelBean.setKind(albumViewModelKind); module.declareDefinition(albumViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(albumViewModelBean);

            DetailViewModelDefinition searchViewModelDefinition = DetailViewModelDefinition.INSTANCE;
            Kind searchViewModelKind = Kind.Factory;
            // The definition named Detail builds the SearchViewModel this bean is keyed by. The
            // three repositories it needs must be resolvable whenever a SearchViewModel is
            // requested.
            BeanDefinition searchViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SearchViewModel.class));
            searchViewModelBean.definition = searchViewModelDefinition;
            searchViewModelBean.setKind(searchViewModelKind); module.declareDefinition(searchViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(searchViewModelBean);

            SongsViewModelDefinition songSelectionViewModelDefinition = SongsViewModelDefinition.INSTANCE;
            Kind songSelectionViewModelKind = Kind.Factory;
            // Keyed by SongSelectionViewModel, which SongsViewModelDefinition returns.
            BeanDefinition songSelectionViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongSelectionViewModel.class));
            songSelectionViewModelBean.definition = songSelectionViewModelDefinition;
            songSelectionViewModelBean.setKind(songSelectionViewModelKind); module.declareDefinition(songSelectionViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(songSelectionViewModelBean);

            HomeViewModelDefinition folderViewModelDefinition = HomeViewModelDefinition.INSTANCE;
            Kind folderViewModelKind = Kind.Factory;
            // HomeViewModelDefinition returns FolderViewModel, matching this key.
            BeanDefinition folderViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FolderViewModel.class));
            folderViewModelBean.definition = folderViewModelDefinition;
            folderViewModelBean.setKind(folderViewModelKind); module.declareDefinition(folderViewModelBean, new Options(false, false));
            ModuleExtKt.setIsViewModel(folderViewModelBean);

            // Returning Unit ends the declaration block; the module now holds all nine beans.
            return Unit.INSTANCE;
        }
    }
}
