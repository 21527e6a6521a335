/*
 * Builds one of nine objects in get(), chosen by kind: 0 builds a LocationPickViewModel, 1 builds
 * a FormManager, and 2 through 7 plus every other value build a BaseViewModel subclass. All kinds
 * share the same eight dependency slots, but each of the four constructors stores its arguments
 * into those slots in its own order. get() then casts each slot to the type the chosen case
 * expects. A constructor and a kind therefore only work together when the slots it fills match
 * those casts; a mismatch surfaces as a ClassCastException on the first get(), not at
 * construction.
 */
package com.lorvotro.postlisting.presentation.location;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.domain.usecase.GetCategoryWithAllParentsUseCase;
import com.lorvotro.core.common.domain.usecase.GetCitiesUseCase;
import com.lorvotro.core.common.domain.usecase.GetCityUseCase;
import com.lorvotro.core.common.domain.usecase.GetDistrictsUseCase;
import com.lorvotro.core.common.domain.usecase.GetLocationByCoordsUseCase;
import com.lorvotro.core.common.domain.usecase.GetLocationByIdUseCase;
import com.lorvotro.core.common.domain.usecase.GetProvinceUseCase;
import com.lorvotro.core.common.domain.usecase.GetProvincesUseCase;
import com.lorvotro.core.common.domain.usecase.SearchLocationsUseCase;
import com.lorvotro.core.common.presentation.location.LocationManager;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase;
import com.lorvotro.domain.usecases.notifications.HandleNotificationButtonUseCase;
import com.lorvotro.domain.usecases.notifications.SaveNotificationUseCase;
import com.lorvotro.postlisting.domain.usecase.GetCategoryAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.GetCategoryStaticPlaceholdersUseCase;
import com.lorvotro.postlisting.domain.usecase.GetFormGroupsUseCase;
import com.lorvotro.postlisting.domain.usecase.GetOptionSourceAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.GetStaticAttributesUseCase;
import com.lorvotro.postlisting.domain.usecase.GetVirtualAttributesUseCase;
import com.lorvotro.postlisting.presentation.post_ad.FormManager;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.browser.viewmodel.WebViewModel;
import com.lorvotro.presentation.ui.myads.fragment.child.viewmodel.MyAdsChildViewModel;
import com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel.MyAdsInfoChildViewModel;
import com.lorvotro.presentation.ui.notificationnavigator.viewmodel.NavigatorViewModel;
import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel;
import com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel.ShopsSerpViewModel;

import app.search.UseCaseFactory;
import formusecase.FormUseCaseProvider;
import config.usecases.LazyProvider;
import app.usecase6.CountUseCase;
import app.usecase6.FlowableRepositoryUseCase;
import app.usecase6.SaveChatNotifCountUseCase;
import app.usecase6.SingleRepositoryUseCase;
import system.info.SystemInfoFetchUseCase;
import usecases.PairedRequestUseCase;
import usecases.SubmitContactInfoUseCase;
import app.location.usecase.CitiesByProvinceUseCase;
import app.location.usecase.MyAdsProvider;
import usecases2.AdDetailsUseCase;
import usecases2.FetchAllUseCase;
import usecases2.GetByCodeUseCase;
import usecases2.GetByIdUseCase;
import usecases2.GetByQueryUseCase;
import app.favorite.usecase.ObserveFavoriteUseCase;
import app.usecase2.AdInfoProvider;
import app.usecase2.GetUserDetailsUseCase;
import app.chat.usecase.AdsUseCase;
import app.chat.usecase.GetChatBasicItemUseCase;
import app.chat.usecase.GetUserChatIdUseCase;
import usecase.auth.ChatProviderBinder;
import app.domain.rate.ChatFactory;
import app.usecase3.ReportListingUseCase;
import app.usecase3.RepositoryFlowableUseCase;
import shops.usecases.ItemByIdUseCase;
import shops.usecases.ShopCategorySearchUseCase;
import shops.usecases.ShopSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModelFactory implements Factory {
    /**
     * dependency1 is the only slot typed Factory. What any slot holds is set by the constructor
     * used, not by its number, and get() reads a slot only through a cast.
     */
    public final Factory dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;
    public final Provider dependency8;
    // Selects which object get() builds.
    public final int kind;

    /**
     * Fills slot 2 from factory, 1 from factory2, 3 from factory3, 4 from factory4 and 8 from
     * moduleProviderFactory, then slots 5, 6 and 7 from lazyProvider, provider and provider2.
     */
    public LocationViewModelFactory(Factory factory, Factory factory2, Factory factory3, Factory factory4, ModuleProviderFactory moduleProviderFactory, LazyProvider lazyProvider, Provider provider, Provider provider2, int i, boolean z) {
        this.kind = i;
        this.dependency2 = factory;
        this.dependency1 = factory2;
        this.dependency3 = factory3;
        this.dependency4 = factory4;
        this.dependency8 = moduleProviderFactory;
        this.dependency5 = lazyProvider;
        this.dependency6 = provider;
        this.dependency7 = provider2;
    }

    /**
     * Each call builds a new object and calls get() again on every slot it reads, so nothing is
     * cached here: two calls with kind 0 give two separate LocationPickViewModels.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                // All eight slots go into the constructor: slots 1 to 7 are read as UseCaseFactory
                // and slot 8 as the LocationManager, which fits the constructor taking seven
                // Factory arguments followed by one Provider.
                return new LocationPickViewModel((GetProvincesUseCase) ((UseCaseFactory) this.dependency2).get(), (GetCitiesUseCase) ((UseCaseFactory) this.dependency1).get(), (GetDistrictsUseCase) ((UseCaseFactory) this.dependency3).get(), (SearchLocationsUseCase) ((UseCaseFactory) this.dependency4).get(), (GetLocationByCoordsUseCase) ((UseCaseFactory) this.dependency5).get(), (GetProvinceUseCase) ((UseCaseFactory) this.dependency6).get(), (GetCityUseCase) ((UseCaseFactory) this.dependency7).get(), (LocationManager) this.dependency8.get());
            case 1:
                // Like case 0, the result gets no field injection; slots 1 to 6 are read as
                // FormUseCaseProvider, and slots 7 and 8 as UseCaseFactory for the
                // category-parents and location-by-id use cases.
                return new FormManager((GetFormGroupsUseCase) ((FormUseCaseProvider) this.dependency2).get(), (GetCategoryAttributesUseCase) ((FormUseCaseProvider) this.dependency1).get(), (GetCategoryStaticPlaceholdersUseCase) ((FormUseCaseProvider) this.dependency3).get(), (GetStaticAttributesUseCase) ((FormUseCaseProvider) this.dependency4).get(), (GetOptionSourceAttributesUseCase) ((FormUseCaseProvider) this.dependency5).get(), (GetVirtualAttributesUseCase) ((FormUseCaseProvider) this.dependency6).get(), (GetCategoryWithAllParentsUseCase) ((UseCaseFactory) this.dependency7).get(), (GetLocationByIdUseCase) ((UseCaseFactory) this.dependency8).get());
            case 2:
                // From here on, each case passes four use cases to the constructor and then sets
                // analytics, connectivityUseCase, preferencesHelper and themeHelper before
                // returning. In this case slot 8 gives the CountUseCase and slot 4 the analytics
                // dispatcher, and slot 5 is read without a LazyProvider cast, unlike every later
                // case.
                BaseViewModel searchableViewModel = new SearchableViewModel((CountUseCase) this.dependency8.get(), (GetUnreadCountUseCase) this.dependency2.get(), (SaveChatNotifCountUseCase) ((LazyProvider) this.dependency1).get(), (SingleRepositoryUseCase) ((LazyProvider) this.dependency3).get());
                searchableViewModel.analytics = (EventDispatcher) this.dependency4.get();
                searchableViewModel.connectivityUseCase = (SystemInfoFetchUseCase) this.dependency5.get();
                searchableViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                searchableViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return searchableViewModel;
            case 3:
                // Slot 2 is read through LazyProvider, while slots 1 and 3 go through
                // DependencyFactory; slot 8 again supplies the CountUseCase.
                BaseViewModel webViewModel = new WebViewModel((CountUseCase) this.dependency8.get(), (FlowableRepositoryUseCase) ((LazyProvider) this.dependency2).get(), (PairedRequestUseCase) ((DependencyFactory) this.dependency1).get(), (SubmitContactInfoUseCase) ((DependencyFactory) this.dependency3).get());
                webViewModel.analytics = (EventDispatcher) this.dependency4.get();
                webViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.dependency5).get();
                webViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                webViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return webViewModel;
            case 4:
                // Slot 8 goes into the constructor here as the ObserveFavoriteUseCase and slot 3
                // supplies the CountUseCase, so analytics still comes from slot 4.
                BaseViewModel myAdsChildViewModel = new MyAdsChildViewModel((GetByCodeUseCase) ((MyAdsProvider) this.dependency2).get(), (GetByQueryUseCase) ((MyAdsProvider) this.dependency1).get(), (ObserveFavoriteUseCase) this.dependency8.get(), (CountUseCase) this.dependency3.get());
                myAdsChildViewModel.analytics = (EventDispatcher) this.dependency4.get();
                myAdsChildViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.dependency5).get();
                myAdsChildViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                myAdsChildViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return myAdsChildViewModel;
            case 5:
                BaseViewModel myAdsInfoChildViewModel = new MyAdsInfoChildViewModel((FetchAllUseCase) ((MyAdsProvider) this.dependency2).get(), (GetByIdUseCase) ((MyAdsProvider) this.dependency1).get(), (AdDetailsUseCase) ((MyAdsProvider) this.dependency3).get(), (GetUserDetailsUseCase) ((AdInfoProvider) this.dependency4).get());
                // Slot 4 now feeds the constructor, so analytics moves to slot 8. The constructor
                // whose first parameter is a Provider stores that first argument in slot 8, which
                // is where these cases expect the dispatcher.
                myAdsInfoChildViewModel.analytics = (EventDispatcher) this.dependency8.get();
                myAdsInfoChildViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.dependency5).get();
                myAdsInfoChildViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                myAdsInfoChildViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return myAdsInfoChildViewModel;
            case 6:
                // Slots 3 and 4 are both read through ChatProviderBinder, giving the user chat id
                // use case and the chat basic item use case.
                BaseViewModel navigatorViewModel = new NavigatorViewModel((SaveNotificationUseCase) ((DependencyFactory) this.dependency2).get(), (HandleNotificationButtonUseCase) ((DependencyFactory) this.dependency1).get(), (GetUserChatIdUseCase) ((ChatProviderBinder) this.dependency3).get(), (GetChatBasicItemUseCase) ((ChatProviderBinder) this.dependency4).get());
                navigatorViewModel.analytics = (EventDispatcher) this.dependency8.get();
                navigatorViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.dependency5).get();
                navigatorViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                navigatorViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return navigatorViewModel;
            case 7:
                // Analytics returns to slot 4 here, since slot 8 is passed into the constructor as
                // the CountUseCase; slot 3 is read through LazyProvider.
                BaseViewModel reportListingViewModel = new ReportListingViewModel((RepositoryFlowableUseCase) ((ChatFactory) this.dependency2).get(), (ReportListingUseCase) ((ChatFactory) this.dependency1).get(), (CountUseCase) this.dependency8.get(), (FlowableRepositoryUseCase) ((LazyProvider) this.dependency3).get());
                reportListingViewModel.analytics = (EventDispatcher) this.dependency4.get();
                reportListingViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.dependency5).get();
                reportListingViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                reportListingViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return reportListingViewModel;
            // Covers kind 8 and every other value not matched above, negatives included; for
            // example, kind 12 still builds a ShopsSerpViewModel, with analytics from slot 8 as in
            // cases 5 and 6.
            default:
                BaseViewModel shopsSerpViewModel = new ShopsSerpViewModel((ShopCategorySearchUseCase) ((ChatFactory) this.dependency2).get(), (ShopSearchUseCase) ((ChatFactory) this.dependency1).get(), (CitiesByProvinceUseCase) ((AdsUseCase) this.dependency3).get(), (ItemByIdUseCase) ((ChatFactory) this.dependency4).get());
                shopsSerpViewModel.analytics = (EventDispatcher) this.dependency8.get();
                shopsSerpViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.dependency5).get();
                shopsSerpViewModel.preferencesHelper = (PreferencesStore) this.dependency6.get();
                shopsSerpViewModel.themeHelper = (NightModeHelper) this.dependency7.get();
                return shopsSerpViewModel;
        }
    }

    /**
     * Differs from the other four-Factory constructor in where it stores its arguments: factory3
     * goes to slot 8, factory4 to slot 3 and moduleProviderFactory to slot 4. This gives a layout
     * where slot 4 holds analytics and slots 3 and 8 feed constructor arguments, as cases 4 and 7
     * expect.
     */
    public LocationViewModelFactory(Factory factory, Factory factory2, Factory factory3, Factory factory4, ModuleProviderFactory moduleProviderFactory, LazyProvider lazyProvider, Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.dependency2 = factory;
        this.dependency1 = factory2;
        this.dependency8 = factory3;
        this.dependency3 = factory4;
        this.dependency4 = moduleProviderFactory;
        this.dependency5 = lazyProvider;
        this.dependency6 = provider;
        this.dependency7 = provider2;
    }

    /**
     * Stores the seven factories in slots 2, 1, 3, 4, 5, 6 and 7, following the argument order,
     * and the Provider in slot 8; this is the layout cases 0 and 1 read.
     */
    public LocationViewModelFactory(Factory factory, Factory factory2, Factory factory3, Factory factory4, Factory factory5, Factory factory6, Factory factory7, Provider provider, int i) {
        this.kind = i;
        this.dependency2 = factory;
        this.dependency1 = factory2;
        this.dependency3 = factory3;
        this.dependency4 = factory4;
        this.dependency5 = factory5;
        this.dependency6 = factory6;
        this.dependency7 = factory7;
        this.dependency8 = provider;
    }

    /**
     * The first Provider goes to slot 8 and the second to slot 2, then the two factories go to
     * slots 1 and 3 and the last four providers to slots 4 to 7. Putting the first argument in
     * slot 8 is what cases 5, 6 and the default read as analytics.
     */
    public LocationViewModelFactory(Provider provider, Provider provider2, Factory factory, Factory factory2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int i) {
        this.kind = i;
        this.dependency8 = provider;
        this.dependency2 = provider2;
        this.dependency1 = factory;
        this.dependency3 = factory2;
        this.dependency4 = provider3;
        this.dependency5 = provider4;
        this.dependency6 = provider5;
        this.dependency7 = provider6;
    }
}
