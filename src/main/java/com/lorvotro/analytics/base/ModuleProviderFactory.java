/*
 * Builds one of eighteen kinds of object on demand, chosen by switchId: the analytics object
 * (through the module's provideAnalytics), a LocationManager, a StaticDataDaoHolder, a
 * SerpRepositoryImpl, or one of fourteen view models. Each constructor stores its arguments in the
 * shared slots module and firstProvider to fifthProvider. get() then casts those slots back to the
 * types its branch expects, so the slot layout a constructor writes must match the branch its
 * switch id selects. View models get their analytics, connectivity, preferences and theme helpers
 * by field assignment after construction, and the analytics argument is itself a
 * ModuleProviderFactory.
 */
package com.lorvotro.analytics.base;

import usecases.DeleteAdUseCase;
import usecases.LoadByIdUseCase;
import usecases.LoadConfigUseCase;
import usecases.SaveAdDetailsUseCase;
import analyticsconfig.AnalyticsConfigBuilder;
import usecase.auth.ChatProviderBinder;
import analytics.BiAnalyticsTracker;
import app.category2.GetCategoryByIdUseCase;
import app.category2.GetCategoryItemsUseCase;
import app.category2.GetCategorySuggestionUseCase2;
import app.chat.usecase.AdsUseCase;
import chat.BlockChatUseCase;
import chat.GetBlockReasonsUseCase;
import app.usecase6.CountUseCase;
import app.defaults.DaoProvider;
import debuginfo.GetDebugInfoUseCase;
import debuginfo.SetDebugInfoUseCase;
import app.factory.ProvidersFactory;
import com.lorvotro.presentation.common.dialog.nps.viewmodel.NpsViewModel;
import analytics2.FirebaseAnalyticsTracker;
import app.search.UseCaseFactory;
import app.nps.usecase.ChatDataFactory;
import app.nps.usecase.ClearNpsCache;
import app.nps.usecase.SubmitNpsFeedback;
import app.usecase.packages.BatchApplyUseCase;
import app.usecase.packages.PackageDetailsUseCase;
import app.usecase.packages.PackageStatusUseCase;
import app.usecase.packages.PackageUsageUseCase;
import app.usecase.packages.PackagesUseCase;
import app.injection.ChatInteractorFactory;
import app.injection.GetBradaVelUseCase;
import app.injection.SendSelectedBradaVelUseCase;
import parser.DeepLinkParser;
import parser.QueryParser;
import provider.RepositoryProviderFactory;
import config.usecases.LazyProvider;
import app.analytics2.AnalyticsRequestBuilder;
import analytics4.RudderAnalyticsTracker;
import system.info.SystemInfoFetchUseCase;
import app.usecase2.AdInfoProvider;
import app.usecase2.GetUserDetailsUseCase;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.category.CategoryListener;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.FormGroupDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao;
import com.lorvotro.core.common.data.location.LocationDataFactory;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.domain.usecase.GetHasChangeLocationDialogShownUseCase;
import com.lorvotro.core.common.domain.usecase.GetLocationRequestShownUseCase;
import com.lorvotro.core.common.domain.usecase.SetHasChangeLocationDialogShownUseCase;
import com.lorvotro.core.common.domain.usecase.SetLocationRequestShownUseCase;
import com.lorvotro.core.common.presentation.location.LocationManager;
import com.lorvotro.data.datasource.savedsearch.SavedSearchDataSourceContract;
import com.lorvotro.data.datasource.serp.SerpDataSourceContract;
import com.lorvotro.data.datasource.staticdata.StaticDataDaoHolder;
import com.lorvotro.data.decorator.DecoratorMarker;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.data.repository.SerpRepositoryImpl;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.notifications.ClearNotificationsUseCase;
import com.lorvotro.domain.usecases.notifications.GetNotificationsUseCase;
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel.AdDetailsViewModel;
import com.lorvotro.presentation.ui.category.level1.viewmodel.CategoryLevel1ViewModel;
import com.lorvotro.presentation.ui.category.level2.viewmodel.CategoryLevel2ViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatBlockViewModel;
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel;
import com.lorvotro.presentation.ui.growth.viewmodel.ViewsGrowthViewModel;
import com.lorvotro.presentation.ui.myads.fragment.base.viewmodel.MyAdsViewModel;
import com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel.DeleteAdViewModel;
import com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel.BatchApplyViewModel;
import com.lorvotro.presentation.ui.lormedor.packages.viewmodel.PackagesViewModel;
import com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel.BradaVelViewModel2;
import com.lorvotro.promotion.api.PromotionApiListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds one of several dependencies; the switch id
 * chosen by the constructor selects which one.
 */
public final class ModuleProviderFactory implements Factory {
    // Switch ID to identify the type of dependency provider to instantiate.
    public final int switchId;
    /**
     * Only id 0 stores the AnalyticsModule here. The other constructors store a use-case, DAO or
     * lazy provider, which get() casts to that concrete factory type before calling get().
     */
    public final Object module;
    /**
     * What each slot holds depends on the constructor. For example, firstProvider is the
     * preferences store for id 0, the activity for id 1, the Application for id 2, the serp data
     * source for id 3, the count use case for id 4, the promotion API for id 11, and the analytics
     * source for the view models built by the switch-id constructor.
     */
    public final Provider firstProvider;
    /**
     * secondProvider holds the analytics source only for ids 4 and 11; for the view models of the
     * switch-id constructor it holds preferences.
     */
    public final Provider secondProvider;
    /**
     * thirdProvider holds preferences for ids 4 and 11, and the theme helper for the view models
     * of the switch-id constructor.
     */
    public final Provider thirdProvider;
    /**
     * fourthProvider holds the second use-case factory for the switch-id constructor, but the
     * theme helper for ids 4 and 11.
     */
    public final Provider fourthProvider;
    /**
     * Every view-model branch reads the connectivity use case from fifthProvider through a
     * LazyProvider cast, so each constructor used for view models must store a LazyProvider here.
     */
    public final Provider fifthProvider;

    // Constructor for view models built from two use case factories.
    public ModuleProviderFactory(Provider firstUseCaseFactory, Factory secondUseCaseFactory,
                                 ModuleProviderFactory analyticsProvider, LazyProvider systemInfoProvider,
                                 Provider preferencesProvider, Provider themeProvider, int switchId) {
        // Takes its id from the caller. Its layout (use-case factories in module and
        // fourthProvider, analytics in first, preferences in second, theme in third, connectivity
        // in fifth) is the one that cases 5 to 10, 12 to 16 and default read. Ids 0 to 4 and 11
        // read other layouts, which their own constructors write.
        this.switchId = switchId;
        this.module = firstUseCaseFactory;
        this.fourthProvider = secondUseCaseFactory;
        this.firstProvider = analyticsProvider;
        this.fifthProvider = systemInfoProvider;
        this.secondProvider = preferencesProvider;
        this.thirdProvider = themeProvider;
    }

    // Constructor for the analytics dependency.
    public ModuleProviderFactory(AnalyticsModule module, Provider preferencesProvider,
                                 ProvidersFactory firebaseTrackerProvider, DependencyFactory biTrackerProvider,
                                 ProvidersFactory configBuilderProvider,
                                 LocationDataFactory rudderTrackerProvider) {
        // Fixes id 0. The last argument is typed LocationDataFactory, which is why case 0 casts
        // fifthProvider back to that type before calling get().
        this.switchId = 0;
        this.module = module;
        this.firstProvider = preferencesProvider;
        this.secondProvider = firebaseTrackerProvider;
        this.thirdProvider = biTrackerProvider;
        this.fourthProvider = configBuilderProvider;
        this.fifthProvider = rudderTrackerProvider;
    }

    // Constructor for activity and lifecycle-based dependencies.
    public ModuleProviderFactory(Provider activityProvider, DataProviderFactory lifecycleProvider,
                                 UseCaseFactory locationRequestUseCaseProvider,
                                 UseCaseFactory setLocationRequestUseCaseProvider,
                                 UseCaseFactory getChangeLocationDialogProvider,
                                 UseCaseFactory setChangeLocationDialogProvider) {
        // Fixes id 1. The factory for the location-request getter goes into module, and the three
        // other location use-case factories go into the third to fifth slots.
        this.switchId = 1;
        this.firstProvider = activityProvider;
        this.secondProvider = lifecycleProvider;
        this.module = locationRequestUseCaseProvider;
        this.thirdProvider = setLocationRequestUseCaseProvider;
        this.fourthProvider = getChangeLocationDialogProvider;
        this.fifthProvider = setChangeLocationDialogProvider;
    }

    // Constructor for data access object providers.
    public ModuleProviderFactory(Provider applicationProvider, DaoProvider formGroupDaoProvider,
                                 DaoProvider staticAttributeDaoProvider, DaoProvider staticAttributeOptionDaoProvider,
                                 ProvidersFactory attributeDaoProvider, DaoProvider categoryDaoProvider) {
        // Fixes id 2. The form-group DAO provider goes into module, the static attribute and
        // option providers into fourth and fifth, and the attribute and category providers into
        // second and third.
        this.switchId = 2;
        this.firstProvider = applicationProvider;
        this.module = formGroupDaoProvider;
        this.fourthProvider = staticAttributeDaoProvider;
        this.fifthProvider = staticAttributeOptionDaoProvider;
        this.secondProvider = attributeDaoProvider;
        this.thirdProvider = categoryDaoProvider;
    }

    // Constructor for repository-based dependencies.
    public ModuleProviderFactory(Provider serpDataSourceProvider, Provider saveSearchDataSourceProvider,
                                 Provider categoryListenerProvider, LazyProvider decoratorProvider,
                                 RepositoryProviderFactory queryParserProvider,
                                 UseCaseFactory deepLinkParserProvider) {
        // Fixes id 3. The decorator's LazyProvider goes into module, and the two parsers go into
        // fourth and fifth.
        this.switchId = 3;
        this.firstProvider = serpDataSourceProvider;
        this.secondProvider = saveSearchDataSourceProvider;
        this.thirdProvider = categoryListenerProvider;
        this.module = decoratorProvider;
        this.fourthProvider = queryParserProvider;
        this.fifthProvider = deepLinkParserProvider;
    }

    // Constructor for the bottom navigation view model.
    public ModuleProviderFactory(LazyProvider countUseCaseProvider, DependencyFactory unreadCountUseCaseProvider,
                                 ModuleProviderFactory analyticsProvider, LazyProvider connectivityProvider,
                                 Provider preferencesStoreProvider, Provider themeProvider) {
        // Fixes id 4. Here the analytics source is in secondProvider, preferences in thirdProvider
        // and theme in fourthProvider, each one slot later than in the switch-id constructor's
        // layout.
        this.switchId = 4;
        this.module = unreadCountUseCaseProvider;
        this.secondProvider = analyticsProvider;
        this.firstProvider = countUseCaseProvider;
        this.fifthProvider = connectivityProvider;
        this.thirdProvider = preferencesStoreProvider;
        this.fourthProvider = themeProvider;
    }

    // Constructor for the views growth view model.
    public ModuleProviderFactory(ChatDataFactory packageStatusProvider, Provider promotionApiProvider,
                                 ModuleProviderFactory analyticsProvider, LazyProvider connectivityProvider,
                                 Provider preferencesStoreProvider, Provider themeProvider) {
        // Fixes id 11 with the same slot layout as id 4, so case 11 reads the fields the way case
        // 4 does.
        this.switchId = 11;
        this.module = packageStatusProvider;
        this.firstProvider = promotionApiProvider;
        this.secondProvider = analyticsProvider;
        this.fifthProvider = connectivityProvider;
        this.thirdProvider = preferencesStoreProvider;
        this.fourthProvider = themeProvider;
    }

    /**
     * Nothing is cached. Each call reads the slots again and constructs a new object, so two calls
     * give two LocationManager, repository or view-model instances; whether their inner
     * dependencies are shared is up to the providers passed in. A provider that yields the wrong
     * type fails with ClassCastException at the matching cast.
     */
    @Override
    public Object get() {
        // Any id without its own case, such as a negative one or 17, falls to default and builds
        // the NPS view model.
        switch (switchId) {
            case 0: {
                PreferencesStore preferences = (PreferencesStore) firstProvider.get();
                FirebaseAnalyticsTracker firebaseTracker = (FirebaseAnalyticsTracker) secondProvider.get();
                // Created with new on each call rather than taken from a provider, so each call
                // passes a fresh request builder to provideAnalytics.
                AnalyticsRequestBuilder requestBuilder = new AnalyticsRequestBuilder();
                BiAnalyticsTracker biTracker = (BiAnalyticsTracker) thirdProvider.get();
                AnalyticsConfigBuilder configBuilder = (AnalyticsConfigBuilder) fourthProvider.get();
                RudderAnalyticsTracker rudderTracker = (RudderAnalyticsTracker) ((LocationDataFactory) fifthProvider).get();
                // Throws NullPointerException if provideAnalytics returns null, so a null never
                // reaches the view models that read this factory as their analytics source.
                return Preconditions.checkNotNullFromProvides(
                        ((AnalyticsModule) module).provideAnalytics(preferences, firebaseTracker, requestBuilder,
                                biTracker, configBuilder, rudderTracker));
            }
            case 1: {
                AppCompatActivity activity = (AppCompatActivity) firstProvider.get();
                Lifecycle lifecycle = (Lifecycle) secondProvider.get();
                // For id 1, module holds the first location use-case factory, so it is cast to
                // UseCaseFactory rather than read as a plain Provider.
                GetLocationRequestShownUseCase locationRequest =
                        (GetLocationRequestShownUseCase) ((UseCaseFactory) module).get();
                SetLocationRequestShownUseCase setLocationRequest =
                        (SetLocationRequestShownUseCase) ((UseCaseFactory) thirdProvider).get();
                GetHasChangeLocationDialogShownUseCase getLocationChange =
                        (GetHasChangeLocationDialogShownUseCase) ((UseCaseFactory) fourthProvider).get();
                SetHasChangeLocationDialogShownUseCase setLocationChange =
                        (SetHasChangeLocationDialogShownUseCase) ((UseCaseFactory) fifthProvider).get();
                return new LocationManager(activity, lifecycle, locationRequest, setLocationRequest,
                        getLocationChange, setLocationChange);
            }
            case 2: {
                Application application = (Application) firstProvider.get();
                // The form-group DAO comes from module. The DaoProvider-typed slots are cast
                // before get(), while second and third are read as plain Providers.
                FormGroupDao formGroupDao = (FormGroupDao) ((DaoProvider) module).get();
                StaticAttributeDao staticAttributeDao = (StaticAttributeDao) ((DaoProvider) fourthProvider).get();
                StaticAttributeOptionDao staticAttributeOptionDao =
                        (StaticAttributeOptionDao) ((DaoProvider) fifthProvider).get();
                AttributeDao attributeDao = (AttributeDao) secondProvider.get();
                CategoryDao categoryDao = (CategoryDao) thirdProvider.get();
                return new StaticDataDaoHolder(application, formGroupDao, staticAttributeDao,
                        staticAttributeOptionDao, attributeDao, categoryDao);
            }
            case 3: {
                SerpDataSourceContract serpDataSource = (SerpDataSourceContract) firstProvider.get();
                SavedSearchDataSourceContract saveSearchDataSource =
                        (SavedSearchDataSourceContract) secondProvider.get();
                CategoryListener categoryDataSource = (CategoryListener) thirdProvider.get();
                // Only the decorator is fetched through a LazyProvider cast; the other five
                // arguments come from plain get() calls or casts of the parser factories.
                DecoratorMarker decorator = (DecoratorMarker) ((LazyProvider) module).get();
                QueryParser queryParser = (QueryParser) fourthProvider.get();
                DeepLinkParser deepLinkParser = (DeepLinkParser) fifthProvider.get();
                return new SerpRepositoryImpl(serpDataSource, saveSearchDataSource, categoryDataSource, decorator,
                        queryParser, deepLinkParser);
            }
            case 4: {
                CountUseCase countUseCase = (CountUseCase) firstProvider.get();
                GetUnreadCountUseCase getUnreadCount = (GetUnreadCountUseCase) ((DependencyFactory) module).get();
                // Built from the count and unread-count use cases; the four helper fields that
                // follow are read in id 4's slot layout.
                BaseViewModel viewModel = new BottomNavigationViewModel(countUseCase, getUnreadCount);
                // Assigned after the constructor returns, so none of these four values is visible
                // inside the view model's constructor; every view-model case keeps this order.
                viewModel.analytics = (EventDispatcher) secondProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) thirdProvider.get();
                viewModel.themeHelper = (NightModeHelper) fourthProvider.get();
                return viewModel;
            }
            case 5: {
                // AdDetailsViewModel takes its load and save use cases from DependencyFactory
                // casts of module and fourthProvider.
                LoadByIdUseCase loadById = (LoadByIdUseCase) ((DependencyFactory) module).get();
                SaveAdDetailsUseCase saveAdDetails = (SaveAdDetailsUseCase) ((DependencyFactory) fourthProvider).get();
                BaseViewModel viewModel = new AdDetailsViewModel(loadById, saveAdDetails);
                // From here on, the view-model cases except 11 read the switch-id constructor's
                // layout: analytics from first, preferences from second, theme from third and
                // connectivity from fifth.
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 6: {
                // The ChatProviderBinder casts of module and fourthProvider must match the factory
                // types the caller passed in for id 6.
                GetCategoryByIdUseCase categoryById = (GetCategoryByIdUseCase) ((ChatProviderBinder) module).get();
                GetCategorySuggestionUseCase2 categorySuggestion =
                        (GetCategorySuggestionUseCase2) ((ChatProviderBinder) fourthProvider).get();
                BaseViewModel viewModel = new CategoryLevel1ViewModel(categoryById, categorySuggestion);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 7: {
                // Case 7 shares its suggestion use-case factory type with case 6; only the first
                // use case differs.
                GetCategoryItemsUseCase categoryItems = (GetCategoryItemsUseCase) ((ChatProviderBinder) module).get();
                GetCategorySuggestionUseCase2 categorySuggestion =
                        (GetCategorySuggestionUseCase2) ((ChatProviderBinder) fourthProvider).get();
                BaseViewModel viewModel = new CategoryLevel2ViewModel(categoryItems, categorySuggestion);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 8: {
                // The getter and the clearer of notifications both come from DependencyFactory
                // casts.
                GetNotificationsUseCase getNotifications =
                        (GetNotificationsUseCase) ((DependencyFactory) module).get();
                ClearNotificationsUseCase clearNotifications =
                        (ClearNotificationsUseCase) ((DependencyFactory) fourthProvider).get();
                BaseViewModel viewModel = new ChatUnreadCountViewModel(getNotifications, clearNotifications);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 9: {
                GetBlockReasonsUseCase blockReasons = (GetBlockReasonsUseCase) ((ChatProviderBinder) module).get();
                BlockChatUseCase blockChat = (BlockChatUseCase) ((ChatProviderBinder) fourthProvider).get();
                BaseViewModel viewModel = new ChatBlockViewModel(blockReasons, blockChat);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 10: {
                // The setter comes from an AdsUseCase factory, the getter from a LazyProvider.
                SetDebugInfoUseCase setDebugInfo = (SetDebugInfoUseCase) ((AdsUseCase) module).get();
                GetDebugInfoUseCase getDebugInfo = (GetDebugInfoUseCase) ((LazyProvider) fourthProvider).get();
                BaseViewModel viewModel = new DebugViewModel(setDebugInfo, getDebugInfo);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 11: {
                // Case 11 shares id 4's layout: promotion API from first, analytics from second,
                // preferences from third and theme from fourth.
                PackageStatusUseCase packageStatus = (PackageStatusUseCase) ((ChatDataFactory) module).get();
                PromotionApiListener promotionApi = (PromotionApiListener) firstProvider.get();
                BaseViewModel viewModel = new ViewsGrowthViewModel(packageStatus, promotionApi);
                viewModel.analytics = (EventDispatcher) secondProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) thirdProvider.get();
                viewModel.themeHelper = (NightModeHelper) fourthProvider.get();
                return viewModel;
            }
            case 12: {
                // For id 12, module is cast to AdInfoProvider but fourthProvider to
                // ChatDataFactory, so its two use-case factories come from different factory
                // types.
                GetUserDetailsUseCase userDetails = (GetUserDetailsUseCase) ((AdInfoProvider) module).get();
                PackageStatusUseCase packageStatus = (PackageStatusUseCase) ((ChatDataFactory) fourthProvider).get();
                BaseViewModel viewModel = new MyAdsViewModel(userDetails, packageStatus);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 13: {
                // The config loader and the ad deleter both come from DependencyFactory casts.
                LoadConfigUseCase loadConfig = (LoadConfigUseCase) ((DependencyFactory) module).get();
                DeleteAdUseCase deleteAd = (DeleteAdUseCase) ((DependencyFactory) fourthProvider).get();
                BaseViewModel viewModel = new DeleteAdViewModel(loadConfig, deleteAd);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 14: {
                // The package details and batch-apply use cases both come from ChatDataFactory
                // casts.
                PackageDetailsUseCase packageDetails = (PackageDetailsUseCase) ((ChatDataFactory) module).get();
                BatchApplyUseCase batchApply = (BatchApplyUseCase) ((ChatDataFactory) fourthProvider).get();
                BaseViewModel viewModel = new BatchApplyViewModel(packageDetails, batchApply);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 15: {
                PackageUsageUseCase packageUsage = (PackageUsageUseCase) ((ChatDataFactory) module).get();
                PackagesUseCase packages = (PackagesUseCase) ((ChatDataFactory) fourthProvider).get();
                BaseViewModel viewModel = new PackagesViewModel(packageUsage, packages);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            case 16: {
                // GetBradaVelUseCase comes from a ChatDataFactory and the sender from a
                // ChatInteractorFactory; each cast must match what the caller stored.
                GetBradaVelUseCase bradaVel = (GetBradaVelUseCase) ((ChatDataFactory) module).get();
                SendSelectedBradaVelUseCase sendSelectedFeatures =
                        (SendSelectedBradaVelUseCase) ((ChatInteractorFactory) fourthProvider).get();
                BaseViewModel viewModel = new BradaVelViewModel2(bradaVel, sendSelectedFeatures);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
            default: {
                // Reached for every switchId not matched above. The NPS feedback submitter and the
                // cache clearer come from ChatDataFactory casts of module and fourthProvider.
                SubmitNpsFeedback submitFeedback = (SubmitNpsFeedback) ((ChatDataFactory) module).get();
                ClearNpsCache clearNpsCache = (ClearNpsCache) ((ChatDataFactory) fourthProvider).get();
                BaseViewModel viewModel = new NpsViewModel(submitFeedback, clearNpsCache);
                viewModel.analytics = (EventDispatcher) firstProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) fifthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) secondProvider.get();
                viewModel.themeHelper = (NightModeHelper) thirdProvider.get();
                return viewModel;
            }
        }
    }
}
