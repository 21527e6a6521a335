/*
 * Assembles the application's object graph and injects the Lorvotro application from it. The
 * constructor builds every provider up front. Each one is handed the providers it depends on, and
 * those marked DoubleCheck or SingleCheck then give out one cached object, while the rest leave
 * caching to their own factory. The static helpers and the create methods build analytics, BI and
 * threading objects from those providers on each call. inject then uses them to fill the
 * application's injector, lifecycle listener, preferences, BI analytics and worker factory. The
 * constructor has to finish before inject runs, because inject reads the fields it assigns.
 */
package com.lorvotro.mobile;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import com.rudderstack.android.sdk.core.RudderClient;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.AnalyticsModule;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.bi.BiAnalytics;
import com.lorvotro.bi.BiAnalyticsModule_Companion_ProvideBiDebugViewFactory;
import com.lorvotro.bi.BiAnalytics_Factory;
import com.lorvotro.bi.entity.BiDatabase;
import com.lorvotro.bi.entity.BiDatabaseModule_ProvideBiDataDaoFactory;
import com.lorvotro.bi.entity.BiDatabaseModule_ProvideBiEventDaoFactory;
import com.lorvotro.bi.entity.BiDatabaseModule_ProvideDatabaseFactory;
import com.lorvotro.bi.entity.BiDatabaseModule_ProvideSessionDaoFactory;
import com.lorvotro.bi.network.BiApiService;
import com.lorvotro.bi.network.BiNetworkModule;
import com.lorvotro.bi.network.BiNetworkModule_ProvideBiApiServiceFactory;
import com.lorvotro.bi.repository.BiEventRepositoryImp;
import com.lorvotro.bi.repository.BiEventRepositoryImp_Factory;
import com.lorvotro.common.util.CommonUtilListener;
import com.lorvotro.core.common.data.location.LocationDataFactory;
import com.lorvotro.core.common.data.preferences.AppPreferences;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.data.datasource.notifications.NotificationDataSourceFactory;
import com.lorvotro.data.datasource.postad.PostAdProvidersFactory;
import com.lorvotro.data.datasource.serp.SerpDataSourceFactory;
import com.lorvotro.data.datasource.staticdata.SmartStaticDataSourceFactory;
import com.lorvotro.data.network.chat.ChatDependenciesFactory;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import com.lorvotro.presentation.ui.debug.DebugActivity;
import adapter.ProviderAdapter;
import analytics.BiAnalyticsTracker;
import analyticsconfig.AnalyticsConfigBuilder;
import app.analytics2.AnalyticsRequestBuilder;
import app.attribute.ProviderSwitchFactory;
import usecase.auth.ChatProviderBinder;
import app.camera.UserSessionProviderFactory;
import app.chat.usecase2.MessageProviderFactory;
import config.usecases.LazyProvider;
import app.defaults.DaoProvider;
import app.defaults.ImageCacheProviderFactory;
import app.factory.ChatMessageTypes;
import app.factory.ProvidersFactory;
import analytics2.FirebaseAnalyticsTracker;
import features.FeatureFlags;
import formusecase.FormUseCaseProvider;
import repositories.NotificationRepository;
import provider.RepositoryProviderFactory;
import analytics4.RudderAnalyticsTracker;
import app.rx.CompletableThreadTransformer;
import app.search.UseCaseFactory;
import sink.AnalyticsEventSink;
import storage.ProviderStorage;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Application-wide dependency graph that wires every provider and injects the {@link Lorvotro} application.
 */
public final class AppComponent implements LorvotroComponent {
    /**
     * A reference to this same component, so the ProviderFactory and ActivityComponentProvider
     * instances and any other code holding the component reach one graph.
     */
    public final AppComponent component = this;
    /**
     * Kept from the constructor argument so that createEventDispatcher can call provideAnalytics
     * on the same module that analyticsBaseProvider, rudderClientProvider and analyticsTracker
     * were built from.
     */
    public final AnalyticsModule analyticsModule;
    /**
     * These six ProviderFactory fields and the ActivityComponentProvider below are the seven
     * values of the map that createActivityInjector builds. Each is constructed with this
     * component before any later field is assigned.
     */
    public final ProviderFactory mainActivityInjector;
    public final ProviderFactory activityBindingInjector;
    public final ProviderFactory logViewActivityInjector;
    public final ProviderFactory playerInjector;
    public final ProviderFactory activeServiceInjector;
    public final ActivityComponentProvider notificationsPanelInjector;
    public final ProviderFactory notificationsInjector;
    /**
     * Hands back the Lorvotro instance passed to the constructor on every get.
     */
    public final dagger.internal.Factory lorvotroInstanceFactory;
    public final Provider applicationProvider;
    public final FormUseCaseProvider applicationWrapper;
    /**
     * Like every field here declared as plain Provider, this holds a DoubleCheck or SingleCheck
     * wrapper. A field declared with a concrete factory type such as DaoProvider, ProvidersFactory
     * or ChatProviderFactory holds the bare factory, so whether its get returns a shared object is
     * up to that factory.
     */
    public final Provider preferencesProvider;
    public final Provider constantProviderA;
    public final Provider constantProviderB;
    public final Provider deviceInfoProvider;
    /**
     * A bare factory over preferencesProvider. Its input is memoized, but this wrapper adds no
     * caching of its own.
     */
    public final ProvidersFactory preferenceHelperProvider;
    public final Provider notificationsDataSourceProvider;
    public final Provider paymentsUseCaseProvider;
    /**
     * This is the source behind configProvider, biApiServiceProvider and the many SingleCheck
     * config providers further down.
     */
    public final ConfigProvidersFactory configDataSource;
    public final Provider configProvider;
    public final Provider networkClientProvider;
    public final DaoProvider httpClientProvider;
    public final DaoProvider httpClientBProvider;
    public final ProvidersFactory gsonProvider;
    /**
     * Memoized, so the BI API service is created at most once. It reads configDataSource only at
     * that first creation.
     */
    public final Provider biApiServiceProvider;
    /**
     * One BI database is shared by the session, data and event DAO factories, and by
     * createBiEventRepository.
     */
    public final Provider biDatabaseProvider;
    /**
     * The three BI DAO factories are not wrapped. Each get asks the memoized database for its DAO
     * again.
     */
    public final BiDatabaseModule_ProvideSessionDaoFactory biSessionDaoProvider;
    public final BiDatabaseModule_ProvideBiDataDaoFactory biDataDaoProvider;
    public final BiEventRepositoryImp_Factory biEventRepositoryFactory;
    /**
     * Wraps the BiAnalytics_Factory built in the constructor together with preferences. It reaches
     * analytics only through analyticsTracker, while inject and createEventDispatcher build
     * BiAnalytics directly with createBiAnalytics.
     */
    public final DependencyFactory biAnalyticsProvider;
    public final Provider analyticsBaseProvider;
    public final ProvidersFactory analyticsStoreProvider;
    public final Provider rudderClientProvider;
    /**
     * Not memoized. It is passed to the chat dependencies, the ad details provider and the search
     * results provider.
     */
    public final ModuleProviderFactory analyticsTracker;
    public final Provider constantProviderC;
    public final Provider remoteConfigProvider;
    public final Provider chatRepositoryProvider;
    public final Provider chatConfigProvider;
    public final Provider chatSocketProvider;
    public final ChatProviderFactory chatModuleFactory;
    public final MessageProviderFactory chatMessagesProvider;
    public final MessageProviderFactory chatAttachmentsProvider;
    public final DaoProvider notificationsCacheProvider;
    public final Provider notificationsSyncProvider;
    public final ProvidersFactory adsCacheProvider;
    public final DaoProvider adsCacheSecondProvider;
    public final RepositoryProviderFactory adsRepositoryProvider;
    public final Provider searchRepositoryProvider;
    public final Provider locationProvider;
    public final Provider appSettingsProvider;
    public final DaoProvider bannerCacheProvider;
    public final ProvidersFactory categoryCacheProvider;
    public final DaoProvider adCacheProvider;
    public final DaoProvider userCacheProvider;
    public final DaoProvider favoriteCacheProvider;
    public final DaoProvider recentCacheProvider;
    public final DaoProvider draftCacheProvider;
    public final DaoProvider filterCacheProvider;
    public final DaoProvider sortCacheProvider;
    public final DaoProvider regionCacheProvider;
    public final DaoProvider cityCacheProvider;
    public final DaoProvider districtCacheProvider;
    public final ProvidersFactory metadataProvider;
    public final ImageCacheProviderFactory imageCacheProvider;
    public final DaoProvider pricingCacheProvider;
    public final DaoProvider promotionCacheProvider;
    public final Provider staticDataProvider;
    public final Provider staticDataRepositoryProvider;
    public final Provider localeProvider;
    public final Provider staticLocationProvider;
    public final DaoProvider mediaCacheProvider;
    public final Provider pushTokenProvider;
    public final Provider userSessionProvider;
    public final Provider userSessionRepositoryProvider;
    /**
     * The ChatProviderFactory slots from here on are built from an int alone and take no provider
     * from this graph. They are not cached either.
     */
    public final ChatProviderFactory chatSlotX0;
    public final ChatProviderFactory chatSlotY0;
    public final Provider provideZ0;
    public final Provider provideA0;
    public final Provider provideB0;
    public final ChatProviderFactory chatSlotC0;
    public final Provider provideD0;
    public final DaoProvider cacheE0;
    /**
     * The same factory object is kept here bare and, below, memoized as provideG0. Code that
     * receives this field gets from the factory directly, while code that receives provideG0
     * shares one cached object.
     */
    public final ChatObjectFactory chatDataSource;
    public final Provider provideG0;
    public final Provider provideH0;
    public final ChatProviderFactory chatSlotI0;
    public final Provider provideJ0;
    public final Provider provideK0;
    public final Provider provideL0;
    public final ChatProviderFactory chatSlotM0;
    public final Provider provideN0;
    public final Provider provideO0;
    /**
     * A bare UseCaseFactory over the bare adsRepositoryProvider, so neither layer caches. It feeds
     * provideQ0, provideB1 and analyticsEventsProvider.
     */
    public final UseCaseFactory cacheP0;
    public final Provider provideQ0;
    public final ChatProviderFactory chatSlotR0;
    public final Provider provideS0;
    public final Provider provideT0;
    public final Provider provideU0;
    public final ChatProviderFactory chatSlotV0;
    public final Provider provideW0;
    public final Provider provideX0;
    public final ChatProviderFactory chatSlotY0B;
    public final Provider provideZ0B;
    public final Provider addetailsProvider;
    public final Provider provideB1;
    public final ChatProviderFactory chatSlotC1;
    public final Provider provideD1;
    public final Provider serpProvider;
    public final Provider provideF1;
    public final Provider provideG1;
    public final Provider provideH1;
    /**
     * Left bare. analyticsEventsProvider and chatServiceProvider both receive this same
     * LazyProvider, and it reads the memoized provideH1 and userSessionProvider.
     */
    public final LazyProvider provideI1;
    public final Provider analyticsEventsProvider;
    public final ChatProviderFactory chatSlotK1;
    public final ChatProviderFactory chatSlotL1;
    public final Provider provideM1;
    public final Provider provideN1;
    public final Provider provideO1;
    public final Provider provideP1;
    public final Provider provideQ1;
    public final ChatProviderFactory chatSlotR1;
    public final ChatProviderFactory chatSlotS1;
    /**
     * A bare factory whose input, searchRepositoryProvider, is memoized.
     */
    public final DataProviderFactory searchProvider;
    public final ChatProviderFactory chatSlotU1;
    public final ChatProviderFactory chatSlotV1;
    public final ChatProviderFactory chatSlotW1;
    public final ChatProviderFactory chatSlotX1;
    public final ChatProviderFactory chatSlotY1;
    public final Provider provideZ1;
    public final ChatProviderFactory chatSlotA1;
    public final ChatProviderFactory chatSlotB1;
    public final Provider provideC1;
    public final ChatProviderFactory chatSlotD1;
    public final Provider provideE1;
    public final ProvidersFactory cacheF1;
    public final Provider addetailsDataSource;
    public final Provider provideH1B;
    public final Provider provideI1B;
    public final Provider chatDataSourceProvider;
    public final Provider chatServiceProvider;
    public final ChatProviderFactory chatSlotL1B;
    public final ChatProviderFactory chatSlotM1;
    public final ChatProviderFactory chatSlotN1;
    public final ChatProviderFactory chatSlotO1;
    public final Provider provideP1B;
    public final Provider provideQ1B;
    public final Provider provideR1;
    public final ChatProviderFactory chatSlotS1B;
    public final ChatProviderFactory chatSlotT1;
    public final ChatProviderFactory chatSlotU1B;
    public final ChatProviderFactory chatSlotV1B;
    public final Provider provideW1;
    public final Provider provideX1;
    public final Provider provideY1;
    public final ChatProviderFactory chatSlotZ1;
    public final ChatProviderFactory chatSlotA2;
    public final ChatProviderFactory chatSlotB2;
    public final ChatProviderFactory chatSlotC2;
    public final ChatProviderFactory chatSlotD2;
    public final ChatProviderFactory chatSlotE2;
    public final ChatProviderFactory chatSlotF2;
    public final ChatProviderFactory chatSlotG2;
    public final ChatProviderFactory chatSlotH2;
    public final Provider provideI2;
    public final Provider provideJ2;
    public final ChatProviderFactory chatSlotK2;
    public final Provider provideL2;
    public final Provider provideM2;
    public final Provider provideN2;
    public final ChatProviderFactory chatSlotO2;
    public final ChatProviderFactory chatSlotP2;
    public final Provider provideQ2;
    public final Provider provideR2;
    public final Provider provideS2;
    public final ChatProviderFactory chatSlotT2;
    public final Provider provideU2;
    public final Provider provideV2;
    public final Provider provideW2;
    public final ChatProviderFactory chatSlotX2;
    public final ChatProviderFactory chatSlotY2;
    public final ChatProviderFactory chatSlotZ2;
    public final Provider provideA2;
    public final Provider provideB2;
    public final Provider provideC2;
    public final ChatProviderFactory chatSlotD2B;
    public final ChatProviderFactory chatSlotE2B;
    public final Provider provideF2;
    public final Provider provideG2;
    public final Provider provideH2;
    public final ChatProviderFactory chatSlotI2;
    public final Provider provideJ2B;
    public final ChatProviderFactory chatSlotK2B;
    public final ChatProviderFactory chatSlotL2;
    public final ChatProviderFactory chatSlotM2;
    public final Provider provideN2B;
    public final Provider provideO2;
    public final Provider provideP2;
    public final ChatProviderFactory chatSlotQ2;
    public final ChatProviderFactory chatSlotR2;
    public final ChatProviderFactory chatSlotS2;
    public final Provider provideT2;
    public final Provider provideU2B;
    public final ChatProviderFactory chatSlotV2;
    public final ChatProviderFactory chatSlotW2;
    public final ChatProviderFactory chatSlotX2B;
    public final ChatProviderFactory chatSlotY2B;
    public final ChatProviderFactory chatSlotZ2B;
    public final ChatProviderFactory chatSlotA3;
    public final Provider provideB3;
    public final ChatProviderFactory chatSlotC3;
    public final Provider provideD3;
    public final ChatProviderFactory chatSlotE3;
    public final ChatProviderFactory chatSlotF3;
    public final ChatProviderFactory chatSlotG3;
    public final ChatProviderFactory chatSlotH3;
    public final ChatProviderFactory chatSlotI3;
    public final ChatProviderFactory chatSlotJ3;
    public final ChatProviderFactory chatSlotK3;
    public final Provider provideL3;
    public final Provider provideM3;
    public final Provider provideN3;
    public final ChatProviderFactory chatSlotO3;
    public final Provider provideP3;
    public final Provider provideQ3;
    public final Provider provideR3;
    public final ChatProviderFactory chatSlotS3;
    public final ChatProviderFactory chatSlotT3;
    public final ChatProviderFactory chatSlotU3;
    public final ChatProviderFactory chatSlotV3;
    public final Provider provideW3;
    public final Provider provideX3;
    public final Provider postAdDataSource;
    public final Provider provideZ3;
    public final ChatProviderFactory chatSlotA3B;
    public final ChatProviderFactory chatSlotB3;
    public final ChatProviderFactory chatSlotC3B;
    public final Provider provideD3B;
    public final Provider provideE3;
    public final Provider provideF3;
    public final ChatProviderFactory chatSlotG3B;
    public final ChatProviderFactory chatSlotH3B;
    public final ChatProviderFactory chatSlotI3B;
    public final ChatProviderFactory chatSlotJ3B;
    public final ChatProviderFactory chatSlotK3B;
    public final Provider provideL3B;
    public final Provider provideM3B;
    public final Provider provideN3B;
    public final Provider provideO3;
    public final Provider provideP3B;
    public final Provider postAdDataSourceB;
    public final Provider provideR3B;
    public final Provider provideS3;
    public final Provider provideT3;
    public final Provider provideU3;
    public final Provider provideV3;
    public final Provider provideW3B;
    public final Provider provideX3B;
    public final Provider provideY3;
    public final Provider provideZ3B;
    public final Provider provideA4;
    public final Provider provideB4;
    public final Provider provideC4;
    public final Provider provideD4;
    public final Provider provideE4;
    public final Provider provideF4;
    public final ChatProviderFactory chatSlotG4;
    public final ChatProviderFactory chatSlotH4;
    public final Provider provideI4;
    public final ChatProviderFactory chatSlotJ4;
    public final ChatProviderFactory chatSlotK4;
    public final ChatProviderFactory chatSlotL4;
    public final ChatProviderFactory chatSlotM4;
    public final ChatProviderFactory chatSlotN4;
    public final ChatProviderFactory chatSlotO4;
    public final ChatProviderFactory chatSlotP4;
    public final ChatProviderFactory chatSlotQ4;
    public final ChatProviderFactory chatSlotR4;
    public final ChatProviderFactory chatSlotS4;
    public final ChatProviderFactory chatSlotT4;
    public final Provider provideU4;
    public final Provider provideV4;
    public final Provider provideW4;
    public final ChatProviderFactory chatSlotX4;
    public final ChatProviderFactory chatSlotY4;
    public final ChatProviderFactory chatSlotZ4;

    /** The application's graph, once built (the older chat service hands its connection on to its chat). */
    private static volatile AppComponent current;

    /**
     * Returns null until an AppComponent has been constructed. Each later construction replaces
     * the value, so callers see the most recently created graph.
     */
    public static AppComponent current() {
        return current;
    }

    /**
     * Java's definite assignment rule does not let a blank final field be read by simple name
     * before it is assigned. Each provider therefore has to be created after the providers it
     * takes, and moving a line above one of its inputs fails to compile. The local variables
     * follow the same order.
     */
    public AppComponent(AnalyticsModule analyticsModule, BiNetworkModule module, Lorvotro lorvotro) {
        // The static is set before any field is assigned, so current() returns this instance from
        // the start of construction.
        current = this;
        this.analyticsModule = analyticsModule;
        // The injector factories receive this component while its other fields are still
        // unassigned. Any field they read through it is only set once the constructor has
        // finished, and inject and createActivityInjector run after that.
        mainActivityInjector = new ProviderFactory(this, 0);
        activityBindingInjector = new ProviderFactory(this, 1);
        logViewActivityInjector = new ProviderFactory(this, 2);
        playerInjector = new ProviderFactory(this, 3);
        activeServiceInjector = new ProviderFactory(this, 4);
        // It takes only the component, unlike the ProviderFactory injectors, which also take an
        // int.
        notificationsPanelInjector = new ActivityComponentProvider(this);
        notificationsInjector = new ProviderFactory(this, 5);
        lorvotroInstanceFactory = InstanceFactory.create(lorvotro);
        // Memoizing a constant instance changes nothing about the value. Every consumer of
        // applicationProvider receives the same Lorvotro object passed to the constructor.
        applicationProvider = DoubleCheck.provider(lorvotroInstanceFactory);
        // A bare wrapper over the application provider. preferencesProvider and deviceInfoProvider
        // are built on top of it.
        applicationWrapper = new FormUseCaseProvider(applicationProvider, 15);
        // Memoized, so every get returns the same AppPreferences object. That is why the three
        // separate get calls in createEventDispatcher, and the two in inject, all see one
        // preferences store.
        preferencesProvider = DoubleCheck.provider(new FeatureFlags(applicationWrapper, 1));
        // SingleCheck can call its delegate more than once if several threads reach it first at
        // the same time. After that it keeps one value. It is used for these constant chat types,
        // where a repeated call yields the same constant.
        constantProviderA = SingleCheck.provider(ChatMessageTypes.chatTypeTwo);
        constantProviderB = SingleCheck.provider(ChatMessageTypes.chatTypeThree);
        // The device info object comes from both the wrapped application and the application
        // itself. It is memoized, and createBiAnalytics and createEventDispatcher read it as a
        // CommonUtilListener.
        deviceInfoProvider = DoubleCheck.provider(new LazyProvider(applicationWrapper, applicationProvider, 15));
        preferenceHelperProvider = new ProvidersFactory(preferencesProvider, 20);
        // Notifications data comes from preferences, device info, the preference helper and the
        // application. paymentsUseCaseProvider on the next line is built on top of it, and so are
        // localeProvider and configDataSource.
        notificationsDataSourceProvider = DoubleCheck.provider(new NotificationDataSourceFactory(preferencesProvider, deviceInfoProvider, preferenceHelperProvider, applicationProvider));
        paymentsUseCaseProvider = DoubleCheck.provider(new DependencyFactory(notificationsDataSourceProvider, applicationProvider, 10));
        // configDataSource is not wrapped in DoubleCheck or SingleCheck, so any caching of it is
        // up to ConfigProvidersFactory itself. Most config-backed providers below wrap their own
        // factory over it in SingleCheck to cache the derived value instead.
        configDataSource = new ConfigProvidersFactory(constantProviderA, constantProviderB, paymentsUseCaseProvider, preferenceHelperProvider, 7);
        // Caches the FeatureFlags-derived value on the first get. Later changes behind
        // configDataSource are not picked up through this provider once that value exists.
        configProvider = SingleCheck.provider(new FeatureFlags(configDataSource, 5));
        // One network client is shared by every DaoProvider, ProvidersFactory and
        // ImageCacheProviderFactory below that takes networkClientProvider.
        networkClientProvider = DoubleCheck.provider(new DaoProvider(applicationProvider, 8));
        // Two bare HTTP client factories over the same memoized client, told apart only by their
        // int argument. Both go to the chat and notification providers.
        httpClientProvider = new DaoProvider(networkClientProvider, 4);
        httpClientBProvider = new DaoProvider(networkClientProvider, 5);
        gsonProvider = new ProvidersFactory(applicationProvider, 21);
        // The BiNetworkModule parameter is used only here, to create the factory for the BI API
        // service.
        biApiServiceProvider = DoubleCheck.provider(BiNetworkModule_ProvideBiApiServiceFactory.create(module, configDataSource));
        biDatabaseProvider = DoubleCheck.provider(BiDatabaseModule_ProvideDatabaseFactory.create(applicationProvider));
        biSessionDaoProvider = BiDatabaseModule_ProvideSessionDaoFactory.create(biDatabaseProvider);
        biDataDaoProvider = BiDatabaseModule_ProvideBiDataDaoFactory.create(biDatabaseProvider);
        // The repository factory combines the memoized API service with three DAO factories that
        // all read the single BI database.
        biEventRepositoryFactory = BiEventRepositoryImp_Factory.create(biApiServiceProvider, biSessionDaoProvider, biDataDaoProvider, BiDatabaseModule_ProvideBiEventDaoFactory.create(biDatabaseProvider));
        // The casts pass the repository factory to BiAnalytics_Factory as a raw Provider. The
        // debug view factory gets the same repository factory plus preferences, so each
        // BiAnalytics built this way draws its repository and its debug view's repository from one
        // factory.
        BiAnalytics_Factory factory = BiAnalytics_Factory.create(deviceInfoProvider, (Provider) biEventRepositoryFactory, BiAnalyticsModule_Companion_ProvideBiDebugViewFactory.create((Provider) biEventRepositoryFactory, preferencesProvider));
        biAnalyticsProvider = new DependencyFactory(factory, preferencesProvider, 11);
        // Built from the analytics module, the application and preferences. createEventDispatcher
        // later casts it to AnalyticsEventSink and installs it in the config builder.
        analyticsBaseProvider = DoubleCheck.provider(new com.lorvotro.analytics.base.DependencyFactory(analyticsModule, applicationProvider, preferencesProvider));
        analyticsStoreProvider = new ProvidersFactory(analyticsBaseProvider, 22);
        // A single RudderClient is created and shared by locationDataFactory,
        // createEventDispatcher's Rudder tracker and the worker factory set in inject.
        rudderClientProvider = DoubleCheck.provider(new RepositoryProviderFactory(analyticsModule, applicationProvider, 1));
        LocationDataFactory locationDataFactory = new LocationDataFactory(preferencesProvider, deviceInfoProvider, rudderClientProvider, 13);
        // Combines the analytics module with preferences, the gson and store factories, BI
        // analytics and the Rudder-based location data factory into the tracker that chat, ad
        // details and search results receive.
        analyticsTracker = new ModuleProviderFactory(analyticsModule, preferencesProvider, gsonProvider, biAnalyticsProvider, analyticsStoreProvider, locationDataFactory);
        constantProviderC = SingleCheck.provider(ChatMessageTypes.chatTypeOne);
        remoteConfigProvider = DoubleCheck.provider(new FormUseCaseProvider(preferencesProvider, 18));
        // Bundles nine providers for chat: preferences, config, both HTTP clients, the tracker,
        // the first chat type constant, remote config, the preference helper and the application.
        // It is memoized through FeatureFlags on the next line as chatRepositoryProvider.
        ChatDependenciesFactory chatDependencies = new ChatDependenciesFactory(preferencesProvider, configProvider, httpClientProvider, httpClientBProvider, analyticsTracker, constantProviderC, remoteConfigProvider, preferenceHelperProvider, applicationProvider, 0);
        chatRepositoryProvider = DoubleCheck.provider(new FeatureFlags(chatDependencies, 6));
        // The chat config depends on the memoized chat repository, so both are created at most
        // once. The socket provider after it builds on this config and on remote config.
        chatConfigProvider = DoubleCheck.provider(new ConfigProvidersFactory(chatRepositoryProvider, configProvider, httpClientProvider, constantProviderC, 1));
        chatSocketProvider = DoubleCheck.provider(new LazyProvider(chatConfigProvider, remoteConfigProvider, 22));
        // One bare module factory is shared by the message and attachment providers. Those two
        // differ only in their int argument and both read the memoized chat socket.
        chatModuleFactory = new ChatProviderFactory(8);
        // inject wraps this provider and chatAttachmentsProvider in DoubleCheck.lazy, so neither
        // is asked for a value until the lifecycle callbacks first need it.
        chatMessagesProvider = new MessageProviderFactory(chatSocketProvider, chatModuleFactory, 0);
        chatAttachmentsProvider = new MessageProviderFactory(chatSocketProvider, chatModuleFactory, 1);
        // Local copies of the same field. Every factory built from networkClient, networkClient1
        // and so on below reads the one memoized network client.
        Provider networkClient = networkClientProvider;
        DaoProvider networkDao = new DaoProvider(networkClient, 16);
        notificationsCacheProvider = new DaoProvider(networkClient, 29);
        ProvidersFactory configProviders = new ProvidersFactory(configDataSource, 5);
        // Notification sync is memoized and combines a network DAO, the second HTTP client, the
        // notifications cache and a config factory. searchRepositoryProvider is built on it.
        notificationsSyncProvider = DoubleCheck.provider(new NotificationDataSourceFactory(networkDao, httpClientBProvider, notificationsCacheProvider, configProviders));
        Provider networkClient1 = networkClientProvider;
        adsCacheProvider = new ProvidersFactory(networkClient1, 26);
        adsCacheSecondProvider = new DaoProvider(networkClient1, 3);
        // A bare repository over the two ads caches. Because none of these three layers caches,
        // each use resolves the chain again.
        adsRepositoryProvider = new RepositoryProviderFactory(adsCacheProvider, adsCacheSecondProvider, 0);
        // Memoized, so one repository object comes from notification sync and the ads repository.
        // inject casts its value to NotificationRepository for SendTokenUseCase, so the token use
        // case shares this object with searchProvider.
        searchRepositoryProvider = DoubleCheck.provider(new RepositoryProviderFactory(notificationsSyncProvider, adsRepositoryProvider, 4));
        locationProvider = DoubleCheck.provider(new ChatProviderBinder(applicationProvider, preferencesProvider, 8));
        appSettingsProvider = SingleCheck.provider(new ProvidersFactory(configDataSource, 17));
        // The factories from here to promotionCacheProvider are all bare and read one network
        // client. Those kept only in locals feed staticDataProvider and are not reachable from a
        // field.
        Provider networkClient2 = networkClientProvider;
        DaoProvider networkDao1 = new DaoProvider(networkClient2, 1);
        bannerCacheProvider = new DaoProvider(networkClient2, 25);
        categoryCacheProvider = new ProvidersFactory(networkClient2, 27);
        adCacheProvider = new DaoProvider(networkClient2, 26);
        ProvidersFactory providers28 = new ProvidersFactory(networkClient2, 28);
        userCacheProvider = new DaoProvider(networkClient2, 11);
        favoriteCacheProvider = new DaoProvider(networkClient2, 23);
        DaoProvider networkDao3 = new DaoProvider(networkClient2, 24);
        recentCacheProvider = new DaoProvider(networkClient2, 19);
        DaoProvider networkDao4 = new DaoProvider(networkClient2, 2);
        draftCacheProvider = new DaoProvider(networkClient2, 20);
        filterCacheProvider = new DaoProvider(networkClient2, 6);
        // categoryProvider, regionDao, adsProviders and adsDao are plain aliases of fields, not
        // new factories.
        ProvidersFactory categoryProvider = categoryCacheProvider;
        sortCacheProvider = new DaoProvider(networkClient2, 9);
        regionCacheProvider = new DaoProvider(networkClient2, 7);
        DaoProvider regionDao = regionCacheProvider;
        DaoProvider networkDao5 = new DaoProvider(networkClient2, 13);
        cityCacheProvider = new DaoProvider(networkClient2, 28);
        districtCacheProvider = new DaoProvider(networkClient2, 27);
        metadataProvider = new ProvidersFactory(networkClient2, 29);
        DaoProvider networkDao6 = new DaoProvider(networkClient2, 0);
        imageCacheProvider = new ImageCacheProviderFactory(networkClient2, 0);
        pricingCacheProvider = new DaoProvider(networkClient2, 17);
        promotionCacheProvider = new DaoProvider(networkClient2, 14);
        // This form provider over preferences is a fresh bare factory used only by
        // staticDataProvider.
        FormUseCaseProvider formProvider = new FormUseCaseProvider(preferencesProvider, 23);
        ProvidersFactory adsProviders = adsCacheProvider;
        DaoProvider adsDao = adsCacheSecondProvider;
        // The argument order here differs from the field order above it. The arguments are
        // positional, so keep them aligned with the parameter order of ModuleProviderFactory.
        ModuleProviderFactory moduleProviderFactory = new ModuleProviderFactory(applicationProvider, promotionCacheProvider, bannerCacheProvider, adCacheProvider, adsProviders, adsDao);
        // Twenty-eight providers are passed in a fixed positional order, mixing fields and locals,
        // with the module provider factory last. The whole static data source is memoized, so
        // every dependent, such as staticLocationProvider, shares one instance.
        staticDataProvider = DoubleCheck.provider(new SmartStaticDataSourceFactory(preferencesProvider, appSettingsProvider, adsDao, networkDao1, adsProviders, bannerCacheProvider, categoryProvider, adCacheProvider, providers28, userCacheProvider, favoriteCacheProvider, networkDao3, recentCacheProvider, networkDao4, draftCacheProvider, filterCacheProvider, sortCacheProvider, regionDao, networkDao5, cityCacheProvider, districtCacheProvider, metadataProvider, networkDao6, imageCacheProvider, pricingCacheProvider, promotionCacheProvider, formProvider, moduleProviderFactory));
        // Config is cached by SingleCheck into a repository, then combined with preferences, the
        // preference helper and notifications data into the memoized locale provider. That feeds
        // the static location provider together with static data.
        staticDataRepositoryProvider = SingleCheck.provider(new DataProviderFactory(configDataSource, 27));
        localeProvider = DoubleCheck.provider(new ConfigProvidersFactory(staticDataRepositoryProvider, preferencesProvider, preferenceHelperProvider, notificationsDataSourceProvider, 0));
        staticLocationProvider = DoubleCheck.provider(new LocationDataFactory(staticDataProvider, localeProvider, preferenceHelperProvider, 11));
        // A bare cache factory used by userSessionProvider and provideV2.
        mediaCacheProvider = new DaoProvider(networkClientProvider, 22);
        pushTokenProvider = SingleCheck.provider(new ProvidersFactory(configDataSource, 2));
        // The user session combines the draft, filter and sort caches with preferences, media
        // cache and push token. It is memoized, and the repository on the next line, provideH0,
        // provideB1, provideN1 and chatServiceProvider all receive this single session provider.
        userSessionProvider = DoubleCheck.provider(new UserSessionProviderFactory(draftCacheProvider, filterCacheProvider, sortCacheProvider, preferencesProvider, mediaCacheProvider, pushTokenProvider, 1));
        userSessionRepositoryProvider = DoubleCheck.provider(new DataProviderFactory(userSessionProvider, 3));
        chatSlotX0 = new ChatProviderFactory(9);
        chatSlotY0 = new ChatProviderFactory(12);
        // A three-stage memoized chain: application to provideZ0, then provideA0, then provideB0.
        // Each stage reads only the one before it.
        provideZ0 = DoubleCheck.provider(new FormUseCaseProvider(applicationProvider, 24));
        provideA0 = DoubleCheck.provider(new FormUseCaseProvider(provideZ0, 25));
        provideB0 = DoubleCheck.provider(new DataProviderFactory(provideA0, 12));
        chatSlotC0 = new ChatProviderFactory(12);
        provideD0 = SingleCheck.provider(new ProvidersFactory(configDataSource, 19));
        cacheE0 = new DaoProvider(networkClientProvider, 12);
        // The same memoized preferences provider is passed to both the LazyProvider and the
        // ChatObjectFactory under a shorter local name.
        Provider prefs = preferencesProvider;
        LazyProvider lazyProvider = new LazyProvider(remoteConfigProvider, prefs, 21);
        // This chat data source draws on the notifications cache, provideD0, both HTTP clients,
        // cacheE0 and preferences, plus a bare LazyProvider over remote config and preferences.
        chatDataSource = new ChatObjectFactory(notificationsCacheProvider, provideD0, httpClientProvider, httpClientBProvider, cacheE0, prefs, lazyProvider);
        provideG0 = DoubleCheck.provider(chatDataSource);
        // Combines the memoized chat data source, chat config and user session.
        provideH0 = DoubleCheck.provider(new LocationDataFactory(provideG0, chatConfigProvider, userSessionProvider, 12));
        chatSlotI0 = new ChatProviderFactory(9);
        provideJ0 = SingleCheck.provider(new DataProviderFactory(configDataSource, 24));
        provideK0 = DoubleCheck.provider(new LazyProvider(provideJ0, preferencesProvider, 13));
        provideL0 = DoubleCheck.provider(new FormUseCaseProvider(provideK0, 26));
        chatSlotM0 = new ChatProviderFactory(12);
        provideN0 = SingleCheck.provider(new DataProviderFactory(configDataSource, 28));
        provideO0 = DoubleCheck.provider(new UseCaseFactory(provideN0, 19));
        cacheP0 = new UseCaseFactory(adsRepositoryProvider, 28);
        // Joins the memoized provideO0 with the bare cacheP0 and caches the result.
        provideQ0 = DoubleCheck.provider(new RepositoryProviderFactory(provideO0, cacheP0, 3));
        chatSlotR0 = new ChatProviderFactory(12);
        provideS0 = SingleCheck.provider(new DataProviderFactory(configDataSource, 29));
        // Reads the config-derived provideS0 and two bare caches.
        provideT0 = DoubleCheck.provider(new LocationDataFactory(provideS0, cacheE0, notificationsCacheProvider, 4));
        // Takes the bare chatDataSource, not provideG0, as its second input. Whether the object it
        // gets matches provideG0's is decided by ChatObjectFactory.
        provideU0 = DoubleCheck.provider(new LazyProvider(provideT0, chatDataSource, 23));
        chatSlotV0 = new ChatProviderFactory(9);
        // Memoized from preferences, the notifications cache, cacheE0, both HTTP clients and
        // device info. provideX0 wraps it once more.
        provideW0 = DoubleCheck.provider(new UserSessionProviderFactory(preferencesProvider, notificationsCacheProvider, cacheE0, httpClientProvider, httpClientBProvider, deviceInfoProvider, 0));
        provideX0 = DoubleCheck.provider(new DataProviderFactory(provideW0, 0));
        chatSlotY0B = new ChatProviderFactory(10);
        provideZ0B = SingleCheck.provider(new DataProviderFactory(configDataSource, 23));
        Provider networkClient3 = networkClientProvider;
        ProvidersFactory providers23 = new ProvidersFactory(networkClient3, 23);
        DaoProvider addetailsDao = new DaoProvider(networkClient3, 15);
        // analyticsTracker is not memoized here. Any caching of the tracker behind ad details and
        // search results is up to ModuleProviderFactory.
        addetailsProvider = DoubleCheck.provider(new MultiCaseFactory(provideZ0B, providers23, addetailsDao, preferencesProvider, analyticsTracker));
        provideB1 = DoubleCheck.provider(new LocationDataFactory(addetailsProvider, userSessionProvider, cacheP0, 6));
        chatSlotC1 = new ChatProviderFactory(9);
        provideD1 = SingleCheck.provider(new DataProviderFactory(configDataSource, 26));
        Provider networkClient4 = networkClientProvider;
        ProvidersFactory providers25 = new ProvidersFactory(networkClient4, 25);
        DaoProvider serpDao = new DaoProvider(networkClient4, 18);
        // Search results take ten providers, including the config pair provideZ0B and provideD1,
        // the city and district caches, a fresh network DAO, the second ads cache, remote config
        // and the tracker.
        serpProvider = DoubleCheck.provider(new SerpDataSourceFactory(provideZ0B, provideD1, providers25, cityCacheProvider, districtCacheProvider, serpDao, preferencesProvider, adsCacheSecondProvider, remoteConfigProvider, analyticsTracker));
        provideF1 = SingleCheck.provider(new ProvidersFactory(configDataSource, 13));
        // Memoized from config and five caches. analyticsEventsProvider and provideZ1 both read
        // this one instance.
        provideG1 = DoubleCheck.provider(new UserSessionProviderFactory(provideF1, adsCacheSecondProvider, draftCacheProvider, filterCacheProvider, sortCacheProvider, notificationsCacheProvider, 2));
        // Memoized from five caches. It is reused widely: provideI1, analyticsEventsProvider,
        // provideN1, provideZ1, provideC1, provideZ3, provideR3B and provideS3 all receive this
        // single instance.
        provideH1 = DoubleCheck.provider(new ProviderSwitchFactory(adsCacheSecondProvider, adsCacheProvider, userCacheProvider, categoryCacheProvider, recentCacheProvider, 1));
        provideI1 = new LazyProvider(provideH1, userSessionProvider, 20);
        // Joins search results, provideG1, provideH1, the bare provideI1, the bare ads repository
        // and cacheP0 into one memoized object.
        analyticsEventsProvider = DoubleCheck.provider(new ModuleProviderFactory(serpProvider, provideG1, provideH1, provideI1, adsRepositoryProvider, cacheP0));
        chatSlotK1 = new ChatProviderFactory(11);
        chatSlotL1 = new ChatProviderFactory(9);
        // Same factory class as provideH1 but with another input order and int, so it is a
        // separate memoized object. provideN1 combines both.
        provideM1 = DoubleCheck.provider(new ProviderSwitchFactory(favoriteCacheProvider, adsCacheSecondProvider, adsCacheProvider, categoryCacheProvider, userCacheProvider, 0));
        provideN1 = DoubleCheck.provider(new LocationDataFactory(provideM1, userSessionProvider, provideH1, 8));
        provideO1 = SingleCheck.provider(new ProvidersFactory(configDataSource, 1));
        provideP1 = DoubleCheck.provider(new UseCaseFactory(provideO1, 20));
        provideQ1 = DoubleCheck.provider(new DataProviderFactory(provideP1, 2));
        chatSlotR1 = new ChatProviderFactory(12);
        chatSlotS1 = new ChatProviderFactory(12);
        // Besides its concrete type, the field differs from searchRepositoryProvider in that this
        // layer is not cached, although its input is.
        searchProvider = new DataProviderFactory(searchRepositoryProvider, 13);
        chatSlotU1 = new ChatProviderFactory(12);
        chatSlotV1 = new ChatProviderFactory(12);
        chatSlotW1 = new ChatProviderFactory(12);
        chatSlotX1 = new ChatProviderFactory(9);
        chatSlotY1 = new ChatProviderFactory(12);
        provideZ1 = DoubleCheck.provider(new LocationDataFactory(provideG1, provideH1, adsRepositoryProvider, 10));
        chatSlotA1 = new ChatProviderFactory(12);
        chatSlotB1 = new ChatProviderFactory(9);
        provideC1 = DoubleCheck.provider(new FormUseCaseProvider(provideH1, 28));
        chatSlotD1 = new ChatProviderFactory(9);
        provideE1 = SingleCheck.provider(new DataProviderFactory(configDataSource, 21));
        cacheF1 = new ProvidersFactory(networkClientProvider, 24);
        // A bare repository over the notifications cache and the bare cacheF1. It is used only as
        // an input to addetailsDataSource.
        RepositoryProviderFactory repoFactory = new RepositoryProviderFactory(notificationsCacheProvider, cacheF1, 2);
        // A second ad details layer that also takes the memoized addetailsProvider. It is memoized
        // and goes on to chatServiceProvider and provideJ2B.
        addetailsDataSource = DoubleCheck.provider(new MultiCaseFactory(provideE1, adsCacheProvider, categoryCacheProvider, remoteConfigProvider, repoFactory, addetailsProvider));
        provideH1B = SingleCheck.provider(new ProvidersFactory(configDataSource, 3));
        provideI1B = DoubleCheck.provider(new LazyProvider(provideH1B, preferencesProvider, 16));
        // Local names for the config and chat repository providers. locationFactory2 and
        // chatDataSourceProvider both take these same two providers.
        Provider configProviderLocal = configProvider;
        Provider chatRepository = chatRepositoryProvider;
        LocationDataFactory locationFactory2 = new LocationDataFactory(constantProviderC, configProviderLocal, chatRepository, 3);
        // A separate memoized chat data source with its own inputs. It does not share an instance
        // with chatDataSource or provideG0, and it feeds chatServiceProvider and provideD3.
        chatDataSourceProvider = DoubleCheck.provider(new ChatObjectFactory(configProviderLocal, chatRepository, httpClientBProvider, httpClientProvider, preferencesProvider, locationFactory2, remoteConfigProvider));
        // Combines both ad details providers, search results, provideI1B, remote config,
        // chatDataSourceProvider, the user session, the bare provideI1 and provideG0. Because it
        // is memoized, one object holds references to all of them.
        chatServiceProvider = DoubleCheck.provider(new ChatDependenciesFactory(addetailsDataSource, addetailsProvider, serpProvider, provideI1B, remoteConfigProvider, chatDataSourceProvider, userSessionProvider, provideI1, provideG0, 1));
        chatSlotL1B = new ChatProviderFactory(9);
        chatSlotM1 = new ChatProviderFactory(12);
        chatSlotN1 = new ChatProviderFactory(12);
        chatSlotO1 = new ChatProviderFactory(10);
        // Many providers follow this pattern: a SingleCheck-cached ProvidersFactory,
        // DataProviderFactory or UseCaseFactory over configDataSource, wrapped by one or two
        // DoubleCheck stages. Each stage depends only on the one directly before it.
        provideP1B = SingleCheck.provider(new ProvidersFactory(configDataSource, 6));
        // Preferences come first here and the config-derived provider second, the reverse of the
        // order used for provideE4 and provideI1B. The arguments are positional, so the order
        // matters.
        provideQ1B = DoubleCheck.provider(new LazyProvider(preferencesProvider, provideP1B, 17));
        provideR1 = DoubleCheck.provider(new DataProviderFactory(provideQ1B, 6));
        chatSlotS1B = new ChatProviderFactory(9);
        chatSlotT1 = new ChatProviderFactory(9);
        chatSlotU1B = new ChatProviderFactory(11);
        chatSlotV1B = new ChatProviderFactory(12);
        provideW1 = SingleCheck.provider(new ProvidersFactory(configDataSource, 11));
        // Joins the config-derived provideW1 with the bare cacheF1, and is then wrapped once more
        // by provideY1.
        provideX1 = DoubleCheck.provider(new LazyProvider(provideW1, cacheF1, 19));
        provideY1 = DoubleCheck.provider(new DataProviderFactory(provideX1, 7));
        chatSlotZ1 = new ChatProviderFactory(12);
        chatSlotA2 = new ChatProviderFactory(9);
        chatSlotB2 = new ChatProviderFactory(11);
        chatSlotC2 = new ChatProviderFactory(9);
        chatSlotD2 = new ChatProviderFactory(9);
        chatSlotE2 = new ChatProviderFactory(11);
        chatSlotF2 = new ChatProviderFactory(9);
        chatSlotG2 = new ChatProviderFactory(12);
        chatSlotH2 = new ChatProviderFactory(12);
        DaoProvider imageDao = new DaoProvider(networkClientProvider, 21);
        // A network DAO kept only in a local feeds the FeatureFlags stage. provideJ2 wraps it
        // again.
        provideI2 = DoubleCheck.provider(new FeatureFlags(imageDao, 0));
        provideJ2 = DoubleCheck.provider(new FormUseCaseProvider(provideI2, 27));
        chatSlotK2 = new ChatProviderFactory(9);
        provideL2 = SingleCheck.provider(new ProvidersFactory(configDataSource, 12));
        provideM2 = DoubleCheck.provider(new LazyProvider(provideL2, regionCacheProvider, 4));
        provideN2 = DoubleCheck.provider(new DataProviderFactory(provideM2, 8));
        chatSlotO2 = new ChatProviderFactory(9);
        chatSlotP2 = new ChatProviderFactory(12);
        provideQ2 = SingleCheck.provider(new ProvidersFactory(configDataSource, 15));
        provideR2 = DoubleCheck.provider(new FormUseCaseProvider(provideQ2, 22));
        provideS2 = DoubleCheck.provider(new DataProviderFactory(provideR2, 10));
        chatSlotT2 = new ChatProviderFactory(12);
        provideU2 = SingleCheck.provider(new ProvidersFactory(configDataSource, 16));
        // Joins the config-derived provideU2 with the second ads cache and the media cache.
        // provideW2 caches the next stage.
        provideV2 = DoubleCheck.provider(new LocationDataFactory(provideU2, adsCacheSecondProvider, mediaCacheProvider, 5));
        provideW2 = DoubleCheck.provider(new DataProviderFactory(provideV2, 11));
        chatSlotX2 = new ChatProviderFactory(12);
        chatSlotY2 = new ChatProviderFactory(12);
        chatSlotZ2 = new ChatProviderFactory(11);
        provideA2 = SingleCheck.provider(new ProvidersFactory(configDataSource, 4));
        provideB2 = DoubleCheck.provider(new FormUseCaseProvider(provideA2, 20));
        provideC2 = DoubleCheck.provider(new DataProviderFactory(provideB2, 5));
        chatSlotD2B = new ChatProviderFactory(12);
        chatSlotE2B = new ChatProviderFactory(12);
        provideF2 = SingleCheck.provider(new ProvidersFactory(configDataSource, 7));
        provideG2 = DoubleCheck.provider(new UseCaseFactory(provideF2, 23));
        // Combines the memoized chat data source provideG0 with the config-derived provideG2.
        provideH2 = DoubleCheck.provider(new LazyProvider(provideG0, provideG2, 24));
        chatSlotI2 = new ChatProviderFactory(12);
        // Takes provideI1B, the outer ad details layer, preferences and the notifications cache.
        provideJ2B = DoubleCheck.provider(new ConfigProvidersFactory(provideI1B, addetailsDataSource, preferencesProvider, notificationsCacheProvider, 2));
        chatSlotK2B = new ChatProviderFactory(12);
        chatSlotL2 = new ChatProviderFactory(12);
        chatSlotM2 = new ChatProviderFactory(12);
        provideN2B = SingleCheck.provider(new ProvidersFactory(configDataSource, 18));
        provideO2 = DoubleCheck.provider(new UseCaseFactory(provideN2B, 26));
        // The config-derived provideO2 is combined with remote config here. provideF3 combines the
        // same two kinds of input in the opposite argument order.
        provideP2 = DoubleCheck.provider(new LazyProvider(provideO2, remoteConfigProvider, 28));
        chatSlotQ2 = new ChatProviderFactory(12);
        chatSlotR2 = new ChatProviderFactory(12);
        chatSlotS2 = new ChatProviderFactory(12);
        provideT2 = DoubleCheck.provider(new UseCaseFactory(preferencesProvider, 25));
        // The preferences-based provideT2 is joined with chat config.
        provideU2B = DoubleCheck.provider(new LazyProvider(provideT2, chatConfigProvider, 27));
        chatSlotV2 = new ChatProviderFactory(9);
        chatSlotW2 = new ChatProviderFactory(12);
        chatSlotX2B = new ChatProviderFactory(12);
        chatSlotY2B = new ChatProviderFactory(12);
        chatSlotZ2B = new ChatProviderFactory(12);
        chatSlotA3 = new ChatProviderFactory(12);
        // Derived from the memoized chat config alone. provideD3 is likewise derived from
        // chatDataSourceProvider alone.
        provideB3 = DoubleCheck.provider(new DataProviderFactory(chatConfigProvider, 4));
        chatSlotC3 = new ChatProviderFactory(9);
        provideD3 = DoubleCheck.provider(new FormUseCaseProvider(chatDataSourceProvider, 29));
        chatSlotE3 = new ChatProviderFactory(12);
        chatSlotF3 = new ChatProviderFactory(11);
        chatSlotG3 = new ChatProviderFactory(12);
        chatSlotH3 = new ChatProviderFactory(11);
        chatSlotI3 = new ChatProviderFactory(12);
        chatSlotJ3 = new ChatProviderFactory(12);
        chatSlotK3 = new ChatProviderFactory(12);
        provideL3 = SingleCheck.provider(new ProvidersFactory(configDataSource, 14));
        provideM3 = DoubleCheck.provider(new FormUseCaseProvider(provideL3, 21));
        provideN3 = DoubleCheck.provider(new DataProviderFactory(provideM3, 9));
        chatSlotO3 = new ChatProviderFactory(12);
        provideP3 = SingleCheck.provider(new ProvidersFactory(configDataSource, 0));
        provideQ3 = DoubleCheck.provider(new FormUseCaseProvider(provideP3, 19));
        provideR3 = DoubleCheck.provider(new DataProviderFactory(provideQ3, 1));
        chatSlotS3 = new ChatProviderFactory(12);
        chatSlotT3 = new ChatProviderFactory(9);
        chatSlotU3 = new ChatProviderFactory(12);
        chatSlotV3 = new ChatProviderFactory(12);
        provideW3 = SingleCheck.provider(new ProvidersFactory(configDataSource, 9));
        provideX3 = SingleCheck.provider(new DataProviderFactory(configDataSource, 22));
        DaoProvider postAdDao = new DaoProvider(networkClientProvider, 10);
        // Builds the memoized post-ad source from two config-cached providers, nine cache and
        // network factories and a fresh DAO, with a trailing int. provideZ3 joins it with
        // provideH1.
        postAdDataSource = DoubleCheck.provider(new PostAdProvidersFactory(provideW3, provideX3, notificationsCacheProvider, adsCacheProvider, adsCacheSecondProvider, categoryCacheProvider, userCacheProvider, metadataProvider, imageCacheProvider, pricingCacheProvider, postAdDao, 0));
        provideZ3 = DoubleCheck.provider(new LazyProvider(postAdDataSource, provideH1, 25));
        chatSlotA3B = new ChatProviderFactory(12);
        chatSlotB3 = new ChatProviderFactory(12);
        chatSlotC3B = new ChatProviderFactory(12);
        provideD3B = SingleCheck.provider(new ProvidersFactory(configDataSource, 10));
        provideE3 = DoubleCheck.provider(new UseCaseFactory(provideD3B, 24));
        provideF3 = DoubleCheck.provider(new LazyProvider(remoteConfigProvider, provideE3, 26));
        chatSlotG3B = new ChatProviderFactory(12);
        chatSlotH3B = new ChatProviderFactory(12);
        chatSlotI3B = new ChatProviderFactory(10);
        chatSlotJ3B = new ChatProviderFactory(12);
        chatSlotK3B = new ChatProviderFactory(9);
        provideL3B = DoubleCheck.provider(new FormUseCaseProvider(preferencesProvider, 12));
        provideM3B = DoubleCheck.provider(new FormUseCaseProvider(provideL3B, 13));
        // A memoized stage over the bare notifications cache. provideR3B and provideX3B both reuse
        // this one instance.
        provideN3B = DoubleCheck.provider(new FormUseCaseProvider(notificationsCacheProvider, 16));
        provideO3 = SingleCheck.provider(new UseCaseFactory(configDataSource, 27));
        provideP3B = DoubleCheck.provider(new DataProviderFactory(provideO3, 15));
        // A second, separate memoized post-ad source with eleven cache inputs in a different order
        // and its own int. It shares no instance with postAdDataSource, only the underlying
        // caches.
        postAdDataSourceB = DoubleCheck.provider(new PostAdProvidersFactory(preferencesProvider, adsCacheSecondProvider, userCacheProvider, adsCacheProvider, bannerCacheProvider, metadataProvider, pricingCacheProvider, imageCacheProvider, categoryCacheProvider, adCacheProvider, promotionCacheProvider, 1));
        provideR3B = DoubleCheck.provider(new ConfigProvidersFactory(provideH1, provideN3B, provideP3B, postAdDataSourceB, 3));
        provideS3 = DoubleCheck.provider(new FormUseCaseProvider(provideH1, 11));
        // The draft, filter and sort caches form one memoized object. provideW3B combines it with
        // the config-derived provideV3 and preferences.
        provideT3 = DoubleCheck.provider(new LocationDataFactory(draftCacheProvider, filterCacheProvider, sortCacheProvider, 0));
        provideU3 = SingleCheck.provider(new ImageCacheProviderFactory(configDataSource, 1));
        provideV3 = DoubleCheck.provider(new FormUseCaseProvider(provideU3, 14));
        provideW3B = DoubleCheck.provider(new LocationDataFactory(provideT3, provideV3, preferencesProvider, 1));
        provideX3B = DoubleCheck.provider(new FormUseCaseProvider(provideN3B, 17));
        provideY3 = DoubleCheck.provider(new ImageCacheProviderFactory(preferencesProvider, 3));
        // Each of these two ImageCacheProviderFactory stages is memoized, so provideZ3B holds the
        // single provideY3 value.
        provideZ3B = DoubleCheck.provider(new ImageCacheProviderFactory(provideY3, 2));
        provideA4 = SingleCheck.provider(new UseCaseFactory(configDataSource, 18));
        provideB4 = DoubleCheck.provider(new UseCaseFactory(provideA4, 17));
        provideC4 = DoubleCheck.provider(new DataProviderFactory(provideB4, 19));
        provideD4 = SingleCheck.provider(new ProvidersFactory(configDataSource, 8));
        provideE4 = DoubleCheck.provider(new LazyProvider(provideD4, preferencesProvider, 18));
        provideF4 = DoubleCheck.provider(new LocationDataFactory(provideE4, filterCacheProvider, adsCacheSecondProvider, 9));
        chatSlotG4 = new ChatProviderFactory(12);
        chatSlotH4 = new ChatProviderFactory(12);
        // A bare UseCaseFactory between two memoized stages. provideI4 caches what it yields from
        // provideC4.
        UseCaseFactory useCaseFactory = new UseCaseFactory(provideC4, 21);
        provideI4 = DoubleCheck.provider(new FeatureFlags(useCaseFactory, 4));
        chatSlotJ4 = new ChatProviderFactory(12);
        chatSlotK4 = new ChatProviderFactory(12);
        chatSlotL4 = new ChatProviderFactory(12);
        chatSlotM4 = new ChatProviderFactory(12);
        chatSlotN4 = new ChatProviderFactory(12);
        chatSlotO4 = new ChatProviderFactory(12);
        chatSlotP4 = new ChatProviderFactory(12);
        chatSlotQ4 = new ChatProviderFactory(12);
        chatSlotR4 = new ChatProviderFactory(12);
        chatSlotS4 = new ChatProviderFactory(12);
        chatSlotT4 = new ChatProviderFactory(12);
        provideU4 = SingleCheck.provider(new DataProviderFactory(configDataSource, 25));
        // The notifications cache, a config-cached repository and preferences produce provideV4.
        // provideW4 then adds chat config and remote config.
        provideV4 = DoubleCheck.provider(new LocationDataFactory(notificationsCacheProvider, provideU4, preferencesProvider, 2));
        provideW4 = DoubleCheck.provider(new LocationDataFactory(provideV4, chatConfigProvider, remoteConfigProvider, 7));
        chatSlotX4 = new ChatProviderFactory(12);
        chatSlotY4 = new ChatProviderFactory(12);
        chatSlotZ4 = new ChatProviderFactory(12);
    }

    /**
     * Builds a new EventDispatcher on each call from a given component. It creates fresh Firebase,
     * BI and Rudder trackers plus new request and config builders, and draws the shared
     * preferences, event sink, device info and Rudder client from the component's memoized
     * providers.
     */
    public static EventDispatcher createEventDispatcher(AppComponent appComponent) {
        AnalyticsModule analyticsModule = appComponent.analyticsModule;
        // preferencesProvider is memoized, so preferencesStore and preferencesStore2 are the same
        // AppPreferences object.
        AppPreferences preferencesStore = (AppPreferences)appComponent.preferencesProvider.get();
        FirebaseAnalyticsTracker firebaseTracker = new FirebaseAnalyticsTracker((Application)appComponent.applicationProvider.get());
        AnalyticsRequestBuilder requestBuilder = new AnalyticsRequestBuilder();
        // createBiAnalytics runs on each call here. Every dispatcher therefore gets its own
        // BiAnalytics and repositories, while the BI API service and database stay shared.
        BiAnalyticsTracker biTracker = new BiAnalyticsTracker(appComponent.createBiAnalytics(), (AppPreferences)appComponent.preferencesProvider.get());
        AnalyticsConfigBuilder configBuilder = new AnalyticsConfigBuilder();
        // The sink is set on the builder after construction, so the builder passed to
        // provideAnalytics already carries the memoized analytics base object.
        configBuilder.eventSink = (AnalyticsEventSink)appComponent.analyticsBaseProvider.get();
        AppPreferences preferencesStore2 = (AppPreferences)appComponent.preferencesProvider.get();
        CommonUtilListener deviceInfo = (CommonUtilListener)appComponent.deviceInfoProvider.get();
        RudderAnalyticsTracker rudderTracker = new RudderAnalyticsTracker(preferencesStore2, deviceInfo);
        // The client is assigned after the tracker is constructed. Only the memoized RudderClient
        // is installed, the same one inject gives the worker factory.
        rudderTracker.rudderClient = (RudderClient)appComponent.rudderClientProvider.get();
        // If provideAnalytics returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(analyticsModule.provideAnalytics(preferencesStore, firebaseTracker, requestBuilder, biTracker, configBuilder, rudderTracker));
    }

    /**
     * Needs nothing from the graph. Each call creates a new transformer with its own adapter and
     * storage.
     */
    public static CompletableThreadTransformer createCompletableThreadTransformer() {
        return new CompletableThreadTransformer(new ProviderAdapter(), new ProviderStorage());
    }

    /**
     * createBiEventRepository runs twice here, once for BiAnalytics and once for its debug view.
     * The two repositories are distinct objects that share the memoized API service and database.
     */
    public final BiAnalytics createBiAnalytics() {
        return new BiAnalytics((CommonUtilListener)deviceInfoProvider.get(), createBiEventRepository(), BiAnalyticsModule_Companion_ProvideBiDebugViewFactory.provideBiDebugView(createBiEventRepository(), (AppPreferences)preferencesProvider.get()));
    }

    /**
     * All three DAOs come from the single memoized BI database, and the API service is created at
     * most once. Only the repository object is new on each call.
     */
    public final BiEventRepositoryImp createBiEventRepository() {
        return new BiEventRepositoryImp((BiApiService)biApiServiceProvider.get(), BiDatabaseModule_ProvideSessionDaoFactory.provideSessionDao((BiDatabase)biDatabaseProvider.get()), BiDatabaseModule_ProvideBiDataDaoFactory.provideBiDataDao((BiDatabase)biDatabaseProvider.get()), BiDatabaseModule_ProvideBiEventDaoFactory.provideBiEventDao((BiDatabase)biDatabaseProvider.get()));
    }

    /**
     * This builds a new class-keyed map of seven injectors on every call, and the expected size
     * matches those seven entries. NotificationProcessor is bound through
     * ActivityComponentProvider rather than ProviderFactory. The second, empty map means there are
     * no string-keyed injectors.
     */
    public final DispatchingAndroidInjector<Object> createActivityInjector() {
        // ImmutableMap.Builder.build throws if a key was put twice, so each class must appear
        // once. Adding an injector means adding a put here and raising the size hint.
        return DispatchingAndroidInjector_Factory.newInstance(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7)).put(MainActivity.class, mainActivityInjector).put(DebugActivity.class, activityBindingInjector).put(LogViewActivity.class, logViewActivityInjector).put(PlayerActivity.class, playerInjector).put(ActiveService.class, activeServiceInjector).put(NotificationProcessor.class, notificationsPanelInjector).put(NotificationsService.class, notificationsInjector).build(), ImmutableMap.of());
    }

    @Override
    public final void inject(Lorvotro lorvotro) {
        // The Android injector is set first, using a freshly built dispatching injector.
        DaggerApplication_MembersInjector.injectAndroidInjector(lorvotro, createActivityInjector());
        // DoubleCheck.lazy wraps the bare message and attachment providers. Each Lazy resolves its
        // provider only on its first get and then returns that same value.
        lorvotro.lifecycleListener = new ChatLifecycleCallbacks(DoubleCheck.lazy((Provider) chatMessagesProvider), DoubleCheck.lazy((Provider) chatAttachmentsProvider), (Application)applicationProvider.get());
        // The memoized preferences give the same object that createEventDispatcher and the worker
        // factory receive.
        lorvotro.preferencesHelper = (AppPreferences)preferencesProvider.get();
        // This BiAnalytics and the worker factory's repository are separate instances, because
        // each create call builds a new repository.
        lorvotro.biAnalytics = createBiAnalytics();
        // searchRepositoryProvider and rudderClientProvider are memoized, so the worker factory
        // shares those objects with the rest of the graph.
        lorvotro.workerFactory = new AppWorkerFactory(createBiEventRepository(), (AppPreferences)preferencesProvider.get(), new SendTokenUseCase((NotificationRepository)searchRepositoryProvider.get()), (RudderClient)rudderClientProvider.get());
    }
}
