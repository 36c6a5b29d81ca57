/*
 * Wires the app's object graph for one Application. The component keeps one Provider per
 * dependency, most wrapped in DoubleCheck, so the first get builds the object and later gets
 * return that same object. Control enters through factory().create(application), which runs
 * initialize once. inject(NtvTadaApplication) then gives the application a dispatching injector
 * keyed by 25 classes. When an activity, fragment or the Glide module goes through that injector,
 * it looks up the instance's class, builds the matching inner subcomponent, and fills the
 * instance's fields from the outer shared providers, for most screens plus a ViewModelFactory.
 */
package jp.co.syvovio.movieplayer.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.AdRepository;
import jp.co.syvovio.movieplayer.data.repository.AppsFlyerRepository;
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository;
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository;
import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseMessagingRepository;
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository;
import jp.co.syvovio.movieplayer.data.repository.NotificationRepository;
import jp.co.syvovio.movieplayer.data.repository.OptInRepository;
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository;
import jp.co.syvovio.movieplayer.data.repository.SearchRepository;
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository;
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository;
import jp.co.syvovio.movieplayer.data.repository.VideoRepository;
import jp.co.syvovio.movieplayer.data.repository.VrRepository;
import jp.co.syvovio.movieplayer.data.source.ad.config.AdApiConfig;
import jp.co.syvovio.movieplayer.data.source.ad.service.AdApiService;
import jp.co.syvovio.movieplayer.data.source.catalogs.config.CatalogsApiConfig;
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService;
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService;
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService;
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService;
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService;
import jp.co.syvovio.movieplayer.data.source.information.config.NotificationApiConfig;
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationApiService;
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService;
import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiConfig;
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService;
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService;
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService;
import jp.co.syvovio.movieplayer.data.source.playback.config.PlaybackApiConfig;
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService;
import jp.co.syvovio.movieplayer.data.source.ssai.config.SsaiApiConfig;
import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService;
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService;
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService;
import jp.co.syvovio.movieplayer.data.source.video.config.VideoApiConfig;
import jp.co.syvovio.movieplayer.data.source.video.service.VideoApiService;
import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig;
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiAdService;
import jp.co.syvovio.movieplayer.feature.app.NtvTadaApplication;
import jp.co.syvovio.movieplayer.feature.app.NtvTadaApplication_MembersInjector;
import jp.co.syvovio.movieplayer.feature.beacon.BeaconViewModel;
import jp.co.syvovio.movieplayer.feature.beacon.BeaconViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistFragment;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryFragment;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseFragment;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeFragment;
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListFragment;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListFragment;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListFragment;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingFragment;
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.CatalogUserHistoryViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.CatalogUserHistoryViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteFragment;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.FavoriteViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListFragment;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.UserHistoryFragment;
import jp.co.syvovio.movieplayer.feature.catalog.user.history.UserHistoryFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchFragment;
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel;
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.common.AppLinkViewModel;
import jp.co.syvovio.movieplayer.feature.common.AppLinkViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.common.NotificationViewModel;
import jp.co.syvovio.movieplayer.feature.common.NotificationViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.config.CatalogFeatureConfig;
import jp.co.syvovio.movieplayer.feature.config.PlaybackFeatureConfig;
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragment;
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel;
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel;
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment;
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel;
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditFragment;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputFragment;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel;
import jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.host.MainActivity;
import jp.co.syvovio.movieplayer.feature.host.MainActivityViewModel;
import jp.co.syvovio.movieplayer.feature.host.MainActivityViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.host.MainActivity_MembersInjector;
import jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel;
import jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.information.NotificationFragment;
import jp.co.syvovio.movieplayer.feature.information.NotificationFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.main.MainFragment;
import jp.co.syvovio.movieplayer.feature.main.MainFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.other.OtherFragment;
import jp.co.syvovio.movieplayer.feature.other.OtherFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.other.OtherViewModel;
import jp.co.syvovio.movieplayer.feature.other.OtherViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.program.ProgramFragment;
import jp.co.syvovio.movieplayer.feature.program.ProgramFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.program.ProgramViewModel;
import jp.co.syvovio.movieplayer.feature.program.ProgramViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel;
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.splash.SplashFragment;
import jp.co.syvovio.movieplayer.feature.splash.SplashFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.splash.SplashViewModel;
import jp.co.syvovio.movieplayer.feature.splash.SplashViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerFragment;
import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel;
import jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel_Factory;
import jp.co.syvovio.movieplayer.feature.webview.WebViewFragment;
import jp.co.syvovio.movieplayer.feature.webview.WebViewFragment_MembersInjector;
import jp.co.syvovio.movieplayer.lib.di.ViewModelFactory;
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper;
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider;
import jp.co.syvovio.movieplayer.model.ContentPlayback;
import jp.co.syvovio.movieplayer.model.VideoRef;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * AppComponent implementation with a private constructor, so instances come only from factory().
 * All of its state sits in the provider fields below, which only initialize assigns and nothing
 * reassigns afterwards. The subcomponent classes are non-static inner classes, so they read these
 * fields directly instead of receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the exact Application given to create, so every get returns that object. The context
   * provider, and through it much of the graph, is derived from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Not wrapped in DoubleCheck, so each get calls the module method again. The singletons that
   * take it, and the ViewModel factories in the subcomponents, all receive this same provider.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<AdApiConfig> provideAdApiConfigProvider;

  private Provider<AdApiService> provideAdApiServiceProvider;

  private Provider<AdRepository> provideAdRepositoryProvider;

  private Provider<AppsFlyerRepository> provideAppsFlyerRepositoryProvider;

  private Provider<FirebaseMessagingRepository> provideFirebaseMessagingRepositoryProvider;

  /**
   * Shares the Interceptor type with four other fields. Only the field name and the module method
   * behind each one tell them apart, so passing one in place of another would still compile.
   */
  private Provider<Interceptor> provideHeaderInterceptorProvider;

  /**
   * One OkHttpClient per component. The catalogs, Vr ad, maintenance, notification, video, ad and
   * playback API services, the thumbnail download service, the Glide module and
   * VideoPlayerFragment all get this provider, so they share one client and whatever interceptors
   * it was built with.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<CatalogsApiConfig> provideCatalogsApiConfigProvider;

  /**
   * One Moshi instance shared by the API services, preference services and repositories that parse
   * or store JSON, so any adapter set up on it applies to all of them.
   */
  private Provider<Moshi> provideMoshiProvider;

  private Provider<CatalogsApiService> provideCatalogsApiServiceProvider;

  /**
   * The $app_productRelease suffix comes from the module method's name and is kept as it stands.
   * The helper feeds the catalogs, opt-in, Enquete and notification preference services, the Vr
   * and playback repositories, and several ViewModels.
   */
  private Provider<PreferencesHelper> providePreferencesHelper$app_productReleaseProvider;

  private Provider<CatalogsPrefService> provideCatalogsPrefServiceProvider;

  /**
   * A single SchedulerProvider per component. Almost every repository and ViewModel receives it,
   * and the MyList, Favorite, UserHistory and Notification fragments also get it directly, so all
   * of them share one object.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * The most widely requested repository. Most screen ViewModels in the subcomponents below take
   * it, so its first get usually happens early and builds the catalogs API service and the HTTP
   * client with it.
   */
  private Provider<CatalogsRepository> provideCatalogsRepositoryProvider;

  private Provider<OptInPrefService> provideOptInPrefServiceProvider;

  private Provider<OptInAndroidService> provideOptInAndroidServiceProvider;

  private Provider<OptInRepository> provideOptInRepositoryProvider;

  private Provider<VrApiConfig> provideVrApiConfigProvider;

  private Provider<VrApiAdService> provideVrApiAdServiceProvider;

  private Provider<VrRepository> provideVrRepositoryProvider;

  private Provider<EnqueteApiService> provideEnqueteApiServiceProvider;

  private Provider<EnquetePrefService> provideEnquetePrefServiceProvider;

  private Provider<EnqueteRepository> provideEnqueteRepositoryProvider;

  private Provider<MaintenanceApiConfig> provideMaintenanceApiConfigProvider;

  private Provider<MaintenanceApiService> provideMaintenanceApiServiceProvider;

  private Provider<MaintenanceRepository> provideMaintenanceRepositoryProvider;

  private Provider<NotificationApiConfig> provideNotificationApiConfigProvider;

  private Provider<NotificationApiService> provideNotificationApiServiceProvider;

  private Provider<NotificationPrefService> provideNotificationPrefServiceProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<Interceptor> provideNoContentInterceptorProvider;

  private Provider<Interceptor> provideLoggingInterceptorProvider;

  private Provider<Interceptor> provideStethoInterceptorProvider;

  private Provider<Interceptor> provideCurlInterceptorProvider;

  /**
   * Catalog feature config is read only by HomeFragment and ProgramListFragment, through
   * CatalogPagerFragment_MembersInjector.
   */
  private Provider<CatalogFeatureConfig> provideCatalogFeatureConfigProvider;

  /**
   * The 25 subcomponent factory providers are plain anonymous Providers, not DoubleCheck. Every
   * get returns a new factory object with no fields, and every create on it builds a fresh
   * subcomponent, so nothing at screen level is cached between injections.
   */
  private Provider<GlideModule_Bind.MyAppGlideModuleSubcomponent.Factory> myAppGlideModuleSubcomponentFactoryProvider;

  private Provider<FragmentModule_MainActivityInjector.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent.Factory> programListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent.Factory> programWeekListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent.Factory> programAllListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent.Factory> catalogShowcaseFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent.Factory> catalogPlaylistFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent.Factory> catalogSearchQueryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent.Factory> rankingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent.Factory> myListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Factory> favoriteFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent.Factory> userHistoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent.Factory> videoPlayerFragmentSubcomponentFactoryProvider;

  private Provider<VideoApiConfig> provideVideoApiConfigProvider;

  private Provider<VideoApiService> provideVideoApiServiceProvider;

  private Provider<VideoRepository> provideVideoRepositoryProvider;

  private Provider<ThumbnailDownloadService> provideThumbnailDownloadServiceProvider;

  private Provider<ThumbnailRepository> provideThumbnailRepositoryProvider;

  private Provider<FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent.Factory> programFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent.Factory> episodeDetailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent.Factory> contentPlayerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent.Factory> otherFragmentSubcomponentFactoryProvider;

  private Provider<FavoriteService> provideFavoriteServiceProvider;

  private Provider<FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent.Factory> enqueteInputFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent.Factory> enqueteEditFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

  /**
   * Two analytics bindings sit side by side. This one takes only the context, while FaRepository
   * below takes the scheduler and opt-in repository. Fragments receive this one through
   * injectFaRepository and the other through injectFaRepo.
   */
  private Provider<FirebaseAnalyticsRepository> provideFirebaseAnalyticsRepositoryProvider;

  private Provider<FaRepository> provideFaRepositoryProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<UserStatsService> provideUserStatsServiceProvider;

  private Provider<UserStatsRepository> provideUserStatsRepositoryProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<PlaybackApiConfig> providePlaybackApiConfigProvider;

  private Provider<PlaybackApiService> providePlaybackApiServiceProvider;

  private Provider<PlaybackRepository> providePlaybackRepositoryProvider;

  /**
   * The Ssai config and the playback feature config below are injected only into
   * ContentPlayerFragment.
   */
  private Provider<SsaiApiConfig> provideSsaiApiConfigProvider;

  private Provider<PlaybackFeatureConfig> providePlaybackFeatureConfigProvider;

  /**
   * Unscoped String provider. Only the header interceptor's factory receives it, and that
   * interceptor is wrapped in DoubleCheck and built once per component.
   */
  private Provider<String> provideDefaultUserAgentProvider;

  /**
   * Same arrangement as the default user agent: unscoped, and passed only to the header
   * interceptor factory.
   */
  private Provider<String> provideStreaksUserAgentProvider;

  /**
   * Private, so the only caller is Factory.create, which has already rejected a null application.
   * All wiring finishes here before the component is returned.
   */
  private DaggerAppComponent(Application applicationParam) {
    initialize(applicationParam);

  }

  /**
   * Returns a new Factory on each call. Two create calls give two independent components, each
   * with its own singletons, so shared instances require keeping and reusing one component.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new immutable map on every call, from each injectable class to the provider of its
   * subcomponent factory. DispatchingAndroidInjector looks up an instance's class in it to choose
   * the factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The raw (Provider) casts are needed because Provider<SomeSubcomponent.Factory> is not a
    // subtype of Provider<AndroidInjector.Factory<?>> under Java generics. Erasure lets them pass
    // at run time unchecked. The 25 puts match the expected-size hint, which only presizes the
    // builder. Putting one class twice makes build() throw IllegalArgumentException, and a class
    // left out has no factory, so the dispatcher cannot inject it.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25).put(MyAppGlideModule.class, (Provider) myAppGlideModuleSubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ProgramListFragment.class, (Provider) programListFragmentSubcomponentFactoryProvider).put(ProgramWeekListFragment.class, (Provider) programWeekListFragmentSubcomponentFactoryProvider).put(ProgramAllListFragment.class, (Provider) programAllListFragmentSubcomponentFactoryProvider).put(CatalogShowcaseFragment.class, (Provider) catalogShowcaseFragmentSubcomponentFactoryProvider).put(CatalogPlaylistFragment.class, (Provider) catalogPlaylistFragmentSubcomponentFactoryProvider).put(CatalogSearchQueryFragment.class, (Provider) catalogSearchQueryFragmentSubcomponentFactoryProvider).put(RankingFragment.class, (Provider) rankingFragmentSubcomponentFactoryProvider).put(MyListFragment.class, (Provider) myListFragmentSubcomponentFactoryProvider).put(FavoriteFragment.class, (Provider) favoriteFragmentSubcomponentFactoryProvider).put(UserHistoryFragment.class, (Provider) userHistoryFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentSubcomponentFactoryProvider).put(ProgramFragment.class, (Provider) programFragmentSubcomponentFactoryProvider).put(EpisodeDetailFragment.class, (Provider) episodeDetailFragmentSubcomponentFactoryProvider).put(ContentPlayerFragment.class, (Provider) contentPlayerFragmentSubcomponentFactoryProvider).put(OtherFragment.class, (Provider) otherFragmentSubcomponentFactoryProvider).put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentFactoryProvider).put(EnqueteInputFragment.class, (Provider) enqueteInputFragmentSubcomponentFactoryProvider).put(EnqueteEditFragment.class, (Provider) enqueteEditFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on each call, so the application, MainActivity and
   * every fragment each hold their own. All of them resolve to the same 25 factory providers. The
   * string-keyed map is empty, so lookup works only by class.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Runs once from the constructor and assigns every provider field. The subcomponent factory
   * providers come first without harm, because they read the outer fields only later, when a
   * subcomponent is built during injection.
   */
  private void initialize(final Application applicationParam) {
    // Lets the Glide module class be injected through the same dispatcher as the screens. Its
    // subcomponent sets only the HTTP client.
    this.myAppGlideModuleSubcomponentFactoryProvider = new Provider<GlideModule_Bind.MyAppGlideModuleSubcomponent.Factory>() {
      @Override
      public GlideModule_Bind.MyAppGlideModuleSubcomponent.Factory get() {
        return new MyAppGlideModuleSubcomponentFactory();
      }
    };
    // MainActivity is the only activity in the dispatch map. Every other entry except the Glide
    // module is a fragment.
    this.mainActivitySubcomponentFactoryProvider = new Provider<FragmentModule_MainActivityInjector.MainActivitySubcomponent.Factory>() {
      @Override
      public FragmentModule_MainActivityInjector.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.splashFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent.Factory get(
          ) {
        return new SplashFragmentSubcomponentFactory();
      }
    };
    this.mainFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory();
      }
    };
    this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory();
      }
    };
    this.programListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent.Factory get(
          ) {
        return new ProgramListFragmentSubcomponentFactory();
      }
    };
    this.programWeekListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent.Factory get(
          ) {
        return new ProgramWeekListFragmentSubcomponentFactory();
      }
    };
    this.programAllListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent.Factory get(
          ) {
        return new ProgramAllListFragmentSubcomponentFactory();
      }
    };
    this.catalogShowcaseFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent.Factory get(
          ) {
        return new CatalogShowcaseFragmentSubcomponentFactory();
      }
    };
    this.catalogPlaylistFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent.Factory get(
          ) {
        return new CatalogPlaylistFragmentSubcomponentFactory();
      }
    };
    this.catalogSearchQueryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent.Factory get(
          ) {
        return new CatalogSearchQueryFragmentSubcomponentFactory();
      }
    };
    this.rankingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent.Factory get(
          ) {
        return new RankingFragmentSubcomponentFactory();
      }
    };
    this.myListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent.Factory get(
          ) {
        return new MyListFragmentSubcomponentFactory();
      }
    };
    this.favoriteFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Factory get(
          ) {
        return new FavoriteFragmentSubcomponentFactory();
      }
    };
    this.userHistoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent.Factory get(
          ) {
        return new UserHistoryFragmentSubcomponentFactory();
      }
    };
    this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory get(
          ) {
        return new SearchFragmentSubcomponentFactory();
      }
    };
    // The video player factory's subcomponent is one of the two that hand the shared HTTP client
    // straight to a fragment. The other is the Glide module.
    this.videoPlayerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent.Factory get(
          ) {
        return new VideoPlayerFragmentSubcomponentFactory();
      }
    };
    this.programFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent.Factory get(
          ) {
        return new ProgramFragmentSubcomponentFactory();
      }
    };
    this.episodeDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent.Factory get(
          ) {
        return new EpisodeDetailFragmentSubcomponentFactory();
      }
    };
    this.contentPlayerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent.Factory get(
          ) {
        return new ContentPlayerFragmentSubcomponentFactory();
      }
    };
    this.otherFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent.Factory get(
          ) {
        return new OtherFragmentSubcomponentFactory();
      }
    };
    this.notificationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent.Factory get(
          ) {
        return new NotificationFragmentSubcomponentFactory();
      }
    };
    this.enqueteInputFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent.Factory get(
          ) {
        return new EnqueteInputFragmentSubcomponentFactory();
      }
    };
    this.enqueteEditFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent.Factory get(
          ) {
        return new EnqueteEditFragmentSubcomponentFactory();
      }
    };
    // Last of the 25 factory providers. Its subcomponent is the only fragment subcomponent with no
    // ViewModelFactory.
    this.webViewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.Factory get(
          ) {
        return new WebViewFragmentSubcomponentFactory();
      }
    };
    // Order matters: each factory captures the providers it depends on at creation time.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context is derived from the wrapped application and is not cached. Singletons that take it
    // are built once, so they use the context obtained at that moment.
    this.provideAppContextProvider = AppModule_ProvideAppContextFactory.create(applicationProvider);
    // Assigned before the Firebase messaging repository, whose factory takes this provider as an
    // argument. Swapping the two lines would hand that factory a null reference.
    this.provideAppsFlyerRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAppsFlyerRepositoryFactory.create(provideAppContextProvider));
    // injectNtvTadaApplication calls get on this. That builds the messaging repository and,
    // through it, the AppsFlyer repository while the application itself is being injected.
    this.provideFirebaseMessagingRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFirebaseMessagingRepositoryFactory.create(provideAppContextProvider, provideAppsFlyerRepositoryProvider));
    // The two user-agent providers and the playback API config are set up ahead of the header
    // interceptor, because its factory takes all three. That is why the playback config appears
    // here rather than next to the playback service.
    this.provideDefaultUserAgentProvider = DataModule_ProvideDefaultUserAgentFactory.create(provideAppContextProvider);
    this.provideStreaksUserAgentProvider = DataModule_ProvideStreaksUserAgentFactory.create(provideAppContextProvider);
    // A singleton that both the header interceptor and the playback API service receive, so both
    // see the same config object.
    this.providePlaybackApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvidePlaybackApiConfigFactory.create());
    // Of the five interceptor singletons, only this one takes inputs here: both user agents and
    // the playback config. The other four take none.
    this.provideHeaderInterceptorProvider = DoubleCheck.provider(DataModule_ProvideHeaderInterceptorFactory.create(provideDefaultUserAgentProvider, provideStreaksUserAgentProvider, providePlaybackApiConfigProvider));
    // The no-content, logging, Stetho and curl interceptors are each built at most once and reach
    // the client only through the HTTP client factory.
    this.provideNoContentInterceptorProvider = DoubleCheck.provider(DataModule_ProvideNoContentInterceptorFactory.create());
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(DataModule_ProvideLoggingInterceptorFactory.create());
    this.provideStethoInterceptorProvider = DoubleCheck.provider(DataModule_ProvideStethoInterceptorFactory.create());
    this.provideCurlInterceptorProvider = DoubleCheck.provider(DataModule_ProvideCurlInterceptorFactory.create());
    // AppModule_ProvideDebuggableFactory.create() is called inline and not stored. The client, the
    // catalogs API service and ContentPlayerViewModel each get their own unscoped debuggable
    // factory instead of a shared one.
    this.provideHttpClientProvider = DoubleCheck.provider(DataModule_ProvideHttpClientFactory.create(AppModule_ProvideDebuggableFactory.create(), provideHeaderInterceptorProvider, provideNoContentInterceptorProvider, provideLoggingInterceptorProvider, provideStethoInterceptorProvider, provideCurlInterceptorProvider));
    // Most API configs, this one included, take no inputs. Only the Vr config and the catalog
    // feature config take the context.
    this.provideCatalogsApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideCatalogsApiConfigFactory.create());
    // Shared by the catalogs, maintenance and notification API services, the catalogs, opt-in and
    // Enquete preference services, and the catalogs, video and playback repositories.
    this.provideMoshiProvider = DoubleCheck.provider(DataModule_ProvideMoshiFactory.create());
    // The catalogs API service is the only service that also takes the debuggable flag, beside its
    // config, the shared client and Moshi.
    this.provideCatalogsApiServiceProvider = DoubleCheck.provider(DataModule_ProvideCatalogsApiServiceFactory.create(provideCatalogsApiConfigProvider, provideHttpClientProvider, provideMoshiProvider, AppModule_ProvideDebuggableFactory.create()));
    // One preferences helper built from the context. Every preference-backed service and
    // repository reads through this same instance.
    this.providePreferencesHelper$app_productReleaseProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesHelper$app_productReleaseFactory.create(provideAppContextProvider));
    this.provideCatalogsPrefServiceProvider = DoubleCheck.provider(DataModule_ProvideCatalogsPrefServiceFactory.create(providePreferencesHelper$app_productReleaseProvider, provideMoshiProvider));
    // The scheduler factory takes no inputs, yet it is wrapped so every consumer shares one
    // SchedulerProvider.
    this.provideSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideSchedulerProviderFactory.create());
    // Assigned only after its API service, preference service, Moshi and scheduler providers
    // exist. Its factory captures all four references.
    this.provideCatalogsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideCatalogsRepositoryFactory.create(provideCatalogsApiServiceProvider, provideCatalogsPrefServiceProvider, provideMoshiProvider, provideSchedulerProvider));
    // The opt-in preference and Android services must both be assigned before the opt-in
    // repository on the next lines.
    this.provideOptInPrefServiceProvider = DoubleCheck.provider(DataModule_ProvideOptInPrefServiceFactory.create(providePreferencesHelper$app_productReleaseProvider, provideMoshiProvider));
    this.provideOptInAndroidServiceProvider = DoubleCheck.provider(DataModule_ProvideOptInAndroidServiceFactory.create(provideAppContextProvider, provideSchedulerProvider));
    // The Vr, Enquete, Fa and ad repositories all take this provider, so it has to be assigned
    // before every one of them. WebViewFragment also receives it directly.
    this.provideOptInRepositoryProvider = DoubleCheck.provider(DataModule_ProvideOptInRepositoryFactory.create(provideOptInPrefServiceProvider, provideOptInAndroidServiceProvider, provideSchedulerProvider));
    // Unlike most configs, the Vr config takes the context.
    this.provideVrApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideVrApiConfigFactory.create(provideAppContextProvider));
    // The Vr ad service gets the shared client but not Moshi.
    this.provideVrApiAdServiceProvider = DoubleCheck.provider(DataModule_ProvideVrApiAdServiceFactory.create(provideVrApiConfigProvider, provideHttpClientProvider, provideSchedulerProvider));
    // Takes the Vr config both directly and through the Vr ad service, so both hold the same
    // config singleton. It also reads the opt-in repository and preferences helper.
    this.provideVrRepositoryProvider = DoubleCheck.provider(DataModule_ProvideVrRepositoryFactory.create(provideVrApiConfigProvider, provideVrApiAdServiceProvider, provideOptInRepositoryProvider, provideSchedulerProvider, providePreferencesHelper$app_productReleaseProvider));
    // Unlike the other API services here, the Enquete API service takes only the context. It gets
    // neither the shared HTTP client nor Moshi.
    this.provideEnqueteApiServiceProvider = DoubleCheck.provider(DataModule_ProvideEnqueteApiServiceFactory.create(provideAppContextProvider));
    this.provideEnquetePrefServiceProvider = DoubleCheck.provider(DataModule_ProvideEnquetePrefServiceFactory.create(providePreferencesHelper$app_productReleaseProvider, provideMoshiProvider));
    // Combines the Enquete API and preference services with the opt-in repository. The first get
    // therefore builds the opt-in chain too, if no screen has built it yet.
    this.provideEnqueteRepositoryProvider = DoubleCheck.provider(DataModule_ProvideEnqueteRepositoryFactory.create(provideEnqueteApiServiceProvider, provideEnquetePrefServiceProvider, provideOptInRepositoryProvider, provideSchedulerProvider));
    this.provideMaintenanceApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideMaintenanceApiConfigFactory.create());
    this.provideMaintenanceApiServiceProvider = DoubleCheck.provider(DataModule_ProvideMaintenanceApiServiceFactory.create(provideMaintenanceApiConfigProvider, provideHttpClientProvider, provideMoshiProvider));
    // SplashViewModel, ProgramViewModel and EpisodeDetailViewModel all take this one maintenance
    // repository.
    this.provideMaintenanceRepositoryProvider = DoubleCheck.provider(DataModule_ProvideMaintenanceRepositoryFactory.create(provideMaintenanceApiServiceProvider, provideSchedulerProvider));
    this.provideNotificationApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideNotificationApiConfigFactory.create());
    // The notification API service uses the shared client and Moshi, and the preference service on
    // the next line uses the helper.
    this.provideNotificationApiServiceProvider = DoubleCheck.provider(DataModule_ProvideNotificationApiServiceFactory.create(provideNotificationApiConfigProvider, provideHttpClientProvider, provideMoshiProvider));
    this.provideNotificationPrefServiceProvider = DoubleCheck.provider(DataModule_ProvideNotificationPrefServiceFactory.create(providePreferencesHelper$app_productReleaseProvider));
    // MainFragment's NotificationViewModel and NotificationFragment's InfoNotificationViewModel
    // both receive this one notification repository.
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(DataModule_ProvideNotificationRepositoryFactory.create(provideNotificationApiServiceProvider, provideNotificationPrefServiceProvider, provideSchedulerProvider));
    // Like the Vr config, it takes the context.
    this.provideCatalogFeatureConfigProvider = DoubleCheck.provider(ConfigModule_ProvideCatalogFeatureConfigFactory.create(provideAppContextProvider));
    this.provideFirebaseAnalyticsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFirebaseAnalyticsRepositoryFactory.create(provideAppContextProvider));
    // FaRepository needs the opt-in repository, so it is placed after it. The ad repository later
    // needs it in turn.
    this.provideFaRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFaRepositoryFactory.create(provideSchedulerProvider, provideOptInRepositoryProvider));
    // The favorite, user stats and search services are each built from the context alone. Each
    // one's repository adds the shared scheduler.
    this.provideFavoriteServiceProvider = DoubleCheck.provider(DataModule_ProvideFavoriteServiceFactory.create(provideAppContextProvider));
    this.provideFavoriteRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFavoriteRepositoryFactory.create(provideFavoriteServiceProvider, provideSchedulerProvider));
    this.provideUserStatsServiceProvider = DoubleCheck.provider(DataModule_ProvideUserStatsServiceFactory.create(provideAppContextProvider));
    this.provideUserStatsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserStatsRepositoryFactory.create(provideUserStatsServiceProvider, provideSchedulerProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(DataModule_ProvideSearchServiceFactory.create(provideAppContextProvider));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(DataModule_ProvideSearchRepositoryFactory.create(provideSearchServiceProvider, provideSchedulerProvider));
    // The video API service takes the shared client without Moshi, while the video repository
    // takes Moshi itself.
    this.provideVideoApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideVideoApiConfigFactory.create());
    this.provideVideoApiServiceProvider = DoubleCheck.provider(DataModule_ProvideVideoApiServiceFactory.create(provideVideoApiConfigProvider, provideHttpClientProvider));
    this.provideVideoRepositoryProvider = DoubleCheck.provider(DataModule_ProvideVideoRepositoryFactory.create(provideMoshiProvider, provideVideoApiServiceProvider, provideSchedulerProvider));
    // Thumbnail downloads go through the same HTTP client as the API calls.
    this.provideThumbnailDownloadServiceProvider = DoubleCheck.provider(DataModule_ProvideThumbnailDownloadServiceFactory.create(provideHttpClientProvider));
    this.provideThumbnailRepositoryProvider = DoubleCheck.provider(DataModule_ProvideThumbnailRepositoryFactory.create(provideThumbnailDownloadServiceProvider, provideSchedulerProvider));
    // The ad config and ad API service have to exist before the ad repository below.
    this.provideAdApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideAdApiConfigFactory.create());
    this.provideAdApiServiceProvider = DoubleCheck.provider(DataModule_ProvideAdApiServiceFactory.create(provideAdApiConfigProvider, provideHttpClientProvider));
    // Assigned after every repository it needs. Its first get pulls in the opt-in, Enquete, Vr and
    // Fa singletons if they are not built yet, so obtaining it can create a large part of the
    // graph at once.
    this.provideAdRepositoryProvider = DoubleCheck.provider(DataModule_ProvideAdRepositoryFactory.create(provideAdApiServiceProvider, provideSchedulerProvider, provideOptInRepositoryProvider, provideEnqueteRepositoryProvider, provideVrRepositoryProvider, provideFaRepositoryProvider));
    this.providePlaybackApiServiceProvider = DoubleCheck.provider(DataModule_ProvidePlaybackApiServiceFactory.create(providePlaybackApiConfigProvider, provideHttpClientProvider));
    // Depends on the ad repository and comes after it. Building the playback repository therefore
    // also builds the ad repository and everything under it. It reuses the playback config created
    // earlier for the header interceptor.
    this.providePlaybackRepositoryProvider = DoubleCheck.provider(DataModule_ProvidePlaybackRepositoryFactory.create(providePlaybackApiServiceProvider, providePreferencesHelper$app_productReleaseProvider, provideMoshiProvider, provideAdRepositoryProvider, provideSchedulerProvider));
    this.provideSsaiApiConfigProvider = DoubleCheck.provider(ConfigModule_ProvideSsaiApiConfigFactory.create());
    // Neither feature config takes inputs, and ContentPlayerFragment is the only consumer of
    // either.
    this.providePlaybackFeatureConfigProvider = DoubleCheck.provider(ConfigModule_ProvidePlaybackFeatureConfigFactory.create());
  }

  /**
   * Delegates to the private helper and discards the instance it returns.
   */
  @Override
  public void inject(NtvTadaApplication ntvTadaApplication) {
    injectNtvTadaApplication(ntvTadaApplication);
  }

  /**
   * First gives the application a fresh dispatching injector over the 25-entry map, then calls
   * injectBootstrap.
   */
  private NtvTadaApplication injectNtvTadaApplication(NtvTadaApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // provideDebuggable is called statically, so the flag is read at this moment rather than
    // through a provider. The messaging repository get creates it, and the AppsFlyer repository
    // with it, on the first call.
    NtvTadaApplication_MembersInjector.injectBootstrap(instance, AppModule.provideDebuggable(), provideFirebaseMessagingRepositoryProvider.get());
    return instance;
  }

  /**
   * Holds no state. Every create call builds a brand-new component with its own singletons.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // A null application throws NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Like every subcomponent factory in this class, it rejects a null instance and otherwise
   * returns a new subcomponent bound to that instance.
   */
  private final class MyAppGlideModuleSubcomponentFactory implements GlideModule_Bind.MyAppGlideModuleSubcomponent.Factory {
    @Override
    public GlideModule_Bind.MyAppGlideModuleSubcomponent create(MyAppGlideModule arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAppGlideModuleSubcomponentImpl(arg0);
    }
  }

  private final class MyAppGlideModuleSubcomponentImpl implements GlideModule_Bind.MyAppGlideModuleSubcomponent {
    /**
     * The constructor keeps nothing. The Glide module's only dependency, the HTTP client, is read
     * from the outer component when injection runs.
     */
    private MyAppGlideModuleSubcomponentImpl(MyAppGlideModule arg0) {


    }

    @Override
    public void inject(MyAppGlideModule arg0) {
      injectMyAppGlideModule(arg0);
    }

    private MyAppGlideModule injectMyAppGlideModule(MyAppGlideModule instance) {
      // Hands the Glide module the component's one OkHttpClient, the same client the API services
      // share.
      MyAppGlideModule_MembersInjector.injectClient(instance, provideHttpClientProvider.get());
      return instance;
    }
  }

  /**
   * MainActivity's factory. The dispatcher reaches it through the map entry keyed by
   * MainActivity.class.
   */
  private final class MainActivitySubcomponentFactory implements FragmentModule_MainActivityInjector.MainActivitySubcomponent.Factory {
    @Override
    public FragmentModule_MainActivityInjector.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Subcomponent for MainActivity. It holds one ViewModel provider and gives the activity a
   * ViewModelFactory that can build only MainActivityViewModel.
   */
  private final class MainActivitySubcomponentImpl implements FragmentModule_MainActivityInjector.MainActivitySubcomponent {
    /**
     * Unscoped, so each get builds a new MainActivityViewModel. Any reuse of ViewModel instances
     * has to come from outside this component.
     */
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private MainActivitySubcomponentImpl(MainActivity arg0) {

      initialize(arg0);

    }

    /**
     * A one-entry map keyed by ViewModel class. The ViewModelFactory built from it has no provider
     * for any other class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider);
    }

    /**
     * A new ViewModelFactory is made on each injection. It holds the map of providers, not
     * ViewModel instances.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every outer provider is assigned before any subcomponent can exist, so the six outer
     * providers passed here are never null.
     */
    private void initialize(final MainActivity arg0) {
      // The ViewModel factory captures the catalogs, opt-in, Vr and Enquete repositories, the
      // scheduler and preferences. Building the first ViewModel can thus build all four
      // repositories.
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(provideCatalogsRepositoryProvider, provideOptInRepositoryProvider, provideVrRepositoryProvider, provideEnqueteRepositoryProvider, provideSchedulerProvider, providePreferencesHelper$app_productReleaseProvider);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The activity gets its own dispatching injector with the same 25-entry map as the
      // application's, before its ViewModelFactory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class SplashFragmentSubcomponentFactory implements FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent create(
        SplashFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Splash subcomponent. Its ViewModel provider captures seven outer providers. The first
   * SplashViewModel built can create the catalogs, opt-in, Enquete and maintenance repositories
   * and, through the catalogs and maintenance API services, the HTTP client.
   */
  private final class SplashFragmentSubcomponentImpl implements FragmentModule_ContributeSplashFragmentInjector.SplashFragmentSubcomponent {
    private Provider<SplashViewModel> splashViewModelProvider;

    private SplashFragmentSubcomponentImpl(SplashFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SplashViewModel.class, (Provider) splashViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final SplashFragment arg0) {
      this.splashViewModelProvider = SplashViewModel_Factory.create(provideAppContextProvider, provideCatalogsRepositoryProvider, provideOptInRepositoryProvider, provideEnqueteRepositoryProvider, provideMaintenanceRepositoryProvider, provideSchedulerProvider, providePreferencesHelper$app_productReleaseProvider);
    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }

    /**
     * Only the dispatching injector and ViewModelFactory are set. The splash fragment receives no
     * analytics bindings.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SplashFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class MainFragmentSubcomponentFactory implements FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent create(
        MainFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * MainFragment's map holds only NotificationViewModel. It shares the notification repository
   * singleton with NotificationFragment's InfoNotificationViewModel.
   */
  private final class MainFragmentSubcomponentImpl implements FragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent {
    private Provider<NotificationViewModel> notificationViewModelProvider;

    private MainFragmentSubcomponentImpl(MainFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(NotificationViewModel.class, (Provider) notificationViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final MainFragment arg0) {
      // Needs only the notification repository and scheduler, both outer singletons.
      this.notificationViewModelProvider = NotificationViewModel_Factory.create(provideNotificationRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(MainFragment arg0) {
      injectMainFragment(arg0);
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MainFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class HomeFragmentSubcomponentFactory implements FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent create(HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The home subcomponent offers two ViewModel classes through one factory, and both read the same
   * catalogs repository.
   */
  private final class HomeFragmentSubcomponentImpl implements FragmentModule_HomeFragmentInjector.HomeFragmentSubcomponent {
    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<AppLinkViewModel> appLinkViewModelProvider;

    private HomeFragmentSubcomponentImpl(HomeFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of with two key/value pairs. A repeated key would throw
      // IllegalArgumentException when the map is built, and that happens on every injection.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HomeViewModel.class, (Provider) homeViewModelProvider, AppLinkViewModel.class, (Provider) appLinkViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final HomeFragment arg0) {
      // HomeViewModel also reads the preferences helper. AppLinkViewModel needs only the catalogs
      // repository.
      this.homeViewModelProvider = HomeViewModel_Factory.create(provideCatalogsRepositoryProvider, provideSchedulerProvider, providePreferencesHelper$app_productReleaseProvider);
      this.appLinkViewModelProvider = AppLinkViewModel_Factory.create(provideCatalogsRepositoryProvider);
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    /**
     * HomeFragment and ProgramListFragment are the only fragments injected through
     * CatalogPagerFragment_MembersInjector. The three values it sets are assigned before the
     * fragment's own ViewModelFactory.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // These get calls build or reuse singletons during injection, so an error while constructing
      // one surfaces from inside inject.
      CatalogPagerFragment_MembersInjector.injectConfig(instance, provideCatalogFeatureConfigProvider.get());
      CatalogPagerFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      CatalogPagerFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ProgramListFragmentSubcomponentFactory implements FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent create(
        ProgramListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramListFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Same injection shape as the home subcomponent, but with a single ViewModel.
   */
  private final class ProgramListFragmentSubcomponentImpl implements FragmentModule_ContributeProgramListFragmentInjector.ProgramListFragmentSubcomponent {
    private Provider<ProgramListViewModel> programListViewModelProvider;

    private ProgramListFragmentSubcomponentImpl(ProgramListFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ProgramListViewModel.class, (Provider) programListViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ProgramListFragment arg0) {
      // ProgramListViewModel needs only the catalogs repository and scheduler.
      this.programListViewModelProvider = ProgramListViewModel_Factory.create(provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(ProgramListFragment arg0) {
      injectProgramListFragment(arg0);
    }

    /**
     * Sets the catalog config and both analytics bindings through the pager injector, then the
     * fragment's own ViewModelFactory.
     */
    private ProgramListFragment injectProgramListFragment(ProgramListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CatalogPagerFragment_MembersInjector.injectConfig(instance, provideCatalogFeatureConfigProvider.get());
      CatalogPagerFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      CatalogPagerFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      ProgramListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ProgramWeekListFragmentSubcomponentFactory implements FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent create(
        ProgramWeekListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramWeekListFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The only subcomponent whose ViewModel takes a per-fragment Integer, supplied by the module's
   * day provider from the fragment instance.
   */
  private final class ProgramWeekListFragmentSubcomponentImpl implements FragmentModule_ContributeProgramWeekListFragmentInjector.ProgramWeekListFragmentSubcomponent {
    private Provider<ProgramWeekListViewModel> programWeekListViewModelProvider;

    /**
     * Bound to this fragment instance and not cached, so each ViewModel built asks the module for
     * the day again from the same fragment.
     */
    private Provider<Integer> provideDayProvider;

    private ProgramWeekListFragmentSubcomponentImpl(ProgramWeekListFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ProgramWeekListViewModel.class, (Provider) programWeekListViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ProgramWeekListFragment arg0) {
      // Must be assigned before the ViewModel factory that captures it. Swapping the lines would
      // give that factory a null provider, which fails once a ViewModel is requested.
      this.provideDayProvider = FragmentModule_ProgramWeekListFragmentModule_ProvideDayFactory.create(InstanceFactory.create(arg0));
      this.programWeekListViewModelProvider = ProgramWeekListViewModel_Factory.create(provideAppContextProvider, provideDayProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(ProgramWeekListFragment arg0) {
      injectProgramWeekListFragment(arg0);
    }

    /**
     * Unlike the pager fragments, this one sets its ViewModelFactory first and the two analytics
     * bindings afterwards, all through its own members injector.
     */
    private ProgramWeekListFragment injectProgramWeekListFragment(ProgramWeekListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ProgramWeekListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ProgramWeekListFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      ProgramWeekListFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class ProgramAllListFragmentSubcomponentFactory implements FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent create(
        ProgramAllListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramAllListFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The all-list subcomponent has the same single-ViewModel shape as the program list, without the
   * pager injector.
   */
  private final class ProgramAllListFragmentSubcomponentImpl implements FragmentModule_ContributeProgramAllListFragmentInjector.ProgramAllListFragmentSubcomponent {
    private Provider<ProgramAllListViewModel> programAllListViewModelProvider;

    private ProgramAllListFragmentSubcomponentImpl(ProgramAllListFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ProgramAllListViewModel.class, (Provider) programAllListViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ProgramAllListFragment arg0) {
      this.programAllListViewModelProvider = ProgramAllListViewModel_Factory.create(provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(ProgramAllListFragment arg0) {
      injectProgramAllListFragment(arg0);
    }

    /**
     * Sets the ViewModelFactory and both analytics bindings, but no catalog feature config.
     */
    private ProgramAllListFragment injectProgramAllListFragment(ProgramAllListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ProgramAllListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ProgramAllListFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      ProgramAllListFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class CatalogShowcaseFragmentSubcomponentFactory implements FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent create(
        CatalogShowcaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CatalogShowcaseFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The showcase tab is taken from the fragment instance. The showcase, playlist and search-query
   * fragments each follow this pattern with their own CatalogsTopicTab subtype.
   */
  private final class CatalogShowcaseFragmentSubcomponentImpl implements FragmentModule_ContributeCatalogShowcaseFragmentInjector.CatalogShowcaseFragmentSubcomponent {
    private Provider<CatalogShowcaseViewModel> catalogShowcaseViewModelProvider;

    private Provider<CatalogsTopicTab.Showcase> provideTabProvider;

    private CatalogShowcaseFragmentSubcomponentImpl(CatalogShowcaseFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CatalogShowcaseViewModel.class, (Provider) catalogShowcaseViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final CatalogShowcaseFragment arg0) {
      // The tab provider comes first for the same reason as the week list's day provider: the
      // ViewModel factory captures it when created.
      this.provideTabProvider = FragmentModule_CatalogShowcaseFragmentModule_ProvideTabFactory.create(InstanceFactory.create(arg0));
      this.catalogShowcaseViewModelProvider = CatalogShowcaseViewModel_Factory.create(provideTabProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(CatalogShowcaseFragment arg0) {
      injectCatalogShowcaseFragment(arg0);
    }

    private CatalogShowcaseFragment injectCatalogShowcaseFragment(CatalogShowcaseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CatalogShowcaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      CatalogShowcaseFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      CatalogShowcaseFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class CatalogPlaylistFragmentSubcomponentFactory implements FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent create(
        CatalogPlaylistFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CatalogPlaylistFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Wired the same way as the showcase subcomponent, except that the tab is
   * CatalogsTopicTab.Playlist.
   */
  private final class CatalogPlaylistFragmentSubcomponentImpl implements FragmentModule_ContributeCatalogPlaylistFragmentInjector.CatalogPlaylistFragmentSubcomponent {
    private Provider<CatalogPlaylistViewModel> catalogPlaylistViewModelProvider;

    private Provider<CatalogsTopicTab.Playlist> provideTabProvider;

    private CatalogPlaylistFragmentSubcomponentImpl(CatalogPlaylistFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CatalogPlaylistViewModel.class, (Provider) catalogPlaylistViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final CatalogPlaylistFragment arg0) {
      // The playlist tab is read from this fragment and not cached, then passed with the catalogs
      // repository and scheduler.
      this.provideTabProvider = FragmentModule_CatalogPlaylistFragmentModule_ProvideTabFactory.create(InstanceFactory.create(arg0));
      this.catalogPlaylistViewModelProvider = CatalogPlaylistViewModel_Factory.create(provideTabProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(CatalogPlaylistFragment arg0) {
      injectCatalogPlaylistFragment(arg0);
    }

    private CatalogPlaylistFragment injectCatalogPlaylistFragment(CatalogPlaylistFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CatalogPlaylistFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      CatalogPlaylistFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      CatalogPlaylistFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class CatalogSearchQueryFragmentSubcomponentFactory implements FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent create(
        CatalogSearchQueryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CatalogSearchQueryFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Same tab-from-fragment pattern, with CatalogsTopicTab.Search.
   */
  private final class CatalogSearchQueryFragmentSubcomponentImpl implements FragmentModule_ContributeCatalogSearchQueryFragmentInjector.CatalogSearchQueryFragmentSubcomponent {
    private Provider<CatalogSearchQueryViewModel> catalogSearchQueryViewModelProvider;

    private Provider<CatalogsTopicTab.Search> provideTabProvider;

    private CatalogSearchQueryFragmentSubcomponentImpl(CatalogSearchQueryFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CatalogSearchQueryViewModel.class, (Provider) catalogSearchQueryViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final CatalogSearchQueryFragment arg0) {
      // Tab provider first, then the ViewModel factory that holds it.
      this.provideTabProvider = FragmentModule_CatalogSearchQueryFragmentModule_ProvideTabFactory.create(InstanceFactory.create(arg0));
      this.catalogSearchQueryViewModelProvider = CatalogSearchQueryViewModel_Factory.create(provideTabProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(CatalogSearchQueryFragment arg0) {
      injectCatalogSearchQueryFragment(arg0);
    }

    /**
     * Unlike the showcase and playlist fragments, the search-query fragment gets no analytics
     * bindings, only the dispatching injector and ViewModelFactory.
     */
    private CatalogSearchQueryFragment injectCatalogSearchQueryFragment(
        CatalogSearchQueryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      CatalogSearchQueryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class RankingFragmentSubcomponentFactory implements FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent create(
        RankingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RankingFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The ranking subcomponent has one ViewModel built from the catalogs repository and scheduler.
   */
  private final class RankingFragmentSubcomponentImpl implements FragmentModule_ContributeRankingFragmentInjector.RankingFragmentSubcomponent {
    private Provider<RankingViewModel> rankingViewModelProvider;

    private RankingFragmentSubcomponentImpl(RankingFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(RankingViewModel.class, (Provider) rankingViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final RankingFragment arg0) {
      this.rankingViewModelProvider = RankingViewModel_Factory.create(provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(RankingFragment arg0) {
      injectRankingFragment(arg0);
    }

    /**
     * Sets the ViewModelFactory and then both analytics bindings.
     */
    private RankingFragment injectRankingFragment(RankingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      RankingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      RankingFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      RankingFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class MyListFragmentSubcomponentFactory implements FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent create(
        MyListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyListFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Has no provider fields and no initialize. The MyList ViewModel factory takes no arguments and
   * is created inline whenever the map is built.
   */
  private final class MyListFragmentSubcomponentImpl implements FragmentModule_ContributeCatalogUserHistoryFragmentInjector.MyListFragmentSubcomponent {
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // A fresh MyListViewModel_Factory is created each time the map is built, so nothing is
      // shared between injections.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MyListViewModel.class, (Provider) MyListViewModel_Factory.create());
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The constructor ignores the fragment, since nothing in this subcomponent depends on the
     * instance.
     */
    private MyListFragmentSubcomponentImpl(MyListFragment arg0) {

    }

    @Override
    public void inject(MyListFragment arg0) {
      injectMyListFragment(arg0);
    }

    /**
     * Besides the ViewModelFactory, the fragment gets the scheduler singleton directly plus both
     * analytics bindings.
     */
    private MyListFragment injectMyListFragment(MyListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      MyListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyListFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
      MyListFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      MyListFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class FavoriteFragmentSubcomponentFactory implements FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent create(
        FavoriteFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FavoriteFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The favorite subcomponent's ViewModel reads both the catalogs and the favorite repositories.
   */
  private final class FavoriteFragmentSubcomponentImpl implements FragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent {
    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private FavoriteFragmentSubcomponentImpl(FavoriteFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FavoriteViewModel.class, (Provider) favoriteViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final FavoriteFragment arg0) {
      // The favorite repository is shared with ProgramViewModel and EpisodeDetailViewModel, so all
      // three see the same favorites state.
      this.favoriteViewModelProvider = FavoriteViewModel_Factory.create(provideCatalogsRepositoryProvider, provideFavoriteRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(FavoriteFragment arg0) {
      injectFavoriteFragment(arg0);
    }

    /**
     * The scheduler is set before the ViewModelFactory, the reverse of MyListFragment. Each call
     * here assigns an already built value, so the order does not change the result.
     */
    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      FavoriteFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
      FavoriteFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      FavoriteFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      FavoriteFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class UserHistoryFragmentSubcomponentFactory implements FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent create(
        UserHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserHistoryFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The fragment class is UserHistoryFragment, but its map key is CatalogUserHistoryViewModel.
   */
  private final class UserHistoryFragmentSubcomponentImpl implements FragmentModule_ContributeUserHistoryFragmentInjector.UserHistoryFragmentSubcomponent {
    private Provider<CatalogUserHistoryViewModel> catalogUserHistoryViewModelProvider;

    private UserHistoryFragmentSubcomponentImpl(UserHistoryFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CatalogUserHistoryViewModel.class, (Provider) catalogUserHistoryViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final UserHistoryFragment arg0) {
      // Adds the user stats repository to the catalogs repository. The video and content player
      // ViewModels share that same repository.
      this.catalogUserHistoryViewModelProvider = CatalogUserHistoryViewModel_Factory.create(provideCatalogsRepositoryProvider, provideUserStatsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(UserHistoryFragment arg0) {
      injectUserHistoryFragment(arg0);
    }

    /**
     * Same injection set as the favorite fragment: scheduler, ViewModelFactory and both analytics
     * bindings.
     */
    private UserHistoryFragment injectUserHistoryFragment(UserHistoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      UserHistoryFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
      UserHistoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      UserHistoryFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      UserHistoryFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class SearchFragmentSubcomponentFactory implements FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent create(
        SearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The search subcomponent's ViewModel combines the catalogs and search repositories. The search
   * repository's service is built from the context alone.
   */
  private final class SearchFragmentSubcomponentImpl implements FragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent {
    private Provider<SearchViewModel> searchViewModelProvider;

    private SearchFragmentSubcomponentImpl(SearchFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SearchViewModel.class, (Provider) searchViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final SearchFragment arg0) {
      // Takes the context too, so four outer providers in all.
      this.searchViewModelProvider = SearchViewModel_Factory.create(provideAppContextProvider, provideCatalogsRepositoryProvider, provideSearchRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(SearchFragment arg0) {
      injectSearchFragment(arg0);
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SearchFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      SearchFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class VideoPlayerFragmentSubcomponentFactory implements FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent create(
        VideoPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Video player subcomponent. Its ViewModel takes eight providers, one of them a VideoRef read
   * from the fragment.
   */
  private final class VideoPlayerFragmentSubcomponentImpl implements FragmentModule_ContributeVideoPlayerFragmentInjector.VideoPlayerFragmentSubcomponent {
    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    /**
     * Bound to the fragment instance and not cached, so the module reads the video reference again
     * for each ViewModel built.
     */
    private Provider<VideoRef> provideVideoProvider;

    private VideoPlayerFragmentSubcomponentImpl(VideoPlayerFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(VideoPlayerViewModel.class, (Provider) videoPlayerViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final VideoPlayerFragment arg0) {
      // Assigned before the ViewModel factory that captures it.
      this.provideVideoProvider = FragmentModule_VideoFragmentModule_ProvideVideoFactory.create(InstanceFactory.create(arg0));
      // Building this ViewModel can pull in the ad repository and, through it, the opt-in,
      // Enquete, Vr and Fa repositories, besides the video, thumbnail and user stats repositories.
      this.videoPlayerViewModelProvider = VideoPlayerViewModel_Factory.create(provideAppContextProvider, provideVideoProvider, provideVideoRepositoryProvider, provideThumbnailRepositoryProvider, provideUserStatsRepositoryProvider, provideAdRepositoryProvider, providePreferencesHelper$app_productReleaseProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(VideoPlayerFragment arg0) {
      injectVideoPlayerFragment(arg0);
    }

    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The fragment receives the shared HTTP client directly, the same one the Glide module and
      // API services use.
      VideoPlayerFragment_MembersInjector.injectHttpClient(instance, provideHttpClientProvider.get());
      VideoPlayerFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class ProgramFragmentSubcomponentFactory implements FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent create(
        ProgramFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProgramFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The program map has two entries. ProgramViewModel gets a content id read from the fragment,
   * and EpisodeDetailSharedViewModel's factory takes no inputs.
   */
  private final class ProgramFragmentSubcomponentImpl implements FragmentModule_ContributeProgramFragmentInjector.ProgramFragmentSubcomponent {
    private Provider<ProgramViewModel> programViewModelProvider;

    /**
     * The content id comes from the fragment instance and is not cached between ViewModel builds.
     */
    private Provider<String> provideContentIdProvider;

    private ProgramFragmentSubcomponentImpl(ProgramFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // EpisodeDetailSharedViewModel_Factory.create() runs each time the map is built. The episode
      // detail subcomponent also registers that class, with its own factory.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ProgramViewModel.class, (Provider) programViewModelProvider, EpisodeDetailSharedViewModel.class, (Provider) EpisodeDetailSharedViewModel_Factory.create());
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ProgramFragment arg0) {
      // Content id first, then the ViewModel factory that captures it.
      this.provideContentIdProvider = FragmentModule_ProgramFragmentModule_ProvideContentIdFactory.create(InstanceFactory.create(arg0));
      this.programViewModelProvider = ProgramViewModel_Factory.create(provideAppContextProvider, provideContentIdProvider, provideCatalogsRepositoryProvider, provideMaintenanceRepositoryProvider, provideFavoriteRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(ProgramFragment arg0) {
      injectProgramFragment(arg0);
    }

    private ProgramFragment injectProgramFragment(ProgramFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ProgramFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ProgramFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      ProgramFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class EpisodeDetailFragmentSubcomponentFactory implements FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent create(
        EpisodeDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EpisodeDetailFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Episode detail subcomponent. Its factory can build three ViewModel classes, including the
   * playback settings one.
   */
  private final class EpisodeDetailFragmentSubcomponentImpl implements FragmentModule_ContributeEpisodeDetailFragmentInjector.EpisodeDetailFragmentSubcomponent {
    private Provider<EpisodeDetailViewModel> episodeDetailViewModelProvider;

    private Provider<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private Provider<String> provideContentIdProvider;

    private EpisodeDetailFragmentSubcomponentImpl(EpisodeDetailFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // ImmutableMap.of with three pairs. Duplicate class keys would throw
      // IllegalArgumentException during injection.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(EpisodeDetailViewModel.class, (Provider) episodeDetailViewModelProvider, EpisodeDetailSharedViewModel.class, (Provider) EpisodeDetailSharedViewModel_Factory.create(), PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final EpisodeDetailFragment arg0) {
      this.provideContentIdProvider = FragmentModule_EpisodeDetailFragmentModule_ProvideContentIdFactory.create(InstanceFactory.create(arg0));
      // ProgramViewModel and EpisodeDetailViewModel take the same six kinds of inputs. They differ
      // only in which fragment module supplies the content id.
      this.episodeDetailViewModelProvider = EpisodeDetailViewModel_Factory.create(provideAppContextProvider, provideContentIdProvider, provideCatalogsRepositoryProvider, provideMaintenanceRepositoryProvider, provideFavoriteRepositoryProvider, provideSchedulerProvider);
      // Wired the same way as in OtherFragment's subcomponent. Both reach the one playback
      // repository singleton, and with it the ad chain.
      this.playbackSettingsViewModelProvider = PlaybackSettingsViewModel_Factory.create(provideAppContextProvider, providePlaybackRepositoryProvider);
    }

    @Override
    public void inject(EpisodeDetailFragment arg0) {
      injectEpisodeDetailFragment(arg0);
    }

    private EpisodeDetailFragment injectEpisodeDetailFragment(EpisodeDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EpisodeDetailFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      EpisodeDetailFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      EpisodeDetailFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class ContentPlayerFragmentSubcomponentFactory implements FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent create(
        ContentPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ContentPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The largest subcomponent: the player ViewModel takes nine providers and the fragment gets six
   * injected values.
   */
  private final class ContentPlayerFragmentSubcomponentImpl implements FragmentModule_ContributeContentPlayerFragmentInjector.ContentPlayerFragmentSubcomponent {
    private Provider<ContentPlayerViewModel> contentPlayerViewModelProvider;

    private Provider<BeaconViewModel> beaconViewModelProvider;

    /**
     * Bound to the fragment instance and not cached, so the module reads the ContentPlayback again
     * for each ContentPlayerViewModel built.
     */
    private Provider<ContentPlayback> provideContentPlaybackProvider;

    private ContentPlayerFragmentSubcomponentImpl(ContentPlayerFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ContentPlayerViewModel.class, (Provider) contentPlayerViewModelProvider, BeaconViewModel.class, (Provider) beaconViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ContentPlayerFragment arg0) {
      // Must precede the ViewModel factory below, which captures it.
      this.provideContentPlaybackProvider = FragmentModule_ContentPlayerFragmentModule_ProvideContentPlaybackFactory.create(InstanceFactory.create(arg0));
      // The debuggable flag arrives as a new unscoped factory, not a stored value. The playback
      // and ad repositories are outer singletons, so this ViewModel shares them with the settings
      // ViewModels.
      this.contentPlayerViewModelProvider = ContentPlayerViewModel_Factory.create(AppModule_ProvideDebuggableFactory.create(), provideAppContextProvider, provideContentPlaybackProvider, providePlaybackRepositoryProvider, provideThumbnailRepositoryProvider, provideUserStatsRepositoryProvider, provideAdRepositoryProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
      // BeaconViewModel reads only the context and the Vr repository.
      this.beaconViewModelProvider = BeaconViewModel_Factory.create(provideAppContextProvider, provideVrRepositoryProvider);
    }

    @Override
    public void inject(ContentPlayerFragment arg0) {
      injectContentPlayerFragment(arg0);
    }

    private ContentPlayerFragment injectContentPlayerFragment(ContentPlayerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContentPlayerFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // The Ssai config and the playback feature config are injected only here. Both are
      // singletons, so every ContentPlayerFragment instance sees the same objects.
      ContentPlayerFragment_MembersInjector.injectSsaiApiConfig(instance, provideSsaiApiConfigProvider.get());
      ContentPlayerFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      ContentPlayerFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      ContentPlayerFragment_MembersInjector.injectPlaybackFeatureConfig(instance, providePlaybackFeatureConfigProvider.get());
      return instance;
    }
  }

  private final class OtherFragmentSubcomponentFactory implements FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent create(
        OtherFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OtherFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The Other subcomponent serves two ViewModel classes, one of them PlaybackSettingsViewModel.
   */
  private final class OtherFragmentSubcomponentImpl implements FragmentModule_ContributeOtherFragmentInjector.OtherFragmentSubcomponent {
    private Provider<OtherViewModel> otherViewModelProvider;

    private Provider<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private OtherFragmentSubcomponentImpl(OtherFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Two pairs keyed by class. The PlaybackSettingsViewModel provider here is separate from the
      // episode detail one but feeds on the same repositories.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(OtherViewModel.class, (Provider) otherViewModelProvider, PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final OtherFragment arg0) {
      // OtherViewModel takes the context, catalogs repository and scheduler.
      this.otherViewModelProvider = OtherViewModel_Factory.create(provideAppContextProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
      this.playbackSettingsViewModelProvider = PlaybackSettingsViewModel_Factory.create(provideAppContextProvider, providePlaybackRepositoryProvider);
    }

    @Override
    public void inject(OtherFragment arg0) {
      injectOtherFragment(arg0);
    }

    private OtherFragment injectOtherFragment(OtherFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OtherFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      OtherFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      OtherFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class NotificationFragmentSubcomponentFactory implements FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent create(
        NotificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The notification subcomponent has one ViewModel built from the notification repository and
   * scheduler.
   */
  private final class NotificationFragmentSubcomponentImpl implements FragmentModule_ContributeInformationFragmentInjector.NotificationFragmentSubcomponent {
    private Provider<InfoNotificationViewModel> infoNotificationViewModelProvider;

    private NotificationFragmentSubcomponentImpl(NotificationFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(InfoNotificationViewModel.class, (Provider) infoNotificationViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final NotificationFragment arg0) {
      // The same two inputs as MainFragment's NotificationViewModel, but a different ViewModel
      // class.
      this.infoNotificationViewModelProvider = InfoNotificationViewModel_Factory.create(provideNotificationRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(NotificationFragment arg0) {
      injectNotificationFragment(arg0);
    }

    /**
     * The ViewModelFactory is set before the scheduler. This fragment gets no analytics bindings.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NotificationFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NotificationFragment_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
      return instance;
    }
  }

  private final class EnqueteInputFragmentSubcomponentFactory implements FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent create(
        EnqueteInputFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnqueteInputFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The EnqueteInput and EnqueteEdit ViewModels are built from identical inputs: the context, the
   * Enquete and catalogs repositories, and the scheduler.
   */
  private final class EnqueteInputFragmentSubcomponentImpl implements FragmentModule_ContributeEnqueteInputFragmentInjector.EnqueteInputFragmentSubcomponent {
    private Provider<EnqueteInputViewModel> enqueteInputViewModelProvider;

    private EnqueteInputFragmentSubcomponentImpl(EnqueteInputFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(EnqueteInputViewModel.class, (Provider) enqueteInputViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final EnqueteInputFragment arg0) {
      // The Enquete repository brings the opt-in repository with it on first use.
      this.enqueteInputViewModelProvider = EnqueteInputViewModel_Factory.create(provideAppContextProvider, provideEnqueteRepositoryProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(EnqueteInputFragment arg0) {
      injectEnqueteInputFragment(arg0);
    }

    private EnqueteInputFragment injectEnqueteInputFragment(EnqueteInputFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      EnqueteInputFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      EnqueteInputFragment_MembersInjector.injectFaRepository(instance, provideFirebaseAnalyticsRepositoryProvider.get());
      EnqueteInputFragment_MembersInjector.injectFaRepo(instance, provideFaRepositoryProvider.get());
      return instance;
    }
  }

  private final class EnqueteEditFragmentSubcomponentFactory implements FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent create(
        EnqueteEditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EnqueteEditFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Mirrors the input subcomponent, with its own ViewModel class.
   */
  private final class EnqueteEditFragmentSubcomponentImpl implements FragmentModule_ContributeEnqueteEditFragmentInjector.EnqueteEditFragmentSubcomponent {
    private Provider<EnqueteEditViewModel> enqueteEditViewModelProvider;

    private EnqueteEditFragmentSubcomponentImpl(EnqueteEditFragment arg0) {

      initialize(arg0);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(EnqueteEditViewModel.class, (Provider) enqueteEditViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final EnqueteEditFragment arg0) {
      this.enqueteEditViewModelProvider = EnqueteEditViewModel_Factory.create(provideAppContextProvider, provideEnqueteRepositoryProvider, provideCatalogsRepositoryProvider, provideSchedulerProvider);
    }

    @Override
    public void inject(EnqueteEditFragment arg0) {
      injectEnqueteEditFragment(arg0);
    }

    private EnqueteEditFragment injectEnqueteEditFragment(EnqueteEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Unlike the input fragment, the edit fragment gets no analytics bindings.
      EnqueteEditFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  private final class WebViewFragmentSubcomponentFactory implements FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent create(
        WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * The only fragment subcomponent without a ViewModelFactory. It keeps no state and hands out the
   * opt-in repository.
   */
  private final class WebViewFragmentSubcomponentImpl implements FragmentModule_ContributeWebViewFragmentInjector.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragment arg0) {


    }

    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // On its first call, this get builds the opt-in repository and its preference and Android
      // services, unless an earlier screen already has.
      WebViewFragment_MembersInjector.injectOptInRepository(instance, provideOptInRepositoryProvider.get());
      return instance;
    }
  }
}
