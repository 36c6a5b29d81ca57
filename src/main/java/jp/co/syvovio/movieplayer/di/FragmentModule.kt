/*
 * Registers, for Dagger Android, one injector subcomponent per screen (the main activity and each
 * fragment) and the modules installed in it. Each nested object module includes a nested
 * BindingModule interface. That interface adds the screen's view models to a map keyed by
 * ViewModel class. Entries added here are visible only inside that screen's own subcomponent. Some
 * object modules also provide values read from the injected fragment's arguments, such as a day, a
 * content id, a tab, a video reference or a content playback, so other bindings in that
 * subcomponent can depend on them. The fragment itself is bound in its own subcomponent, which is
 * why those providers can take it as a parameter.
 */
package jp.co.syvovio.movieplayer.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Named

import jp.co.syvovio.movieplayer.feature.beacon.BeaconViewModel
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistViewModel
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryViewModel
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseViewModel
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeViewModel
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListFragment
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListViewModel
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListFragment
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListViewModel
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListFragment
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListViewModel
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingFragment
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingViewModel
import jp.co.syvovio.movieplayer.feature.catalog.user.history.CatalogUserHistoryViewModel
import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteFragment
import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteViewModel
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListFragment
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel
import jp.co.syvovio.movieplayer.feature.catalog.user.history.UserHistoryFragment
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchFragment
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel
import jp.co.syvovio.movieplayer.feature.common.AppLinkViewModel
import jp.co.syvovio.movieplayer.feature.common.NotificationViewModel
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragment
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragmentArgs
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditFragment
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputFragment
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel
import jp.co.syvovio.movieplayer.feature.host.MainActivity
import jp.co.syvovio.movieplayer.feature.host.MainActivityViewModel
import jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel
import jp.co.syvovio.movieplayer.feature.information.NotificationFragment
import jp.co.syvovio.movieplayer.feature.main.MainFragment
import jp.co.syvovio.movieplayer.feature.other.OtherFragment
import jp.co.syvovio.movieplayer.feature.other.OtherViewModel
import jp.co.syvovio.movieplayer.feature.program.ProgramFragment
import jp.co.syvovio.movieplayer.feature.program.ProgramViewModel
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel
import jp.co.syvovio.movieplayer.feature.splash.SplashFragment
import jp.co.syvovio.movieplayer.feature.splash.SplashViewModel
import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerFragment
import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel
import jp.co.syvovio.movieplayer.feature.webview.WebViewFragment
import jp.co.syvovio.movieplayer.lib.di.ViewModelKey
import jp.co.syvovio.movieplayer.model.ContentPlayback
import jp.co.syvovio.movieplayer.model.VideoRef
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab

/**
 * This interface is never implemented. Dagger reads each abstract function annotated with
 * ContributesAndroidInjector and generates a subcomponent for the returned type, installing the
 * listed modules in it. The function names play no part in how an injector is found.
 */
@Module
interface FragmentModule {

    /**
     * The activity gets its own subcomponent the same way the fragments do, and only
     * MainActivityViewModel is contributed there, through MainActivityModule.
     */
    @ContributesAndroidInjector(
        modules = [
            MainActivityModule::class
        ]
    )
    fun mainActivityInjector(): MainActivity

    @ContributesAndroidInjector(
        modules = [
            SplashFragmentModule::class
        ]
    )
    fun contributeSplashFragmentInjector(): SplashFragment

    @ContributesAndroidInjector(
        modules = [
            MainFragmentModule::class
        ]
    )
    /**
     * MainFragment's subcomponent contributes NotificationViewModel, not a view model named after
     * the fragment.
     */
    fun contributeMainFragmentInjector(): MainFragment

    @ContributesAndroidInjector(
        modules = [
            HomeFragmentModule::class
        ]
    )
    /**
     * HomeFragment is the only screen here whose map also holds AppLinkViewModel, besides its own
     * HomeViewModel.
     */
    fun HomeFragmentInjector(): HomeFragment

    @ContributesAndroidInjector(
        modules = [
            ProgramListFragmentModule::class
        ]
    )
    fun contributeProgramListFragmentInjector(): ProgramListFragment

    @ContributesAndroidInjector(
        modules = [
            ProgramWeekListFragmentModule::class
        ]
    )
    fun contributeProgramWeekListFragmentInjector(): ProgramWeekListFragment

    @ContributesAndroidInjector(
        modules = [
            ProgramAllListFragmentModule::class
        ]
    )
    fun contributeProgramAllListFragmentInjector(): ProgramAllListFragment

    @ContributesAndroidInjector(
        modules = [
            CatalogShowcaseFragmentModule::class
        ]
    )
    fun contributeCatalogShowcaseFragmentInjector(): CatalogShowcaseFragment

    @ContributesAndroidInjector(
        modules = [
            CatalogPlaylistFragmentModule::class
        ]
    )
    fun contributeCatalogPlaylistFragmentInjector(): CatalogPlaylistFragment

    @ContributesAndroidInjector(
        modules = [
            CatalogSearchQueryFragmentModule::class
        ]
    )
    fun contributeCatalogSearchQueryFragmentInjector(): CatalogSearchQueryFragment

    @ContributesAndroidInjector(
        modules = [
            RankingFragmentModule::class
        ]
    )
    fun contributeRankingFragmentInjector(): RankingFragment

    @ContributesAndroidInjector(
        modules = [
            CatalogUserHistoryFragmentModule::class
        ]
    )
    /**
     * Despite the module's name, this subcomponent is for MyListFragment and contributes
     * MyListViewModel. The user history screen uses UserHistoryFragmentModule instead.
     */
    fun contributeCatalogUserHistoryFragmentInjector(): MyListFragment

    // 番組表
    @ContributesAndroidInjector(
        modules = [ProgramFragmentModule::class]
    )
    /**
     * Besides ProgramViewModel, its module contributes EpisodeDetailSharedViewModel and provides
     * the named content id from the fragment's args.
     */
    fun contributeProgramFragmentInjector(): ProgramFragment

    @ContributesAndroidInjector(
        modules = [FavoriteFragmentModule::class]
    )
    fun contributeFavoriteFragmentInjector(): FavoriteFragment

    @ContributesAndroidInjector(
        modules = [UserHistoryFragmentModule::class]
    )
    /**
     * UserHistoryFragment receives CatalogUserHistoryViewModel through UserHistoryFragmentModule,
     * not through CatalogUserHistoryFragmentModule.
     */
    fun contributeUserHistoryFragmentInjector(): UserHistoryFragment

    @ContributesAndroidInjector(
        modules = [SearchFragmentModule::class]
    )
    fun contributeSearchFragmentInjector(): SearchFragment

    @ContributesAndroidInjector(
        modules = [VideoFragmentModule::class]
    )
    fun contributeVideoPlayerFragmentInjector(): VideoPlayerFragment

    @ContributesAndroidInjector(
        modules = [EpisodeDetailFragmentModule::class]
    )
    /**
     * EpisodeDetailFragment's subcomponent holds three view model entries and reads its content id
     * from the arguments bundle rather than from an args property.
     */
    fun contributeEpisodeDetailFragmentInjector(): EpisodeDetailFragment

    @ContributesAndroidInjector(
        modules = [ContentPlayerFragmentModule::class]
    )
    fun contributeContentPlayerFragmentInjector(): ContentPlayerFragment

    @ContributesAndroidInjector(
        modules = [OtherFragmentModule::class]
    )
    fun contributeOtherFragmentInjector(): OtherFragment

    @ContributesAndroidInjector(
        modules = [InformationFragmentModule::class]
    )
    fun contributeInformationFragmentInjector(): NotificationFragment

    /**
     * With no modules, WebViewFragment's subcomponent adds no view model entry and no argument
     * provider. Anything it injects must come from bindings visible from the component that
     * installs FragmentModule.
     */
    @ContributesAndroidInjector
    fun contributeWebViewFragmentInjector(): WebViewFragment

    // アンケート入力画面
    @ContributesAndroidInjector(
        modules = [EnqueteInputFragmentModule::class]
    )
    fun contributeEnqueteInputFragmentInjector(): EnqueteInputFragment

    // アンケート修正画面
    @ContributesAndroidInjector(
        modules = [EnqueteEditFragmentModule::class]
    )
    fun contributeEnqueteEditFragmentInjector(): EnqueteEditFragment

    /**
     * A Kotlin object cannot hold the abstract functions that Binds requires. So each screen pairs
     * an object, which holds any Provides functions that Dagger calls without an instance, with a
     * nested interface that the object includes for the bindings. A new screen module needs the
     * same split.
     */
    @Module(includes = [MainActivityModule.BindingModule::class])
    object MainActivityModule {

        @Module
        interface BindingModule {
            /**
             * Binds with IntoMap adds an entry keyed by the class given to ViewModelKey, whose
             * value is the binding of the parameter type. Dagger never calls the function body,
             * and the function's name does not matter.
             */
            @Binds
            @IntoMap
            @ViewModelKey(MainActivityViewModel::class)
            fun bindViewModel(viewModel: MainActivityViewModel): ViewModel
        }
    }


    @Module(includes = [SplashFragmentModule.BindingModule::class])
    object SplashFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(SplashViewModel::class)
            fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel
        }
    }

    @Module(includes = [MainFragmentModule.BindingModule::class])
    object MainFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(NotificationViewModel::class)
            fun bindNotificationViewModel(viewModel: NotificationViewModel): ViewModel
        }
    }

    @Module(includes = [HomeFragmentModule.BindingModule::class])
    object HomeFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(HomeViewModel::class)
            fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

            @Binds
            @IntoMap
            @ViewModelKey(AppLinkViewModel::class)
            fun bindAppLinkViewModel(viewModel: AppLinkViewModel): ViewModel
        }
    }

    @Module(includes = [ProgramListFragmentModule.BindingModule::class])
    object ProgramListFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(ProgramListViewModel::class)
            fun bindProgramListViewModel(viewModel: ProgramListViewModel): ViewModel
        }
    }

    @Module(includes = [ProgramWeekListFragmentModule.BindingModule::class])
    object ProgramWeekListFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(ProgramWeekListViewModel::class)
            fun bindProgramWeekListViewModel(viewModel: ProgramWeekListViewModel): ViewModel
        }

        /**
         * Exposes the fragment's day argument as an Int qualified with Named day. A consumer must
         * ask with the same qualifier, because an unqualified Int does not match this binding.
         */
        @Provides
        @Named("day")
        fun provideDay(fragment: ProgramWeekListFragment): Int {
            return fragment.args.day
        }
    }

    @Module(includes = [ProgramAllListFragmentModule.BindingModule::class])
    object ProgramAllListFragmentModule {

        /**
         * The binding function here carries the week list name, but its key and parameter are
         * ProgramAllListViewModel. Dagger goes only by those, so the entry is keyed by
         * ProgramAllListViewModel.
         */
        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(ProgramAllListViewModel::class)
            fun bindProgramWeekListViewModel(viewModel: ProgramAllListViewModel): ViewModel
        }
    }

    @Module(includes = [CatalogShowcaseFragmentModule.BindingModule::class])
    object CatalogShowcaseFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(CatalogShowcaseViewModel::class)
            fun bindCatalogShowcaseViewModel(viewModel: CatalogShowcaseViewModel): ViewModel
        }

        /**
         * No qualifier is needed, because the return type CatalogsTopicTab.Showcase is itself the
         * key. The playlist and search modules below do the same with their own tab subtypes, so
         * the three provideTab functions never collide.
         */
        @Provides
        fun provideTab(fragment: CatalogShowcaseFragment): CatalogsTopicTab.Showcase {
            return fragment.args.tab
        }
    }

    @Module(includes = [CatalogPlaylistFragmentModule.BindingModule::class])
    object CatalogPlaylistFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(CatalogPlaylistViewModel::class)
            fun bindCatalogPlaylistViewModel(viewModel: CatalogPlaylistViewModel): ViewModel
        }

        @Provides
        fun provideTab(fragment: CatalogPlaylistFragment): CatalogsTopicTab.Playlist {
            return fragment.args.tab
        }
    }

    @Module(includes = [CatalogSearchQueryFragmentModule.BindingModule::class])
    object CatalogSearchQueryFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(CatalogSearchQueryViewModel::class)
            fun bindCatalogSearchQueryViewModel(viewModel: CatalogSearchQueryViewModel): ViewModel
        }

        @Provides
        fun provideTab(fragment: CatalogSearchQueryFragment): CatalogsTopicTab.Search {
            return fragment.args.tab
        }
    }

    @Module(includes = [RankingFragmentModule.BindingModule::class])
    object RankingFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(RankingViewModel::class)
            fun bindRankingViewModel(viewModel: RankingViewModel): ViewModel
        }
    }

    /**
     * Used only by the MyListFragment injector. It has no Provides function, so MyListViewModel
     * gets no argument value from this module.
     */
    @Module(includes = [CatalogUserHistoryFragmentModule.BindingModule::class])
    object CatalogUserHistoryFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(MyListViewModel::class)
            fun bindMyListViewModel(viewModel: MyListViewModel): ViewModel
        }

    }

    @Module(includes = [FavoriteFragmentModule.BindingModule::class])
    object FavoriteFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(FavoriteViewModel::class)
            fun bindFavoriteViewModel(viewModel: FavoriteViewModel): ViewModel
        }

    }

    @Module(includes = [UserHistoryFragmentModule.BindingModule::class])
    object UserHistoryFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(CatalogUserHistoryViewModel::class)
            fun bindCatalogUserHistoryViewModel(viewModel: CatalogUserHistoryViewModel): ViewModel
        }

    }

    /**
     * Contributes SearchViewModel only. Nothing from SearchFragment's arguments is provided
     * through this module.
     */
    @Module(includes = [SearchFragmentModule.BindingModule::class])
    object SearchFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(SearchViewModel::class)
            fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel
        }

    }

    @Module(includes = [VideoFragmentModule.BindingModule::class])
    object VideoFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(VideoPlayerViewModel::class)
            fun bindVideoViewModel(viewModel: VideoPlayerViewModel): ViewModel
        }

        /**
         * Supplies the VideoRef from the fragment's args. Like the other argument providers, it
         * has no scope annotation, so Dagger calls it again each time a VideoRef is requested in
         * this subcomponent.
         */
        @Provides
        fun provideVideo(fragment: VideoPlayerFragment): VideoRef {
            return fragment.args.video
        }
    }

    @Module(includes = [ProgramFragmentModule.BindingModule::class])
    object ProgramFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(ProgramViewModel::class)
            fun bindProgramViewModel(viewModel: ProgramViewModel): ViewModel

            /**
             * EpisodeDetailSharedViewModel is also contributed in EpisodeDetailFragmentModule.
             * This is accepted because the two entries sit in different subcomponents; the same
             * key twice in one map fails at compile time.
             */
            @Binds
            @IntoMap
            @ViewModelKey(EpisodeDetailSharedViewModel::class)
            fun bindEpisodeDetailSharedViewModel(viewModel: EpisodeDetailSharedViewModel): ViewModel
        }

        /**
         * ProgramFragment and EpisodeDetailFragment both provide a String under Named contentId.
         * Each provider is visible only in its own fragment's subcomponent, and this one returns
         * the value from ProgramFragment's args.
         */
        @Provides
        @Named("contentId")
        fun provideContentId(fragment: ProgramFragment): String {
            return fragment.args.contentId
        }
    }

    @Module(includes = [EpisodeDetailFragmentModule.BindingModule::class])
    object EpisodeDetailFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(EpisodeDetailViewModel::class)
            fun bindEpisodeDetailViewModel(viewModel: EpisodeDetailViewModel): ViewModel

            @Binds
            @IntoMap
            @ViewModelKey(EpisodeDetailSharedViewModel::class)
            fun bindEpisodeDetailSharedViewModel(viewModel: EpisodeDetailSharedViewModel): ViewModel

            /**
             * PlaybackSettingsViewModel is contributed here and in OtherFragmentModule. Since
             * these are separate subcomponents, the episode detail screen and the other screen
             * each get their own map entry for it.
             */
            @Binds
            @IntoMap
            @ViewModelKey(PlaybackSettingsViewModel::class)
            fun bindPlaybackSettingsViewModel(viewModel: PlaybackSettingsViewModel): ViewModel
        }

        /**
         * requireArguments throws IllegalStateException when the fragment has no arguments bundle.
         * So this provider fails if EpisodeDetailFragment is injected without having been created
         * with arguments.
         */
        @Provides
        @Named("contentId")
        fun provideContentId(fragment: EpisodeDetailFragment): String {
            // The fragment keeps its navArgs private: the same arguments are read from its bundle.
            return EpisodeDetailFragmentArgs.fromBundle(fragment.requireArguments()).contentId
        }
    }

    @Module(includes = [ContentPlayerFragmentModule.BindingModule::class])
    object ContentPlayerFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(ContentPlayerViewModel::class)
            fun bindContentPlayerViewModel(viewModel: ContentPlayerViewModel): ViewModel

            // ビーコン
            @Binds
            @IntoMap
            @ViewModelKey(BeaconViewModel::class)
            fun bindBeaconViewModel(viewModel: BeaconViewModel): ViewModel
        }

        /**
         * The content playback comes from the fragment's args. This module also pairs
         * ContentPlayerViewModel with BeaconViewModel, so both are keyed in the player's
         * subcomponent.
         */
        @Provides
        fun provideContentPlayback(fragment: ContentPlayerFragment): ContentPlayback {
            return fragment.args.contentPlayback
        }
    }

    @Module(includes = [OtherFragmentModule.BindingModule::class])
    object OtherFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(OtherViewModel::class)
            fun bindOtherViewModel(viewModel: OtherViewModel): ViewModel

            /**
             * This second entry makes OtherFragment's map hold two view models; removing it would
             * leave PlaybackSettingsViewModel out of this screen's map.
             */
            @Binds
            @IntoMap
            @ViewModelKey(PlaybackSettingsViewModel::class)
            fun bindPlaybackSettingsViewModel(viewModel: PlaybackSettingsViewModel): ViewModel

        }
    }

    /**
     * Serves the NotificationFragment screen with InfoNotificationViewModel, a different class
     * from the NotificationViewModel that MainFragmentModule contributes.
     */
    @Module(
        includes = [
            InformationFragmentModule.BindingModule::class
        ]
    )
    object InformationFragmentModule {

        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(InfoNotificationViewModel::class)
            fun bindInformationViewModel(viewModel: InfoNotificationViewModel): ViewModel

        }

    }

    /**
     * The survey input and edit screens each contribute exactly one view model and provide no
     * argument values.
     */
    @Module(includes = [EnqueteInputFragmentModule.BindingModule::class])
    object EnqueteInputFragmentModule {
        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(EnqueteInputViewModel::class)
            fun bindEnqueteInputViewModel(viewModel: EnqueteInputViewModel): ViewModel
        }
    }

    @Module(includes = [EnqueteEditFragmentModule.BindingModule::class])
    object EnqueteEditFragmentModule {
        @Module
        interface BindingModule {

            // 画面
            @Binds
            @IntoMap
            @ViewModelKey(EnqueteEditViewModel::class)
            fun bindEnqueteEditViewModel(viewModel: EnqueteEditViewModel): ViewModel
        }
    }

}
