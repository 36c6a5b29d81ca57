/*
 * Sets the injectable members of a ProgramListFragment from five Dagger providers. injectMembers
 * first passes the Android injector to DaggerFragment's injector. It then sets config,
 * faRepository and faRepo through CatalogPagerFragment_MembersInjector's static setters, and
 * finally sets viewModelFactory with this class's own setter. Reusing those setters only compiles
 * because ProgramListFragment is assignable to CatalogPagerFragment, so the first three fields
 * live in that parent and only viewModelFactory is set here.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.co.syvovio.movieplayer.data.repository.FaRepository;
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository;
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerFragment_MembersInjector;
import jp.co.syvovio.movieplayer.feature.config.CatalogFeatureConfig;

public final class ProgramListFragment_MembersInjector implements MembersInjector<ProgramListFragment> {
    /**
     * One provider per injected member, declared in the same order the constructor and create()
     * take them.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<CatalogFeatureConfig> configProvider;
    private final Provider<FirebaseAnalyticsRepository> faRepositoryProvider;
    private final Provider<FaRepository> faRepoProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ProgramListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CatalogFeatureConfig> configProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
            Provider<FaRepository> faRepoProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.configProvider = configProvider;
        this.faRepositoryProvider = faRepositoryProvider;
        this.faRepoProvider = faRepoProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory; the argument order must match the constructor's, because the three
     * repository and config providers are all passed positionally.
     */
    public static MembersInjector<ProgramListFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<CatalogFeatureConfig> configProvider,
            Provider<FirebaseAnalyticsRepository> faRepositoryProvider,
            Provider<FaRepository> faRepoProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ProgramListFragment_MembersInjector(
                androidInjectorProvider, configProvider, faRepositoryProvider,
                faRepoProvider, viewModelFactoryProvider);
    }

    /**
     * Base classes first: the DaggerFragment member, then CatalogPagerFragment's three fields,
     * then the field declared for this fragment. Each provider's get() runs once per call.
     */
    @Override
    public void injectMembers(ProgramListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Delegates to the parent's injector, so any change to how config, faRepository or faRepo
        // are set there also applies to this fragment.
        CatalogPagerFragment_MembersInjector.injectConfig(instance, configProvider.get());
        CatalogPagerFragment_MembersInjector.injectFaRepository(instance, faRepositoryProvider.get());
        CatalogPagerFragment_MembersInjector.injectFaRepo(instance, faRepoProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Direct field write, so viewModelFactory must be visible inside this package.
     */
    public static void injectViewModelFactory(ProgramListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
