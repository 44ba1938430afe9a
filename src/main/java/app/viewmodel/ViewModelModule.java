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
     * Built once during class initialisation from ViewModelModuleDefinition.
     */
    public static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModuleDefinition.INSTANCE);

    public static final class ViewModelModuleDefinition extends Lambda implements Function1 {

        public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

        public ViewModelModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            Module receiver2 = (Module) receiver;
            if (receiver2 == null) {
                Intrinsics.checkNotNullParameter(receiver2, "$receiver");
                throw null;
            }
            RepositoryViewModelDefinition repositoryViewModelDefinition = RepositoryViewModelDefinition.INSTANCE;
            // MainViewModel is the only class registered with kind Single, and its kind is set on
            // the bean before registration. Every other class uses Factory.
            Kind kind1 = Kind.Single;
            BeanDefinition bean1 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
            bean1.definition = repositoryViewModelDefinition;
            bean1.setKind(kind1);
            receiver2.declareDefinition(bean1, new Options(false, false));
            PlaybackViewModelDefinition playbackViewModelDefinition = PlaybackViewModelDefinition.INSTANCE;
            // Each SongDetailViewModel built through this Factory bean adds its own observers to
            // the shared PlaybackState.
            Kind kind2 = Kind.Factory;
            BeanDefinition bean2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class));
            bean2.definition = playbackViewModelDefinition;
            bean2.setKind(kind2); receiver2.declareDefinition(bean2, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean2);

            // When adding a view model, keep all four steps together: create the bean for the
            // class, attach the definition, register it, then mark it as a view model.
            PlaylistViewModelDefinition playlistViewModelDefinition = PlaylistViewModelDefinition.INSTANCE;
            Kind kind3 = Kind.Factory;
            BeanDefinition bean3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
            bean3.definition = playlistViewModelDefinition;
            bean3.setKind(kind3); receiver2.declareDefinition(bean3, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean3);

            ArtistsViewModelDefinition viewModelDefinition = ArtistsViewModelDefinition.INSTANCE;
            Kind kind4 = Kind.Factory;
            BeanDefinition bean4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ArtistViewModel.class));
            bean4.definition = viewModelDefinition;
            bean4.setKind(kind4); receiver2.declareDefinition(bean4, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean4);

            FavoritesViewModelDefinition favoritesViewModelDefinition = FavoritesViewModelDefinition.INSTANCE;
            Kind kind5 = Kind.Factory;
            BeanDefinition bean5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
            bean5.definition = favoritesViewModelDefinition;
            bean5.setKind(kind5); receiver2.declareDefinition(bean5, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean5);

            AlbumViewModelDefinition albumViewModelDefinition = AlbumViewModelDefinition.INSTANCE;
            Kind kind6 = Kind.Factory;
            BeanDefinition bean6 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
            bean6.definition = albumViewModelDefinition;
            bean6.setKind(kind6); receiver2.declareDefinition(bean6, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean6);

            DetailViewModelDefinition detailViewModelDefinition = DetailViewModelDefinition.INSTANCE;
            Kind kind7 = Kind.Factory;
            BeanDefinition bean7 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SearchViewModel.class));
            bean7.definition = detailViewModelDefinition;
            bean7.setKind(kind7); receiver2.declareDefinition(bean7, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean7);

            SongsViewModelDefinition songsViewModelDefinition = SongsViewModelDefinition.INSTANCE;
            Kind kind8 = Kind.Factory;
            BeanDefinition bean8 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongSelectionViewModel.class));
            bean8.definition = songsViewModelDefinition;
            bean8.setKind(kind8); receiver2.declareDefinition(bean8, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean8);

            HomeViewModelDefinition folderViewModelDefinition = HomeViewModelDefinition.INSTANCE;
            Kind kind9 = Kind.Factory;
            BeanDefinition bean9 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FolderViewModel.class));
            bean9.definition = folderViewModelDefinition;
            bean9.setKind(kind9); receiver2.declareDefinition(bean9, new Options(false, false));
            ModuleExtKt.setIsViewModel(bean9);

            return Unit.INSTANCE;
        }
    }
}
