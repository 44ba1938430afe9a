package app.viewmodel;

import c.g.b.a.f.a.c62;

public final class ViewModelModule {
    /**
     * Built once during class initialisation from ViewModelModuleDefinition.
     */
    public static final x.d.c.i.a viewModelModule = c62.a(false, false, ViewModelModuleDefinition.INSTANCE, 3);

    public static final class ViewModelModuleDefinition extends w.p.c.i implements w.p.b.l {

        public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

        public ViewModelModuleDefinition() {
            super(1);
        }

        @Override
        public Object b(Object receiver) {
            x.d.c.i.a receiver2 = (x.d.c.i.a) receiver;
            if (receiver2 == null) {
                w.p.c.h.a("$receiver");
                throw null;
            }
            RepositoryViewModelDefinition repositoryViewModelDefinition = RepositoryViewModelDefinition.INSTANCE;
            // MainViewModel is the only class registered with kind Single, and its kind is set on
            // the bean before registration. Every other class uses Factory.
            x.d.c.e.b kind1 = x.d.c.e.b.Single;
            x.d.c.e.a bean1 = new x.d.c.e.a<>(null, null, w.p.c.o.a(MainViewModel.class));
            bean1.c_4 = repositoryViewModelDefinition;
            bean1.a(kind1);
            receiver2.a(bean1, new x.d.c.e.c_2(false, false));
            PlaybackViewModelDefinition playbackViewModelDefinition = PlaybackViewModelDefinition.INSTANCE;
            // Each SongDetailViewModel built through this Factory bean adds its own observers to
            // the shared PlaybackState.
            x.d.c.e.b kind2 = x.d.c.e.b.Factory;
            x.d.c.e.a bean2 = new x.d.c.e.a<>(null, null, w.p.c.o.a(SongDetailViewModel.class));
            bean2.c_4 = playbackViewModelDefinition;
            receiver2.a(bean2, c.b.a.a.a.a(bean2, kind2, false, false, 1));
            c62.a(bean2);

            // When adding a view model, keep all four steps together: create the bean for the
            // class, attach the definition, register it, then pass it to c62.a.
            PlaylistViewModelDefinition playlistViewModelDefinition = PlaylistViewModelDefinition.INSTANCE;
            x.d.c.e.b kind3 = x.d.c.e.b.Factory;
            x.d.c.e.a bean3 = new x.d.c.e.a<>(null, null, w.p.c.o.a(PlaylistViewModel.class));
            bean3.c_4 = playlistViewModelDefinition;
            receiver2.a(bean3, c.b.a.a.a.a(bean3, kind3, false, false, 1));
            c62.a(bean3);

            ArtistsViewModelDefinition viewModelDefinition = ArtistsViewModelDefinition.INSTANCE;
            x.d.c.e.b kind4 = x.d.c.e.b.Factory;
            x.d.c.e.a bean4 = new x.d.c.e.a<>(null, null, w.p.c.o.a(ArtistViewModel.class));
            bean4.c_4 = viewModelDefinition;
            receiver2.a(bean4, c.b.a.a.a.a(bean4, kind4, false, false, 1));
            c62.a(bean4);

            FavoritesViewModelDefinition favoritesViewModelDefinition = FavoritesViewModelDefinition.INSTANCE;
            x.d.c.e.b kind5 = x.d.c.e.b.Factory;
            x.d.c.e.a bean5 = new x.d.c.e.a<>(null, null, w.p.c.o.a(FavoriteViewModel.class));
            bean5.c_4 = favoritesViewModelDefinition;
            receiver2.a(bean5, c.b.a.a.a.a(bean5, kind5, false, false, 1));
            c62.a(bean5);

            AlbumViewModelDefinition albumViewModelDefinition = AlbumViewModelDefinition.INSTANCE;
            x.d.c.e.b kind6 = x.d.c.e.b.Factory;
            x.d.c.e.a bean6 = new x.d.c.e.a<>(null, null, w.p.c.o.a(AlbumViewModel.class));
            bean6.c_4 = albumViewModelDefinition;
            receiver2.a(bean6, c.b.a.a.a.a(bean6, kind6, false, false, 1));
            c62.a(bean6);

            DetailViewModelDefinition detailViewModelDefinition = DetailViewModelDefinition.INSTANCE;
            x.d.c.e.b kind7 = x.d.c.e.b.Factory;
            x.d.c.e.a bean7 = new x.d.c.e.a<>(null, null, w.p.c.o.a(SearchViewModel.class));
            bean7.c_4 = detailViewModelDefinition;
            receiver2.a(bean7, c.b.a.a.a.a(bean7, kind7, false, false, 1));
            c62.a(bean7);

            SongsViewModelDefinition songsViewModelDefinition = SongsViewModelDefinition.INSTANCE;
            x.d.c.e.b kind8 = x.d.c.e.b.Factory;
            x.d.c.e.a bean8 = new x.d.c.e.a<>(null, null, w.p.c.o.a(SongSelectionViewModel.class));
            bean8.c_4 = songsViewModelDefinition;
            receiver2.a(bean8, c.b.a.a.a.a(bean8, kind8, false, false, 1));
            c62.a(bean8);

            HomeViewModelDefinition folderViewModelDefinition = HomeViewModelDefinition.INSTANCE;
            x.d.c.e.b kind9 = x.d.c.e.b.Factory;
            x.d.c.e.a bean9 = new x.d.c.e.a<>(null, null, w.p.c.o.a(FolderViewModel.class));
            bean9.c_4 = folderViewModelDefinition;
            receiver2.a(bean9, c.b.a.a.a.a(bean9, kind9, false, false, 1));
            c62.a(bean9);

            return w.l.a;
        }
    }
}
