/*
 * Injection factory that builds a new AdsViewModel on each get call. The constructor only stores
 * twenty-one providers, and nothing is resolved until get. get pulls seventeen values for the view
 * model's constructor, casting each one to the type that constructor takes. It then assigns four
 * more values to fields of the new instance. Because every call asks every provider again, whether
 * a dependency is shared or fresh depends on each provider, not on this class.
 */
package com.lorvotro.presentation.ui.ads.fragment.viewmodel;

import app.chat.usecase.AdsUseCase;
import app.domain.rate.ChatFactory;
import app.favorite.usecase.ObserveFavoriteUseCase;
import app.location.usecase.ClearDeliveryLocationUseCase;
import app.location.usecase.ClearSelectedLocationUseCase;
import app.location.usecase.CitiesByProvinceUseCase;
import app.location.usecase.CurrentLocationUseCase;
import app.location.usecase.LocationPermissionUseCase;
import app.location.usecase.MyAdsProvider;
import app.belvalix.GetCategorySuggestionsUseCase;
import app.usecase.page.PagePairUseCase;
import app.usecase6.CountUseCase;
import app.usecase7.CategoryUseCase;
import app.usecase7.VerifyPurchasesUseCase;
import app.usecase8.LoadDistrictsUseCase;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase;
import com.lorvotro.inapppurchase.InAppPurchaseManager;
import com.lorvotro.presentation.common.view.BaseViewModel;

import config.usecases.FetchStaticDataUseCase;
import config.usecases.LazyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import features.FeatureFlags;

import adinfo.FilterRepository;
import adinfo.ReviewRepository;
import repository.UserSession;

import system.info.SystemInfoFetchUseCase;

public final class AdsViewModelFactory implements Factory {
    /**
     * What each field supplies is fixed by the cast at its use in get, not by its name. For
     * example, preferencesStore yields the ObserveFavoriteUseCase, and resourceProvider yields the
     * NightModeHelper.
     */
    public final DependencyFactory filterRepository;
    public final DependencyFactory userSession;
    public final Provider preferencesStore;
    public final ChatFactory configManager;
    public final AdsUseCase adDetailsUseCase;
    public final AdsUseCase locationUseCase;
    public final DependencyFactory reviewRepository;
    public final CategoryUseCase categoryRepository;
    public final AdsUseCase homeTabRepository;
    public final Provider suggestionRepository;
    public final FeatureFlags billingManager;
    public final Provider analyticsTracker;
    public final Provider notificationRepository;
    public final MyAdsProvider adsSearchRepository;
    public final MyAdsProvider searchHistoryUseCase;
    public final AdsUseCase errorHandler;
    public final AdsUseCase marketingBannerUseCase;
    public final Provider analyticsLogger;
    public final LazyProvider deepLinkHandler;
    public final Provider preferencesDataSource;
    public final Provider resourceProvider;

    /**
     * Parameters are stored one-to-one into the fields with the same names. Several are declared
     * with a different type from their field, for example an AdsUseCase stored into the Provider
     * field preferencesStore. get only relies on the field types.
     */
    public AdsViewModelFactory(DependencyFactory filterRepository, DependencyFactory userSession, AdsUseCase preferencesStore, ChatFactory configManager, AdsUseCase adDetailsUseCase, AdsUseCase locationUseCase, DependencyFactory reviewRepository, CategoryUseCase categoryRepository, AdsUseCase homeTabRepository, LazyProvider suggestionRepository, FeatureFlags billingManager, ChatFactory analyticsTracker, DataProviderFactory notificationRepository, MyAdsProvider adsSearchRepository, MyAdsProvider searchHistoryUseCase, AdsUseCase errorHandler, AdsUseCase marketingBannerUseCase, ModuleProviderFactory analyticsLogger, LazyProvider deepLinkHandler, Provider preferencesDataSource, Provider resourceProvider) {
        this.filterRepository = filterRepository;
        this.userSession = userSession;
        this.preferencesStore = preferencesStore;
        this.configManager = configManager;
        this.adDetailsUseCase = adDetailsUseCase;
        this.locationUseCase = locationUseCase;
        this.reviewRepository = reviewRepository;
        this.categoryRepository = categoryRepository;
        this.homeTabRepository = homeTabRepository;
        this.suggestionRepository = suggestionRepository;
        this.billingManager = billingManager;
        this.analyticsTracker = analyticsTracker;
        this.notificationRepository = notificationRepository;
        this.adsSearchRepository = adsSearchRepository;
        this.searchHistoryUseCase = searchHistoryUseCase;
        this.errorHandler = errorHandler;
        this.marketingBannerUseCase = marketingBannerUseCase;
        this.analyticsLogger = analyticsLogger;
        this.deepLinkHandler = deepLinkHandler;
        this.preferencesDataSource = preferencesDataSource;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match AdsViewModel's constructor parameter order. Since every
        // argument is cast, a provider that returns the wrong type fails at run time with
        // ClassCastException, not at compile time.
        BaseViewModel adsViewModel = new AdsViewModel((FilterRepository) this.filterRepository.get(), (UserSession) this.userSession.get(), (ObserveFavoriteUseCase) this.preferencesStore.get(), (GetCategorySuggestionsUseCase) this.configManager.get(), (CitiesByProvinceUseCase) this.adDetailsUseCase.get(), (PagePairUseCase) this.locationUseCase.get(), (ReviewRepository) this.reviewRepository.get(), (VerifyPurchasesUseCase) this.categoryRepository.get(), (LoadDistrictsUseCase) this.homeTabRepository.get(), (CountUseCase) this.suggestionRepository.get(), (InAppPurchaseManager) this.billingManager.get(), (FetchStaticDataUseCase) this.analyticsTracker.get(), (SendTokenUseCase) this.notificationRepository.get(), (ClearDeliveryLocationUseCase) this.adsSearchRepository.get(), (ClearSelectedLocationUseCase) this.searchHistoryUseCase.get(), (CurrentLocationUseCase) this.errorHandler.get(), (LocationPermissionUseCase) this.marketingBannerUseCase.get());
        // These four values are assigned only after construction. Anything the AdsViewModel
        // constructor does therefore sees these fields still at their default values.
        adsViewModel.analytics = (EventDispatcher) this.analyticsLogger.get();
        adsViewModel.connectivityUseCase = (SystemInfoFetchUseCase) this.deepLinkHandler.get();
        adsViewModel.preferencesHelper = (PreferencesStore) this.preferencesDataSource.get();
        adsViewModel.themeHelper = (NightModeHelper) this.resourceProvider.get();
        // A fresh instance is returned on every call, and the factory keeps no reference to it.
        return adsViewModel;
    }
}
