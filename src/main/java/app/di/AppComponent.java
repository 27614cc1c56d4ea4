/*
 * Builds and hands out the app's dependency graph. The constructor runs initialize once, which
 * builds the app-wide network and database providers. inject then gives the application a
 * dispatching injector whose only key is MainActivity. Each MainActivity injection goes through
 * MainActivitySubcomponentBuilder to a new MainActivitySubcomponentImpl, whose
 * createFragmentInjector maps each fragment class to a builder provider. Each fragment builder
 * makes a subcomponent whose initialize chains this outer instance's musicApiProvider and
 * localDataSourceProvider into a repository and view model providers. So AppComponent.initialize
 * must finish before any fragment is injected.
 */
package app.di;

import android.app.Application;

import app.music.core.api.MusicApi;
import app.viewmodel.ViewModelFactory;
import app.music.core.common.AlbumDetailsAdapter;
import app.album.data.mapper.AlbumRepository;
import app.album.data.mapper.AlbumRepositoryFactory;
import app.album.data.local.AlbumDao;
import app.music.core.data.remote.RemoteDataSource;
import app.music.core.data.remote.RemoteDataSourceFactory;
import app.music.core.features.albumdetails.AlbumDetailsViewModel;
import app.music.core.features.albumdetails.AlbumDetailsViewModelFactory;
import app.syroren.SyroRenViewModel;
import app.syroren.SyroRenViewModelFactory;
import app.searchartist.SearchArtistViewModel;
import app.searchartist.SearchArtistViewModelFactory;
import app.music.core.features.topalbums.TopAlbumsViewModel;
import app.music.core.features.topalbums.TopAlbumsViewModelFactory;

import ir.milanor.musicmanager.base.BaseApplication;
import ir.milanor.musicmanager.features.MainActivity;
import ir.milanor.musicmanager.features.about.AboutMeFragment;
import ir.milanor.musicmanager.features.albumdetails.AlbumDetailsFragment;
import ir.milanor.musicmanager.features.syroren.SyroRenFragment;
import ir.milanor.musicmanager.features.searchartist.SearchArtistFragment;
import ir.milanor.musicmanager.features.topalbums.TopAlbumsFragment;
import ir.milanor.musicmanager.utils.AppDatabase;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent implements BaseApplicationComponent {
    /**
     * Set at field initialisation, before the constructor body runs. The same provider object goes
     * into the application's injector map and into every map built by createFragmentInjector. Each
     * get returns a new MainActivitySubcomponentBuilder.
     */
    public Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider =
            new MainActivitySubcomponentBuilderProvider(this);
    /**
     * These fields stay null until initialize assigns them. Fragment subcomponents read
     * musicApiProvider and localDataSourceProvider directly, so those two must be set before any
     * fragment subcomponent is built.
     */
    public Provider<GsonConverterFactory> converterFactoryProvider;
    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public Provider<OkHttpClient.Builder> httpClientProvider;
    public Provider<String> baseUrlProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<MusicApi> musicApiProvider;
    public Provider<Application> applicationProvider;
    public Provider<AppDatabase> databaseProvider;
    public Provider<AlbumDao> localDataSourceProvider;

    /**
     * Only calls initialize. There the network and database modules are handed to each module
     * factory, and the application instance becomes applicationProvider.
     */
    public AppComponent(NetworkModule networkModuleParam, DatabaseModule databaseModuleParam, Application applicationParam, MainActivitySubcomponentBuilderProvider test) {
        initialize(networkModuleParam, databaseModuleParam, applicationParam);
    }

    /**
     * Assigns each provider after the ones it takes as arguments, because a factory captures a
     * field's value at the moment it is built. Had retrofitProvider been built before
     * httpClientProvider, it would hold null. DoubleCheck.provider wraps each module factory so
     * its object is made on the first get and the same one is returned afterwards, once per
     * AppComponent.
     */
    private void initialize(final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam, final Application applicationParam) {

        // The converter factory provider is read only by the retrofit factory further down.
        this.converterFactoryProvider = DoubleCheck.provider(new ProvideConverterFactoryFactory(networkModuleParam));
        this.loggingInterceptorProvider = DoubleCheck.provider(new ProvideLoggingInterceptorFactory(networkModuleParam));
        // Reads loggingInterceptorProvider, so it must come after the line above.
        this.httpClientProvider = DoubleCheck.provider(new ProvideHttpClientBuilderFactory(networkModuleParam, loggingInterceptorProvider));
        this.baseUrlProvider = DoubleCheck.provider(new ProvideBaseUrlFactory(networkModuleParam));
        // Takes the converter, HTTP client builder and base URL providers assigned above. The next
        // line takes this one in turn, giving the chain logging interceptor, HTTP client,
        // Retrofit, MusicApi.
        this.retrofitProvider = DoubleCheck.provider(
            new ProvideRetrofitFactory(networkModuleParam, converterFactoryProvider, httpClientProvider, baseUrlProvider)
        );
        // musicApiProvider is the one network field the fragment subcomponents read; they reach
        // the other network providers only through it.
        this.musicApiProvider = DoubleCheck.provider(new ProvideMusicApiFactory(networkModuleParam, retrofitProvider));
        // A null application throws NullPointerException with this message. At that point the six
        // network providers are already assigned, but the three providers below are not.
        Preconditions.checkNotNull(applicationParam, "instance cannot be null");
        // InstanceFactory hands back this same Application object on every get. The database
        // factory reads it through applicationProvider.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // DoubleCheck keeps at most one AppDatabase per AppComponent. The dao provider on the next
        // line is built from this provider, so the database is made once even if many fragment
        // subcomponents ask for the dao.
        this.databaseProvider = DoubleCheck.provider(new ProvideDatabaseFactory(databaseModuleParam, applicationProvider));
        // Shared by every fragment subcomponent's AlbumRepositoryFactory, alongside
        // musicApiProvider.
        this.localDataSourceProvider = DoubleCheck.provider(new ProvideLocalDataSourceFactory(databaseModuleParam, databaseProvider));

    }

    /**
     * Application entry point. It fills the application's androidInjector, and that injector is
     * what later resolves MainActivity.
     */
    @Override
    public void inject(BaseApplication instance) {
        injectBaseApplication(instance);
    }

    private BaseApplication injectBaseApplication(BaseApplication instance) {
        // Builds a DispatchingAndroidInjector from a one-entry map, MainActivity to
        // mainActivitySubcomponentBuilderProvider, plus a second, empty map. The raw Map cast lets
        // the typed provider go in as a map value. No other class has an entry here; fragments are
        // resolved by the activity's own injector instead.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, DispatchingAndroidInjector_Factory.newInstance((Map) Collections.singletonMap(MainActivity.class, mainActivitySubcomponentBuilderProvider),
                Collections.emptyMap()));
        return instance;
    }

    /**
     * One instance per MainActivitySubcomponentBuilder.create call, that is, per activity
     * injection. Its five fragment builder providers are bound to this instance, so fragment
     * subcomponents built through them are inner objects of it and reach the app-wide providers
     * through AppComponent.this.
     */
    public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {

        /**
         * Each provider is created with this instance as owner. Each get returns a new fragment
         * builder, so nothing is cached between fragment injections.
         */
        public Provider<AboutMeFragmentSubcomponent.Builder> aboutMeBuilderProvider = new AboutMeFragmentBuilderProvider(this);
        public Provider<AlbumDetailsFragmentSubcomponent.Builder> albumDetailsBuilderProvider = new AlbumDetailsFragmentBuilderProvider(this);
        public Provider<SyroRenFragmentSubcomponent.Builder> syroRenBuilderProvider = new SyroRenFragmentBuilderProvider(this);
        public Provider<SearchArtistFragmentSubcomponent.Builder> searchArtistBuilderProvider = new SearchArtistFragmentBuilderProvider(this);
        public Provider<TopAlbumsFragmentSubcomponent.Builder> topAlbumsBuilderProvider = new TopAlbumsFragmentBuilderProvider(this);

        /**
         * Keeps neither argument; all of its state is in the provider fields set at declaration.
         */
        public MainActivitySubcomponentImpl(MainActivity activity, MainActivitySubcomponentBuilderProvider test) {
        }

        /**
         * Builds a new map on every call: MainActivity maps to the outer component's provider, and
         * each of the five fragment classes maps to this instance's builder provider. The expected
         * size 6 matches the six puts, and with size 6 the unmodifiable branch is taken. The
         * result is set on the activity and on every fragment this subcomponent injects, so each
         * one gets its own injector object over the same providers.
         */
        public final DispatchingAndroidInjector<Object> createFragmentInjector() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            // Maps MainActivity back to the outer builder provider, so this injector can also
            // build a fresh activity subcomponent if asked for MainActivity.
            map.put(MainActivity.class, AppComponent.this.mainActivitySubcomponentBuilderProvider);
            map.put(AboutMeFragment.class, aboutMeBuilderProvider);
            map.put(AlbumDetailsFragment.class, albumDetailsBuilderProvider);
            map.put(SyroRenFragment.class, syroRenBuilderProvider);
            map.put(SearchArtistFragment.class, searchArtistBuilderProvider);
            map.put(TopAlbumsFragment.class, topAlbumsBuilderProvider);
            return DispatchingAndroidInjector_Factory.newInstance(map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap(), Collections.emptyMap());
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }

        /**
         * Sets only the androidInjector member; MainActivity gets no view model factory.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            // Each injection replaces the activity's androidInjector with a freshly built one.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createFragmentInjector());
            return instance;
        }

        /**
         * Built once per TopAlbumsFragmentBuilder.create call. Its initialize wires a chain: the
         * outer musicApiProvider feeds a remote data source, that and the app-wide
         * localDataSourceProvider feed a repository, and the repository feeds four view model
         * providers. Unlike the AppComponent fields, none of these is wrapped in DoubleCheck here.
         */
        public final class TopAlbumsFragmentSubcomponentImpl implements TopAlbumsFragmentSubcomponent {

            public Provider<RemoteDataSource> remoteDataSourceProvider;
            public Provider<AlbumRepository> albumRepositoryProvider;
            public Provider<AlbumDetailsViewModel> albumDetailsViewModelProvider;
            public Provider<SyroRenViewModel> syroRenViewModelProvider;
            public Provider<SearchArtistViewModel> searchArtistViewModelProvider;
            public Provider<TopAlbumsViewModel> topAlbumsViewModelProvider;

            /**
             * The fragment argument is not stored. The constructor runs initialize so every
             * provider field is set before inject can be called.
             */
            public TopAlbumsFragmentSubcomponentImpl(TopAlbumsFragment fragment, MainActivitySubcomponentBuilderProvider test) {
                initialize();
            }

            private void initialize() {
                // Reads AppComponent.musicApiProvider, which must already be set by
                // AppComponent.initialize. It must also precede the repository line, which
                // captures this field.
                remoteDataSourceProvider = new RemoteDataSourceFactory(musicApiProvider);
                // The repository takes this subcomponent's remote source provider and the
                // app-level DoubleCheck-wrapped dao provider.
                albumRepositoryProvider = new AlbumRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
                // All four view model factories share the single albumRepositoryProvider from the
                // line above, so that line must come first.
                albumDetailsViewModelProvider = new AlbumDetailsViewModelFactory(albumRepositoryProvider);
                syroRenViewModelProvider = new SyroRenViewModelFactory(albumRepositoryProvider);
                searchArtistViewModelProvider = new SearchArtistViewModelFactory(albumRepositoryProvider);
                topAlbumsViewModelProvider = new TopAlbumsViewModelFactory(albumRepositoryProvider);
            }

            @Override
            public void inject(TopAlbumsFragment instance) {
                injectTopAlbumsFragment(instance);
            }

            /**
             * Sets two members in order: androidInjector, then viewModelFactory built over a new
             * four-entry map keyed by view model class. All four view model classes are offered,
             * not only TopAlbumsViewModel, so this fragment's factory can create any of them.
             */
            private TopAlbumsFragment injectTopAlbumsFragment(TopAlbumsFragment instance) {
                // Sets androidInjector from a new fragment injector built by the enclosing activity
                // subcomponent.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createFragmentInjector());
                // The expected size 4 matches the four puts below. Their insertion order is the
                // order ViewModelFactory scans when no exact key matches.
                Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
                map.put(AlbumDetailsViewModel.class, albumDetailsViewModelProvider);
                map.put(SyroRenViewModel.class, syroRenViewModelProvider);
                map.put(SearchArtistViewModel.class, searchArtistViewModelProvider);
                map.put(TopAlbumsViewModel.class, topAlbumsViewModelProvider);
                // With four entries the size is never 0, so the map is wrapped read-only and
                // ViewModelFactory cannot add or remove providers.
                Map viewModels = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
                // A new ViewModelFactory per injection, written straight into the fragment's
                // field. That field must stay public, since the fragment class is in another
                // package.
                instance.viewModelFactory = new ViewModelFactory(viewModels);
                return instance;
            }
        }

        /**
         * Made by TopAlbumsFragmentBuilderProvider, one per get. It holds no state, and each
         * create call returns a separate subcomponent.
         */
        public final class TopAlbumsFragmentBuilder implements TopAlbumsFragmentSubcomponent.Builder {

            public TopAlbumsFragmentBuilder(MainActivitySubcomponentBuilderProvider test) {
            }

            @Override
            public AndroidInjector<TopAlbumsFragment> create(TopAlbumsFragment instance) {
                // A null argument is rejected here.
                if (instance == null) {
                    throw new NullPointerException();
                }
                // Each call returns a new subcomponent with fresh provider chains; the fragment is
                // passed in but not kept.
                return new TopAlbumsFragmentSubcomponentImpl(instance, null);
            }
        }

        /**
         * Same wiring and injection as TopAlbumsFragmentSubcomponentImpl, for
         * SearchArtistFragment. It has its own remote source and repository providers over the
         * shared app-wide musicApiProvider and localDataSourceProvider.
         */
        public final class SearchArtistFragmentSubcomponentImpl implements SearchArtistFragmentSubcomponent {

            public Provider<RemoteDataSource> remoteDataSourceProvider;
            public Provider<AlbumRepository> albumRepositoryProvider;
            public Provider<AlbumDetailsViewModel> albumDetailsViewModelProvider;
            public Provider<SyroRenViewModel> syroRenViewModelProvider;
            public Provider<SearchArtistViewModel> searchArtistViewModelProvider;
            public Provider<TopAlbumsViewModel> topAlbumsViewModelProvider;

            public SearchArtistFragmentSubcomponentImpl(SearchArtistFragment fragment, MainActivitySubcomponentBuilderProvider test) {
                initialize();
            }

            private void initialize() {
                remoteDataSourceProvider = new RemoteDataSourceFactory(musicApiProvider);
                albumRepositoryProvider = new AlbumRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
                albumDetailsViewModelProvider = new AlbumDetailsViewModelFactory(albumRepositoryProvider);
                syroRenViewModelProvider = new SyroRenViewModelFactory(albumRepositoryProvider);
                searchArtistViewModelProvider = new SearchArtistViewModelFactory(albumRepositoryProvider);
                topAlbumsViewModelProvider = new TopAlbumsViewModelFactory(albumRepositoryProvider);
            }

            @Override
            public void inject(SearchArtistFragment instance) {
                injectSearchArtistFragment(instance);
            }

            /**
             * As with top albums: androidInjector first, then a ViewModelFactory over all four
             * view model providers.
             */
            private SearchArtistFragment injectSearchArtistFragment(SearchArtistFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createFragmentInjector());
                Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
                map.put(AlbumDetailsViewModel.class, albumDetailsViewModelProvider);
                map.put(SyroRenViewModel.class, syroRenViewModelProvider);
                map.put(SearchArtistViewModel.class, searchArtistViewModelProvider);
                map.put(TopAlbumsViewModel.class, topAlbumsViewModelProvider);
                Map viewModels = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModels);
                return instance;
            }
        }

        /**
         * Stateless builder, returned new by each SearchArtistFragmentBuilderProvider.get call.
         */
        public final class SearchArtistFragmentBuilder implements SearchArtistFragmentSubcomponent.Builder {

            public SearchArtistFragmentBuilder(MainActivitySubcomponentBuilderProvider test) {
            }

            @Override
            public AndroidInjector<SearchArtistFragment> create(SearchArtistFragment instance) {
                // A null argument is rejected here.
                if (instance == null) {
                    throw new NullPointerException();
                }
                // Returns a new subcomponent per call, so two injections of the same fragment get
                // separate provider chains.
                return new SearchArtistFragmentSubcomponentImpl(instance, null);
            }
        }

        /**
         * Same wiring as TopAlbumsFragmentSubcomponentImpl, for SyroRenFragment.
         */
        public final class SyroRenSubcomponentImpl implements SyroRenFragmentSubcomponent {

            public Provider<RemoteDataSource> remoteDataSourceProvider;
            public Provider<AlbumRepository> albumRepositoryProvider;
            public Provider<AlbumDetailsViewModel> albumDetailsViewModelProvider;
            public Provider<SyroRenViewModel> syroRenViewModelProvider;
            public Provider<SearchArtistViewModel> searchArtistViewModelProvider;
            public Provider<TopAlbumsViewModel> topAlbumsViewModelProvider;

            public SyroRenSubcomponentImpl(SyroRenFragment syroRenFragment, MainActivitySubcomponentBuilderProvider test) {
                initialize();
            }

            private void initialize() {
                remoteDataSourceProvider = new RemoteDataSourceFactory(musicApiProvider);
                albumRepositoryProvider = new AlbumRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
                albumDetailsViewModelProvider = new AlbumDetailsViewModelFactory(albumRepositoryProvider);
                syroRenViewModelProvider = new SyroRenViewModelFactory(albumRepositoryProvider);
                searchArtistViewModelProvider = new SearchArtistViewModelFactory(albumRepositoryProvider);
                topAlbumsViewModelProvider = new TopAlbumsViewModelFactory(albumRepositoryProvider);
            }

            @Override
            public void inject(SyroRenFragment instance) {
                injectSyroRenFragment(instance);
            }

            /**
             * Writes androidInjector, then viewModelFactory; a fragment injected twice gets a new
             * factory each time.
             */
            private SyroRenFragment injectSyroRenFragment(SyroRenFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createFragmentInjector());
                Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
                map.put(AlbumDetailsViewModel.class, albumDetailsViewModelProvider);
                map.put(SyroRenViewModel.class, syroRenViewModelProvider);
                map.put(SearchArtistViewModel.class, searchArtistViewModelProvider);
                map.put(TopAlbumsViewModel.class, topAlbumsViewModelProvider);
                Map viewModels = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModels);
                return instance;
            }
        }

        /**
         * Stateless builder, returned new by each SyroRenFragmentBuilderProvider.get call.
         */
        public final class SyroRenFragmentBuilder implements SyroRenFragmentSubcomponent.Builder {

            public SyroRenFragmentBuilder(MainActivitySubcomponentBuilderProvider test) {
            }

            @Override
            public AndroidInjector<SyroRenFragment> create(SyroRenFragment instance) {
                // A null argument is rejected here.
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new SyroRenSubcomponentImpl(instance, null);
            }
        }

        /**
         * Same provider chain as the other fragment subcomponents. Its injection alone also sets
         * an adapter on the fragment.
         */
        public final class AlbumDetailsSubcomponentImpl implements AlbumDetailsFragmentSubcomponent {

            public Provider<RemoteDataSource> remoteDataSourceProvider;
            public Provider<AlbumRepository> albumRepositoryProvider;
            public Provider<AlbumDetailsViewModel> albumDetailsViewModelProvider;
            public Provider<SyroRenViewModel> syroRenViewModelProvider;
            public Provider<SearchArtistViewModel> searchArtistViewModelProvider;
            public Provider<TopAlbumsViewModel> topAlbumsViewModelProvider;

            public AlbumDetailsSubcomponentImpl(AlbumDetailsFragment albumDetailsFragment, MainActivitySubcomponentBuilderProvider test) {
                initialize();
            }

            private void initialize() {
                remoteDataSourceProvider = new RemoteDataSourceFactory(musicApiProvider);
                albumRepositoryProvider = new AlbumRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
                albumDetailsViewModelProvider = new AlbumDetailsViewModelFactory(albumRepositoryProvider);
                syroRenViewModelProvider = new SyroRenViewModelFactory(albumRepositoryProvider);
                searchArtistViewModelProvider = new SearchArtistViewModelFactory(albumRepositoryProvider);
                topAlbumsViewModelProvider = new TopAlbumsViewModelFactory(albumRepositoryProvider);
            }

            @Override
            public void inject(AlbumDetailsFragment instance) {
                injectAlbumDetailsFragmentSubcomponent(instance);
            }

            /**
             * Order: androidInjector, then a new AlbumDetailsAdapter, then viewModelFactory. Each
             * inject call replaces the fragment's adapter with a fresh one.
             */
            private AlbumDetailsFragment injectAlbumDetailsFragmentSubcomponent(AlbumDetailsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createFragmentInjector());
                // The adapter is built directly with new, not taken from a provider, so no adapter
                // is shared between fragments.
                instance.adapter = new AlbumDetailsAdapter();
                Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
                map.put(AlbumDetailsViewModel.class, albumDetailsViewModelProvider);
                map.put(SyroRenViewModel.class, syroRenViewModelProvider);
                map.put(SearchArtistViewModel.class, searchArtistViewModelProvider);
                map.put(TopAlbumsViewModel.class, topAlbumsViewModelProvider);
                Map viewModels = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
                instance.viewModelFactory = new ViewModelFactory(viewModels);
                return instance;
            }
        }

        /**
         * Stateless builder, returned new by each AlbumDetailsFragmentBuilderProvider.get call.
         */
        public final class AlbumDetailsFragmentBuilder implements AlbumDetailsFragmentSubcomponent.Builder {

            public AlbumDetailsFragmentBuilder(MainActivitySubcomponentBuilderProvider test) {
            }

            @Override
            public AndroidInjector<AlbumDetailsFragment> create(AlbumDetailsFragment instance) {
                // A null argument is rejected here.
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new AlbumDetailsSubcomponentImpl(instance, null);
            }
        }

        /**
         * AboutMeFragment gets only its androidInjector, no view model factory or repository.
         */
        public final class AboutMeFragmentSubcomponentImpl implements AboutMeFragmentSubcomponent {

            /**
             * Takes the fragment but keeps nothing, and there is no initialize because no
             * providers are needed.
             */
            public AboutMeFragmentSubcomponentImpl(AboutMeFragment aboutMeFragment) {
            }

            @Override
            public void inject(AboutMeFragment instance) {
                injectAboutMeFragment(instance);
            }

            private AboutMeFragment injectAboutMeFragment(AboutMeFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createFragmentInjector());
                return instance;
            }
        }

        /**
         * Stateless builder, returned new by each AboutMeFragmentBuilderProvider.get call.
         */
        public final class AboutMeFragmentBuilder implements AboutMeFragmentSubcomponent.Builder {

            public AboutMeFragmentBuilder(MainActivitySubcomponentBuilderProvider test) {
            }

            @Override
            public AndroidInjector<AboutMeFragment> create(AboutMeFragment instance) {
                // A null argument is rejected here.
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new AboutMeFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Each call to create builds a separate MainActivitySubcomponentImpl, so fragment state is not
     * shared between activities.
     */
    public final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Builder {

        /**
         * Holds no state; a new one comes from each MainActivitySubcomponentBuilderProvider.get
         * call.
         */
        public MainActivitySubcomponentBuilder(MainActivitySubcomponentBuilderProvider test) {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            // A null argument is rejected here.
            if (instance == null) {
                throw new NullPointerException();
            }
            // The activity is checked but not kept. The new subcomponent is the activity's
            // AndroidInjector, and its inject fills the activity's androidInjector.
            return new MainActivitySubcomponentImpl(instance, null);
        }
    }
}
