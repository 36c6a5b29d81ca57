/*
 * Sets the injectable members of a CatalogPagerFragment from four Dagger providers. The providers
 * are captured once, by the constructor or by create(), and get() is only called on them when
 * injectMembers runs for a given fragment. injectMembers first passes the Android injector to
 * DaggerFragment's own injector, then calls this class's setters for config, faRepository and
 * faRepo. The setters are public and static, so an injector for a subclass can reuse them instead
 * of repeating the field writes; ProgramListFragment's injector does this.
 */
package jp.co.syvovio.movieplayer.feature.catalog.pager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;
import jp.co.syvovio.movieplayer.feature.config.CatalogFeatureConfig;

public final class CatalogPagerFragment_MembersInjector
        implements MembersInjector<CatalogPagerFragment> {
    /**
     * Holds providers rather than values, so nothing is resolved until a fragment is actually
     * injected.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<CatalogFeatureConfig> configProvider;

    private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;

    private final Provider<FaRepository> faRepoProvider;

    public CatalogPagerFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CatalogFeatureConfig> configProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
            Provider<FaRepository> faRepoProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.configProvider = configProvider;
        this.faRepositoryProvider = faRepositoryProvider;
        this.faRepoProvider = faRepoProvider;
    }

    /**
     * Static factory that does the same as the constructor; callers may use either.
     */
    public static MembersInjector<CatalogPagerFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CatalogFeatureConfig> configProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
            Provider<FaRepository> faRepoProvider) {
        return new CatalogPagerFragment_MembersInjector(
                androidInjectorProvider, configProvider, faRepositoryProvider, faRepoProvider);
    }

    /**
     * The base DaggerFragment member is set before the fields declared for this fragment. get()
     * runs once per provider on each call, so injecting two fragments asks each provider twice.
     */
    @Override
    public void injectMembers(CatalogPagerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
                instance, androidInjectorProvider.get());
        injectConfig(instance, configProvider.get());
        injectFaRepository(instance, faRepositoryProvider.get());
        injectFaRepo(instance, faRepoProvider.get());
    }

    /**
     * Assigns the field directly, so config cannot be private in CatalogPagerFragment; the
     * fragment must expose it at package level or wider.
     */
    public static void injectConfig(
            CatalogPagerFragment instance, CatalogFeatureConfig config) {
        instance.config = config;
    }

    /**
     * Same direct write as injectConfig, for the faRepository field.
     */
    public static void injectFaRepository(
            CatalogPagerFragment instance, FirebaseAnalyticsRepository faRepository) {
        instance.faRepository = faRepository;
    }

    /**
     * Same direct write for faRepo, which has a different type from faRepository; both are set on
     * every injection.
     */
    public static void injectFaRepo(
            CatalogPagerFragment instance, FaRepository faRepo) {
        instance.faRepo = faRepo;
    }
}
