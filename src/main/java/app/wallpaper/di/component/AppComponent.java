/*
 * Builds and shares the app's dependency graph in the Dagger/Hilt pattern: one application-level
 * object lazily creates single instances of the database, its name, the preferences, the
 * preference file name, the cache DAO, Retrofit and the API service. It hands them to the App, the
 * live wallpaper service, the main activity and its fragments. Each single instance sits in a
 * volatile field that starts as a MemoizedSentinel and is filled once under double-checked
 * locking. Workers and view models get assisted factories through maps of SwitchingProviders keyed
 * by class name. The first read of the API service builds the chain behind it: Retrofit, then an
 * OkHttp client whose cache interceptor needs the preferences and a DAO from the database.
 */
package app.wallpaper.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.hd.video.wallpaper.App;
import com.hd.video.wallpaper.di.storage.Storage;
import com.hd.video.wallpaper.di.storage.database.AppDatabase;
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper;
import com.hd.video.wallpaper.services.worker.ClearDataWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.DownloadNotificationDataWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.FCMWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.LastTimeChangedWallpaperWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.LoggerWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.NotificationHashTagsWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.NotificationOnlineWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.NotificationTopTenDeviceWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.NotificationWorker_AssistedFactory;
import com.hd.video.wallpaper.services.worker.PeriodicWallpaperChangeWorker_AssistedFactory;
import com.hd.video.wallpaper.ui.appsuggestion.AppSuggestionFragment;
import com.hd.video.wallpaper.ui.appsuggestion.AppSuggestionViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.collection.CollectionFragment;
import com.hd.video.wallpaper.ui.collection.CollectionViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.config.ConfigFragment;
import com.hd.video.wallpaper.ui.details.DetailFragment;
import com.hd.video.wallpaper.ui.details.DetailViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.dialog.ConfirmDialogFragment;
import com.hd.video.wallpaper.ui.dialog.RatingDialog;
import com.hd.video.wallpaper.ui.dialog.TutorialDialog;
import com.hd.video.wallpaper.ui.editor.EditorFragment;
import com.hd.video.wallpaper.ui.editor.EditorViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.home.HomeFragment;
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment;
import com.hd.video.wallpaper.ui.list.ListWallpaperViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.main.MainActivity;
import com.hd.video.wallpaper.ui.main.MainViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.main.fragment.MainFragment;
import com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment;
import com.hd.video.wallpaper.ui.playlist.PlaylistFragment;
import com.hd.video.wallpaper.ui.playlist.PlaylistViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.request.RequestFragment;
import com.hd.video.wallpaper.ui.request.RequestViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.search.SearchFragment;
import com.hd.video.wallpaper.ui.search.SearchViewModel_AssistedFactory;
import com.hd.video.wallpaper.ui.settings.SettingsFragment;
import com.hd.video.wallpaper.ui.splash.SplashFragment;
import com.hd.video.wallpaper.ui.splash.SplashViewModel_AssistedFactory;

import app.wallpaper.di.component.module.NetworkModule;
import app.api.ApiConfig;
import app.api.ApiService;
import app.api.CacheInterceptor;
import app.cache.dao.CacheModelDao;
import app.data.prefs.AppPreferences;
import app.data.prefs.SharedAppPreferences;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Holds the application-scope singletons and the builders for the service and retained-activity
 * components; nested components reach these singletons through AppComponent.this, so every scope
 * below shares one instance of each.
 */
public final class AppComponent extends ApplicationComponentBase {

    /**
     * Provider fields are filled on first request without locking; a race can store two
     * SwitchingProviders with the same id, which behave alike because the id is their only state.
     */
    public volatile Provider<AppDatabase> appDatabaseProvider;
    public volatile Provider<ClearDataWorker_AssistedFactory> clearDataWorkerProvider;
    public volatile Provider<AppPreferences> localStorageProvider;
    public volatile Provider<ApiService> apiServiceProvider;
    public volatile Provider<DownloadNotificationDataWorker_AssistedFactory> downloadNotificationDataWorkerProvider;
    public volatile Provider<FCMWorker_AssistedFactory> fcmWorkerProvider;
    public volatile Provider<LastTimeChangedWallpaperWorker_AssistedFactory> lastTimeChangedWallpaperWorkerProvider;
    public volatile Provider<LoggerWorker_AssistedFactory> loggerWorkerProvider;
    public volatile Provider<NotificationHashTagsWorker_AssistedFactory> notificationHashTagsWorkerProvider;
    public volatile Provider<NotificationOnlineWorker_AssistedFactory> notificationOnlineWorkerProvider;
    public volatile Provider<NotificationTopTenDeviceWorker_AssistedFactory> notificationTopTenDeviceWorkerProvider;
    public volatile Provider<NotificationWorker_AssistedFactory> notificationWorkerProvider;
    public volatile Provider<PeriodicWallpaperChangeWorker_AssistedFactory> periodicWallpaperChangeWorkerProvider;

    // Single instances; a MemoizedSentinel marks one that is not created yet
    public volatile Object databaseName = new MemoizedSentinel();
    /**
     * Each field gets its own sentinel object, and that sentinel also serves as the lock while the
     * field is filled. Threads racing on one binding wait on the same monitor, and different
     * bindings don't block each other.
     */
    public volatile Object database = new MemoizedSentinel();
    /**
     * Holds the preference file name passed to SharedAppPreferences; it becomes "config" on first
     * use in createLocalStorageImpl.
     */
    public volatile Object configValue = new MemoizedSentinel();
    public volatile Object localStorage = new MemoizedSentinel();
    /**
     * Holds the ApiService built in SwitchingProvider case 4; it depends on the retrofit field
     * below being filled first.
     */
    public volatile Object apiClient = new MemoizedSentinel();
    public volatile Object cacheDao = new MemoizedSentinel();
    public volatile Object retrofit = new MemoizedSentinel();

    /**
     * The context this module provides is read as the application Context for the database, the
     * preferences and the Application lookup.
     */
    public final ApplicationContextModule applicationContextModule;
    public final NetworkModule networkModule;
    /**
     * Builds the AppDatabase in provideDatabase from the application context and the memoized
     * database name.
     */
    public final Storage storageModule;


    /**
     * Stores the modules as given, with no null checks; nothing is created until a provide method
     * or a provider's get() is first called.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, NetworkModule networkModule, Storage storageModule) {
        this.applicationContextModule = applicationContextModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void inject(App app) {
        // The worker factory wraps the map built now; its providers are stored in the fields
        // above, so a later call reuses the same provider objects.
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getHiltWorkerFactory());
        // Every injection target in this component receives this same preferences object, so the
        // App and the UI read and write through one instance.
        app.localStorage = provideLocalStorage();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private Map getHiltWorkerFactory() {
        // Presized for the ten entries put below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(10);
        Provider<ClearDataWorker_AssistedFactory> clearDataWorkerProvider = this.clearDataWorkerProvider;
        // Reuses the provider stored by an earlier call, so each call returns a map whose
        // providers have the same identity.
        if (clearDataWorkerProvider == null) {
            clearDataWorkerProvider = new SwitchingProvider<>(0);
            this.clearDataWorkerProvider = clearDataWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.ClearDataWorker", clearDataWorkerProvider);
        Provider<DownloadNotificationDataWorker_AssistedFactory> downloadNotificationDataWorkerProvider = this.downloadNotificationDataWorkerProvider;
        if (downloadNotificationDataWorkerProvider == null) {
            downloadNotificationDataWorkerProvider = new SwitchingProvider<>(2);
            this.downloadNotificationDataWorkerProvider = downloadNotificationDataWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.DownloadNotificationDataWorker", downloadNotificationDataWorkerProvider);
        Provider<FCMWorker_AssistedFactory> fcmWorkerProvider = this.fcmWorkerProvider;
        if (fcmWorkerProvider == null) {
            fcmWorkerProvider = new SwitchingProvider<>(5);
            this.fcmWorkerProvider = fcmWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.FCMWorker", fcmWorkerProvider);
        Provider<LastTimeChangedWallpaperWorker_AssistedFactory> lastTimeChangedWallpaperWorkerProvider = this.lastTimeChangedWallpaperWorkerProvider;
        if (lastTimeChangedWallpaperWorkerProvider == null) {
            lastTimeChangedWallpaperWorkerProvider = new SwitchingProvider<>(6);
            this.lastTimeChangedWallpaperWorkerProvider = lastTimeChangedWallpaperWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.LastTimeChangedWallpaperWorker", lastTimeChangedWallpaperWorkerProvider);
        Provider<LoggerWorker_AssistedFactory> loggerWorkerProvider = this.loggerWorkerProvider;
        if (loggerWorkerProvider == null) {
            loggerWorkerProvider = new SwitchingProvider<>(7);
            this.loggerWorkerProvider = loggerWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.LoggerWorker", loggerWorkerProvider);
        Provider<NotificationHashTagsWorker_AssistedFactory> notificationHashTagsWorkerProvider = this.notificationHashTagsWorkerProvider;
        if (notificationHashTagsWorkerProvider == null) {
            notificationHashTagsWorkerProvider = new SwitchingProvider<>(8);
            this.notificationHashTagsWorkerProvider = notificationHashTagsWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.NotificationHashTagsWorker", notificationHashTagsWorkerProvider);
        Provider<NotificationOnlineWorker_AssistedFactory> notificationOnlineWorkerProvider = this.notificationOnlineWorkerProvider;
        if (notificationOnlineWorkerProvider == null) {
            notificationOnlineWorkerProvider = new SwitchingProvider<>(9);
            this.notificationOnlineWorkerProvider = notificationOnlineWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.NotificationOnlineWorker", notificationOnlineWorkerProvider);
        Provider<NotificationTopTenDeviceWorker_AssistedFactory> notificationTopTenDeviceWorkerProvider = this.notificationTopTenDeviceWorkerProvider;
        if (notificationTopTenDeviceWorkerProvider == null) {
            notificationTopTenDeviceWorkerProvider = new SwitchingProvider<>(10);
            this.notificationTopTenDeviceWorkerProvider = notificationTopTenDeviceWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.NotificationTopTenDeviceWorker", notificationTopTenDeviceWorkerProvider);
        Provider<NotificationWorker_AssistedFactory> notificationWorkerProvider = this.notificationWorkerProvider;
        if (notificationWorkerProvider == null) {
            notificationWorkerProvider = new SwitchingProvider<>(11);
            this.notificationWorkerProvider = notificationWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.NotificationWorker", notificationWorkerProvider);
        Provider<PeriodicWallpaperChangeWorker_AssistedFactory> periodicWallpaperChangeWorkerProvider = this.periodicWallpaperChangeWorkerProvider;
        if (periodicWallpaperChangeWorkerProvider == null) {
            periodicWallpaperChangeWorkerProvider = new SwitchingProvider<>(12);
            this.periodicWallpaperChangeWorkerProvider = periodicWallpaperChangeWorkerProvider;
        }
        mapBuilder.put("com.hd.video.wallpaper.services.worker.PeriodicWallpaperChangeWorker", periodicWallpaperChangeWorkerProvider);
        // Each call builds a new map with ten entries, one per worker class.
        return mapBuilder.build();
    }

    /**
     * Double-checked locking: after the first fill, the unsynchronized read returns the built
     * database and no lock is taken. Only while the field still holds the sentinel do threads lock
     * on it and re-read, so a thread that waited finds the database and skips creation. Lock order
     * here is database, then databaseName inside provideDatabaseName.
     */
    public final AppDatabase provideDatabase() {
        Object object = database;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                // Re-read under the lock, since another thread may have filled the field while
                // this one waited.
                object = database;
                if (object instanceof MemoizedSentinel) {
                    Storage databaseModule = this.storageModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                    // A null context fails here with NullPointerException, before the storage
                    // module is asked for a database.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    object = databaseModule.provideDatabase(context, provideDatabaseName());
                    // Throws IllegalStateException if the field was already set to a different
                    // instance during creation, as a recursive call back into this method would
                    // cause; on a normal first fill it returns quietly.
                    DoubleCheck.reentrantCheck(database, object);
                    // The volatile write publishes the fully built database, so later readers see
                    // it without taking the lock.
                    database = object;
                }
            }
        }
        return (AppDatabase) object;
    }

    /**
     * Memoizes the fixed name "my_database.db" with the same locking pattern; every call returns
     * that one String.
     */
    public final String provideDatabaseName() {
        Object object = this.databaseName;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                object = this.databaseName;
                if (object instanceof MemoizedSentinel) {
                    Objects.requireNonNull(networkModule);
                    object = "my_database.db";
                    DoubleCheck.reentrantCheck(this.databaseName, "my_database.db");
                    this.databaseName = "my_database.db";
                }
            }
        }
        return (String) object;
    }

    /**
     * Produces one SharedAppPreferences instance built from the application context and the name
     * "config". It is shared by the App, the wallpaper service, the main activity, every fragment
     * injected here, and every factory through provider id 3.
     */
    public final AppPreferences provideLocalStorage() {
        Object object = localStorage;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                object = localStorage;
                if (object instanceof MemoizedSentinel) {
                    Storage storage = this.storageModule;
                    // Built while the localStorage lock is held; createLocalStorageImpl takes the
                    // configValue lock inside it, so the lock order is localStorage, then
                    // configValue.
                    SharedAppPreferences preferences = createLocalStorageImpl();
                    Objects.requireNonNull(storage);
                    Intrinsics.checkNotNullParameter(preferences, "pre");
                    DoubleCheck.reentrantCheck(localStorage, preferences);
                    localStorage = preferences;
                    object = preferences;
                }
            }
        }
        return (AppPreferences) object;
    }

    /**
     * Builds a new client on every call and stores none. Its only caller here is the Retrofit
     * creation in SwitchingProvider case 4, which runs while the retrofit field still holds the
     * sentinel, so in practice one client backs the single Retrofit.
     */
    public final OkHttpClient provideOkHttpClient() {
        ApiConfig apiConfig = ApiConfig.INSTANCE;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass calls through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The preferences are fetched before the DAO, so their locks are taken and released before
        // the cacheDao and database locks.
        AppPreferences preferences = provideLocalStorage();
        // The cache DAO is memoized inline in its own field. The first call builds the database
        // through provideDatabase and asks it for cacheDao(); a null DAO fails with
        // NullPointerException before anything is stored.
        Object object = cacheDao;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                object = cacheDao;
                if (object instanceof MemoizedSentinel) {
                    Storage storage = this.storageModule;
                    AppDatabase appDatabase = provideDatabase();
                    Objects.requireNonNull(storage);
                    Intrinsics.checkNotNullParameter(appDatabase, "database");
                    object = appDatabase.cacheDao();
                    Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(cacheDao, object);
                    cacheDao = object;
                }
            }
        }
        CacheModelDao dao = (CacheModelDao) object;
        // The cache interceptor gets the shared preferences and the memoized DAO, so it works
        // against the same data as the rest of the app.
        CacheInterceptor cacheInterceptor = new CacheInterceptor(preferences, dao);
        Intrinsics.checkNotNullParameter(loggingInterceptor, "interceptor");
        Intrinsics.checkNotNullParameter(cacheInterceptor, "request");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request before the cache interceptor and sees its response last.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(cacheInterceptor);
        builder.retryOnConnectionFailure(true);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Both timeouts are 30000 ms, which is 30 seconds. The builder validates the value and
        // converts it with the given unit.
        builder.readTimeout(30000L, unit);
        builder.connectTimeout(30000L, unit);
        OkHttpClient client = builder.build();
        // The second argument is only the message used if build() returned null.
        Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient.Builder()\n/\u2026NDS)\n            .build()");
        return client;
    }

    /**
     * Not memoized: each call creates a new SharedAppPreferences. provideLocalStorage calls it
     * once, while its field still holds the sentinel, which keeps the preferences single.
     */
    public final SharedAppPreferences createLocalStorageImpl() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        // The name "config" is memoized with the same double-checked pattern as the database name
        // and becomes the second constructor argument below.
        Object object = configValue;
        if (object instanceof MemoizedSentinel) {
            synchronized (object) {
                object = configValue;
                if (object instanceof MemoizedSentinel) {
                    Objects.requireNonNull(networkModule);
                    object = "config";
                    DoubleCheck.reentrantCheck(configValue, "config");
                    configValue = "config";
                }
            }
        }
        String s = (String) object;
        return new SharedAppPreferences(context, s);
    }

    /**
     * Each call returns a new builder, and every component built from it reads this component's
     * singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Each call returns a new builder; the retained component it builds keeps no state and reaches
     * the singletons here.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Returns the provider with id 4. Its get() returns the one ApiService and builds Retrofit,
     * the OkHttp client, the preferences and the database the first time.
     */
    public final Provider<ApiService> getApiServiceProvider() {
        Provider<ApiService> provider = this.apiServiceProvider;
        if (provider == null) {
            provider = new SwitchingProvider<>(4);
            this.apiServiceProvider = provider;
        }
        return provider;
    }

    /**
     * Returns the provider with id 1, whose get() returns the single database from
     * provideDatabase.
     */
    public final Provider<AppDatabase> getAppDatabaseProvider() {
        Provider<AppDatabase> provider = this.appDatabaseProvider;
        if (provider == null) {
            provider = new SwitchingProvider<>(1);
            this.appDatabaseProvider = provider;
        }
        return provider;
    }

    /**
     * Returns the provider with id 3, whose get() returns the single preferences instance from
     * provideLocalStorage.
     */
    public final Provider<AppPreferences> getLocalStorageProvider() {
        Provider<AppPreferences> provider = this.localStorageProvider;
        if (provider == null) {
            provider = new SwitchingProvider<>(3);
            this.localStorageProvider = provider;
        }
        return provider;
    }

    // Creates the binding selected by id each time get() is called
    public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Ids 1, 3 and 4 return the memoized singletons, so the same object comes back each
            // time; the other ids build a new worker factory on every get().
            switch (id) {
                case 0:
                    // Factories receive providers rather than instances, so nothing behind them is
                    // built here; the database is created only when get() is called on that
                    // provider.
                    return (T) new ClearDataWorker_AssistedFactory(AppComponent.this.getAppDatabaseProvider());
                case 1:
                    return (T) AppComponent.this.provideDatabase();
                case 2:
                    return (T) new DownloadNotificationDataWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider(), AppComponent.this.getApiServiceProvider());
                case 3:
                    return (T) AppComponent.this.provideLocalStorage();
                // Builds the API service with two nested double-checked blocks: the apiClient lock
                // is held while Retrofit is filled under its own lock, then the service is created
                // once and stored. Lock order from here is apiClient, retrofit, then localStorage,
                // configValue, cacheDao, database and databaseName through provideOkHttpClient.
                case 4: {
                    Object object = AppComponent.this.apiClient;
                    if (object instanceof MemoizedSentinel) {
                        synchronized (object) {
                            object = AppComponent.this.apiClient;
                            if (object instanceof MemoizedSentinel) {
                                Object retrofitObject = AppComponent.this.retrofit;
                                if (retrofitObject instanceof MemoizedSentinel) {
                                    synchronized (retrofitObject) {
                                        retrofitObject = AppComponent.this.retrofit;
                                        if (retrofitObject instanceof MemoizedSentinel) {
                                            // Retrofit comes from a static NetworkModule method
                                            // and wraps the client built just now.
                                            retrofitObject = NetworkModule.provideRetrofit(AppComponent.this.provideOkHttpClient());
                                            DoubleCheck.reentrantCheck(AppComponent.this.retrofit, retrofitObject);
                                            AppComponent.this.retrofit = retrofitObject;
                                        }
                                    }
                                }
                                Retrofit retrofitClient = (Retrofit) retrofitObject;
                                ApiConfig apiConfig = ApiConfig.INSTANCE;
                                Intrinsics.checkNotNullParameter(retrofitClient, "retrofit");
                                // retrofit.create returns an implementation of the ApiService
                                // interface whose calls go through the Retrofit instance and its
                                // OkHttp client.
                                Object service = retrofitClient.create(ApiService.class);
                                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiClient::class.java)");
                                object = (ApiService) service;
                                DoubleCheck.reentrantCheck(AppComponent.this.apiClient, object);
                                AppComponent.this.apiClient = object;
                            }
                        }
                    }
                    return (T) object;
                }
                case 5:
                    return (T) new FCMWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider(), AppComponent.this.getApiServiceProvider());
                case 6:
                    return (T) new LastTimeChangedWallpaperWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider());
                case 7:
                    return (T) new LoggerWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider());
                case 8:
                    return (T) new NotificationHashTagsWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider(), AppComponent.this.getApiServiceProvider(), AppComponent.this.getAppDatabaseProvider());
                case 9:
                    return (T) new NotificationOnlineWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider(), AppComponent.this.getApiServiceProvider());
                case 10:
                    return (T) new NotificationTopTenDeviceWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider());
                case 11:
                    return (T) new NotificationWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider());
                case 12:
                    return (T) new PeriodicWallpaperChangeWorker_AssistedFactory(AppComponent.this.getLocalStorageProvider(), AppComponent.this.getAppDatabaseProvider());
                default:
                    // Any id outside 0 to 12 throws AssertionError carrying the id; every id
                    // passed to this class here falls in that range.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Each build() returns a new retained component; the builder takes no inputs.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder() {
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent();
        }
    }

    /**
     * Carries no fields of its own; the activity components it builds reach the application
     * singletons through AppComponent.this.
     */
    public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public ActivityRetainedComponent() {
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        /**
         * activity(...) must be called before build(): a null activity throws NullPointerException
         * at once, and build() without one throws IllegalStateException.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponent(activity);
            }
        }

        /**
         * One exists per activity and keeps its own view model provider fields. The factories
         * those providers make draw on the application-level singletons, so all activities share
         * one database, preferences object and API service.
         */
        public final class ActivityComponent extends ActivityComponentBase {
            public volatile Provider<MainFragmentViewModel_AssistedFactory> mainFragmentViewModelProvider;
            public volatile Provider<SplashViewModel_AssistedFactory> splashViewModelProvider;
            public volatile Provider<MainViewModel_AssistedFactory> mainViewModelProvider;
            public volatile Provider<SearchViewModel_AssistedFactory> searchViewModelProvider;
            public volatile Provider<AppSuggestionViewModel_AssistedFactory> addViewModelProvider;
            public volatile Provider<EditorViewModel_AssistedFactory> editorViewModelProvider;
            public volatile Provider<CollectionViewModel_AssistedFactory> collectionViewModelProvider;
            public volatile Provider<DetailViewModel_AssistedFactory> detailViewModelProvider;
            public volatile Provider<ListWallpaperViewModel_AssistedFactory> listWallpaperViewModelProvider;
            public volatile Provider<RequestViewModel_AssistedFactory> requestViewModelProvider;
            public volatile Provider<PlaylistViewModel_AssistedFactory> playlistViewModelProvider;
            public final Activity activity;

            public ActivityComponent(Activity activity) {
                this.activity = activity;
            }


            @Override
            public void inject(MainActivity mainActivity) {
                // Either call may build its singleton on first use; the database call comes first,
                // so its locks are taken before those of the preferences.
                mainActivity.database = provideDatabase();
                mainActivity.localStorage = provideLocalStorage();
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                // Wraps the view model map in a factory bound to this activity and the
                // Application; the returned set holds exactly one factory.
                return Collections.singleton(ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, getApplicationContext(), ActivityComponent.this.getHiltViewModelFactoryMap()));
            }

            private Application getApplicationContext() {
                // The module's context is reduced to getApplicationContext() and cast, which
                // throws ClassCastException unless that context is an Application.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getApplicationContext();
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            }

            @SuppressWarnings({"rawtypes", "unchecked"})
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getHiltViewModelFactoryMap() {

                // Presized for the eleven entries put below.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(11);

                Provider<AppSuggestionViewModel_AssistedFactory> addFragmentViewModelProvider = this.addViewModelProvider;
                // Stored on first call, so later calls and every fragment of this activity reuse
                // this provider object.
                if (addFragmentViewModelProvider == null) {
                    addFragmentViewModelProvider = new SwitchingProvider<>(0);
                    this.addViewModelProvider = addFragmentViewModelProvider;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.appsuggestion.AppSuggestionViewModel", addFragmentViewModelProvider);

                Provider<CollectionViewModel_AssistedFactory> collectionViewModelProvider = this.collectionViewModelProvider;
                if (collectionViewModelProvider == null) {
                    collectionViewModelProvider = new SwitchingProvider<>(1);
                    this.collectionViewModelProvider = collectionViewModelProvider;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.collection.CollectionViewModel", collectionViewModelProvider);


                Provider<DetailViewModel_AssistedFactory> detailViewModelProvider1 = detailViewModelProvider;
                if (detailViewModelProvider1 == null) {
                    detailViewModelProvider1 = new SwitchingProvider<>(2);
                    detailViewModelProvider = detailViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.details.DetailViewModel", detailViewModelProvider1);


                Provider<EditorViewModel_AssistedFactory> editorViewModelProvider1 = this.editorViewModelProvider;
                if (editorViewModelProvider1 == null) {
                    editorViewModelProvider1 = new SwitchingProvider<>(3);
                    this.editorViewModelProvider = editorViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.editor.EditorViewModel", editorViewModelProvider1);

                Provider<ListWallpaperViewModel_AssistedFactory> listWallpaperViewModelProvider1 = this.listWallpaperViewModelProvider;
                if (listWallpaperViewModelProvider1 == null) {
                    listWallpaperViewModelProvider1 = new SwitchingProvider<>(4);
                    this.listWallpaperViewModelProvider = listWallpaperViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.list.ListWallpaperViewModel", listWallpaperViewModelProvider1);

                Provider<MainFragmentViewModel_AssistedFactory> fragmentViewModelProvider1 = this.mainFragmentViewModelProvider;
                if (fragmentViewModelProvider1 == null) {
                    fragmentViewModelProvider1 = new SwitchingProvider<>(5);
                    this.mainFragmentViewModelProvider = fragmentViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.main.fragment.MainFragmentViewModel", fragmentViewModelProvider1);

                Provider<MainViewModel_AssistedFactory> mainViewModelProvider1 = this.mainViewModelProvider;
                if (mainViewModelProvider1 == null) {
                    mainViewModelProvider1 = new SwitchingProvider<>(6);
                    this.mainViewModelProvider = mainViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.main.MainViewModel", mainViewModelProvider1);

                Provider<PlaylistViewModel_AssistedFactory> playlistViewModelProvider1 = this.playlistViewModelProvider;
                if (playlistViewModelProvider1 == null) {
                    playlistViewModelProvider1 = new SwitchingProvider<>(7);
                    this.playlistViewModelProvider = playlistViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.playlist.PlaylistViewModel", playlistViewModelProvider1);

                Provider<RequestViewModel_AssistedFactory> requestViewModelProvider1 = this.requestViewModelProvider;
                if (requestViewModelProvider1 == null) {
                    requestViewModelProvider1 = new SwitchingProvider<>(8);
                    this.requestViewModelProvider = requestViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.request.RequestViewModel", requestViewModelProvider1);

                Provider<SearchViewModel_AssistedFactory> searchViewModelProvider1 = this.searchViewModelProvider;
                if (searchViewModelProvider1 == null) {
                    searchViewModelProvider1 = new SwitchingProvider<>(9);
                    this.searchViewModelProvider = searchViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.search.SearchViewModel", searchViewModelProvider1);

                Provider<SplashViewModel_AssistedFactory> splashViewModelProvider1 = this.splashViewModelProvider;
                if (splashViewModelProvider1 == null) {
                    splashViewModelProvider1 = new SwitchingProvider<>(10);
                    this.splashViewModelProvider = splashViewModelProvider1;
                }
                mapBuilder.put("com.hd.video.wallpaper.ui.splash.SplashViewModel", splashViewModelProvider1);
                // Each call builds a new map, but the providers in it are the ones stored in this
                // component's fields.
                return mapBuilder.build();
            }

            // Creates the view model factory selected by id each time get() is called
            public final class SwitchingProvider<T> implements Provider<T> {
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Every case returns a new factory on each get(). The factories receive
                    // providers, so the singletons behind them are built when get() is called on
                    // those providers, not here.
                    switch (id) {
                        case 0:
                            return (T) new AppSuggestionViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider());
                        case 1:
                            return (T) new CollectionViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider());
                        case 2:
                            // Argument order differs between factories: here the database provider
                            // comes before the preferences provider, while other cases pass
                            // preferences first. Each list must match its factory's constructor.
                            return (T) new DetailViewModel_AssistedFactory(
                                    AppComponent.this.getApiServiceProvider(),
                                    AppComponent.this.getAppDatabaseProvider(),
                                    AppComponent.this.getLocalStorageProvider()
                            );
                        case 3:
                            return (T) new EditorViewModel_AssistedFactory(AppComponent.this.getLocalStorageProvider());
                        case 4:
                            return (T) new ListWallpaperViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider(), AppComponent.this.getAppDatabaseProvider());
                        case 5:
                            return (T) new MainFragmentViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider(), AppComponent.this.getAppDatabaseProvider());
                        case 6:
                            return (T) new MainViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider(), AppComponent.this.getAppDatabaseProvider());
                        case 7:
                            // Playlist takes the database and the preferences providers but no API
                            // service.
                            return (T) new PlaylistViewModel_AssistedFactory(AppComponent.this.getAppDatabaseProvider(), AppComponent.this.getLocalStorageProvider());
                        case 8:
                            return (T) new RequestViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider());
                        case 9:
                            return (T) new SearchViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider(), AppComponent.this.getAppDatabaseProvider());
                        case 10:
                            return (T) new SplashViewModel_AssistedFactory(AppComponent.this.getApiServiceProvider(), AppComponent.this.getLocalStorageProvider(), AppComponent.this.getAppDatabaseProvider());
                        default:
                            // Any id outside 0 to 10 throws AssertionError carrying the id.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Each call returns a new builder for one fragment inside this activity component.
             */
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * fragment(...) must be called before build(): a null fragment throws
             * NullPointerException at once, and build() without one throws IllegalStateException.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

                public Fragment fragment;

                public FragmentComponentBuilder() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentComponent(fragment);
                }
            }

            /**
             * Tied to one fragment and to the ActivityComponent that built it, whose map and
             * Application it reuses.
             */
            public final class FragmentComponent extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponent(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    // Uses the enclosing activity component's map, so a fragment's view models
                    // come from the same provider fields as its activity's.
                    return Collections.singleton(ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ActivityComponent.this.getApplicationContext(), ActivityComponent.this.getHiltViewModelFactoryMap()));
                }

                /**
                 * Every inject overload here that sets a field assigns the one shared preferences
                 * instance, so all screens see the same settings object.
                 */
                @Override
                public void inject(CollectionFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(HomeFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(EditorFragment fragment) {
                }

                @Override
                public void inject(SearchFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(ListWallpaperFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(SplashFragment fragment) {
                }

                @Override
                public void inject(PlaylistFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(PersonalizationFragment fragment) {
                }

                @Override
                public void inject(DetailFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(AppSuggestionFragment fragment) {
                }

                @Override
                public void inject(MainFragment fragment) {
                    fragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(ConfirmDialogFragment dialog) {
                    dialog.storage = provideLocalStorage();
                }


                @Override
                public void inject(SettingsFragment settingsFragment) {
                    settingsFragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(RequestFragment requestFragment) {
                    requestFragment.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(TutorialDialog tutorialDialog) {
                    tutorialDialog.localStorage = provideLocalStorage();
                }

                @Override
                public void inject(RatingDialog ratingDialog) {
                    ratingDialog.localStorage = provideLocalStorage();
                }


                @Override
                public void inject(ConfigFragment configFragment) {
                    configFragment.localStorage = provideLocalStorage();
                }
            }
        }
    }

    /**
     * service(...) must be called before build(): a null service throws NullPointerException at
     * once, and build() without one throws IllegalStateException.
     */
    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public ServiceComponentBuilder() {
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponent(service);
        }
    }

    /**
     * Its only injection target is the live wallpaper service.
     */
    public final class ServiceComponent extends ServiceComponentBase {

        public ServiceComponent(Service service) {
        }

        @Override
        public void inject(LiveWallpaper service) {
            // The wallpaper service gets the same preferences instance as the activity and
            // fragments, so a value written on one side is read from that same object on the
            // other.
            service.localStorage = provideLocalStorage();
        }
    }

}
