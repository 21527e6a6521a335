/*
 * Dagger factory that builds one of three view models, picked by the int variant: a
 * PostAdViewModel, a CitySelectViewModel or a ProvinceSelectViewModel. The two constructors fill
 * the same ten fields; the first always sets variant 0, the second takes the variant from its
 * caller. Each get() call reads all nine stored providers and returns a newly constructed view
 * model. The branch chosen and the classes stored in the slots must match, or a cast in get()
 * fails at run time.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.domain.usecase.GetUserUseCase;
import com.lorvotro.postlisting.domain.usecase.DiscardDraftUseCase;
import com.lorvotro.postlisting.domain.usecase.GetPostedAdUseCase;
import com.lorvotro.postlisting.domain.usecase.LoadDraftUseCase;
import com.lorvotro.postlisting.domain.usecase.SaveDraftUseCase;
import com.lorvotro.postlisting.domain.usecase.SubmitAdUseCase;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CitySelectViewModel;
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.ProvinceSelectViewModel;

import config.usecases.LazyProvider;
import features.FeatureFlags;
import formusecase.FormUseCaseProvider;
import app.location.usecase.CitiesByProvinceUseCase;
import app.location.usecase.CitySuggestUseCase;
import app.location.usecase.DistrictsByCityUseCase;
import app.location.usecase.LocationsUseCase;
import app.location.usecase.ProvinceSuggestUseCase;
import app.location.usecase.SetDeliveryLocationUseCase;
import app.location.usecase.MyAdsProvider;
import app.location.usecase.SetSelectedLocationUseCase;
import app.chat.usecase.AdsUseCase;
import app.search.UseCaseFactory;
import system.info.SystemInfoFetchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAdViewModelFactory implements Factory {
    /**
     * Positional slots whose meaning depends on variant: for 0 they hold the post-ad dependencies
     * in constructor order, otherwise five location use cases followed by the connectivity,
     * preferences and theme providers.
     */
    public final Factory firstProvider;
    public final Factory fourthProvider;
    public final Provider analyticsProvider;
    /**
     * 0 selects the post-ad branch, 1 the city branch, and any other value, such as 2, the
     * province branch.
     */
    public final int variant;
    public final Factory secondProvider;
    public final Factory thirdProvider;
    public final Factory fifthProvider;
    public final Provider seventhProvider;
    public final Factory sixthProvider;
    public final Provider eighthProvider;

    /**
     * Stores providers for the post-ad branch and fixes variant at 0; each argument lands in the
     * slot that case 0 casts back to the same class, e.g. formManagerProvider into firstProvider
     * as LocationViewModelFactory.
     */
    public PostAdViewModelFactory(LocationViewModelFactory formManagerProvider,
                                  FeatureFlags imageUploadManagerProvider,
                                  FormUseCaseProvider loadDraftUseCaseProvider,
                                  FormUseCaseProvider saveDraftUseCaseProvider,
                                  UseCaseFactory discardDraftUseCaseProvider,
                                  UseCaseFactory getUserUseCaseProvider,
                                  FormUseCaseProvider submitAdUseCaseProvider,
                                  FormUseCaseProvider getPostedAdUseCaseProvider,
                                  ModuleProviderFactory analyticsProvider) {
        this.variant = 0;
        this.firstProvider = formManagerProvider;
        this.secondProvider = imageUploadManagerProvider;
        this.thirdProvider = loadDraftUseCaseProvider;
        this.fourthProvider = saveDraftUseCaseProvider;
        this.fifthProvider = discardDraftUseCaseProvider;
        this.sixthProvider = getUserUseCaseProvider;
        this.seventhProvider = submitAdUseCaseProvider;
        this.eighthProvider = getPostedAdUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * With variant 0 here, get() would cast these Factory arguments to LocationViewModelFactory,
     * FeatureFlags and the other case 0 classes, so that pairing works only if they are those
     * classes; variants 1 and above expect AdsUseCase and MyAdsProvider instances instead.
     */
    public PostAdViewModelFactory(Factory firstProvider, Factory secondProvider,
                                  Factory thirdProvider, Factory fourthProvider, Factory fifthProvider,
                                  ModuleProviderFactory analyticsProvider, LazyProvider connectivityUseCaseProvider,
                                  Provider prefsProvider, Provider themeHelperProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.analyticsProvider = analyticsProvider;
        this.sixthProvider = connectivityUseCaseProvider;
        this.seventhProvider = prefsProvider;
        this.eighthProvider = themeHelperProvider;
    }

    /**
     * Reads each dependency from its slot at call time and constructs a fresh view model, so no
     * result is cached in this factory.
     */
    @Override
    public Object get() {
        switch (this.variant) {
            case 0: {
                FormManager formManager = (FormManager) ((LocationViewModelFactory) this.firstProvider).get();
                ImageUploadManager imageUploadManager = (ImageUploadManager) ((FeatureFlags) this.secondProvider).get();
                // ValidationEngine comes from no provider: a new one is made here for each view
                // model.
                ValidationEngine validationEngine = new ValidationEngine();
                LoadDraftUseCase loadDraftUseCase = (LoadDraftUseCase) ((FormUseCaseProvider) this.thirdProvider).get();
                SaveDraftUseCase saveDraftUseCase = (SaveDraftUseCase) ((FormUseCaseProvider) this.fourthProvider).get();
                DiscardDraftUseCase discardDraftUseCase = (DiscardDraftUseCase) ((UseCaseFactory) this.fifthProvider).get();
                GetUserUseCase getUserUseCase = (GetUserUseCase) ((UseCaseFactory) this.sixthProvider).get();
                SubmitAdUseCase submitAdUseCase = (SubmitAdUseCase) ((FormUseCaseProvider) this.seventhProvider).get();
                GetPostedAdUseCase getPostedAdUseCase = (GetPostedAdUseCase) ((FormUseCaseProvider) this.eighthProvider).get();
                EventDispatcher eventDispatcher = (EventDispatcher) this.analyticsProvider.get();
                // Slots are passed in order first to eighth, with the new ValidationEngine
                // inserted third and the analytics dispatcher last.
                return new PostAdViewModel(formManager, imageUploadManager, validationEngine, loadDraftUseCase, saveDraftUseCase, discardDraftUseCase, getUserUseCase, submitAdUseCase, getPostedAdUseCase, eventDispatcher);
            }
            case 1: {
                // Fetched in slot order but passed as the third constructor argument: the
                // constructor takes districts, locations, then city suggestions.
                CitySuggestUseCase citySuggestUseCase = (CitySuggestUseCase) ((AdsUseCase) this.firstProvider).get();
                LocationsUseCase locationsUseCase = (LocationsUseCase) ((AdsUseCase) this.secondProvider).get();
                DistrictsByCityUseCase districtsByCityUseCase = (DistrictsByCityUseCase) ((AdsUseCase) this.thirdProvider).get();
                SetSelectedLocationUseCase setSelectedLocationUseCase = (SetSelectedLocationUseCase) ((MyAdsProvider) this.fourthProvider).get();
                SetDeliveryLocationUseCase setDeliveryLocationUseCase = (SetDeliveryLocationUseCase) ((MyAdsProvider) this.fifthProvider).get();
                BaseViewModel viewModel = new CitySelectViewModel(districtsByCityUseCase, locationsUseCase, citySuggestUseCase, setSelectedLocationUseCase, setDeliveryLocationUseCase);
                // These four members are assigned after construction, so they are still unset
                // while the CitySelectViewModel constructor runs; analytics comes from its own
                // field, the rest from slots six to eight.
                viewModel.analytics = (EventDispatcher) this.analyticsProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.sixthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) this.seventhProvider.get();
                viewModel.themeHelper = (NightModeHelper) this.eighthProvider.get();
                return viewModel;
            }
            // Reached for every variant except 0 and 1; the slots hold locations, province
            // suggestions, two MyAdsProvider use cases, then cities by province, an order unlike
            // the city branch.
            default: {
                LocationsUseCase locationsUseCase = (LocationsUseCase) ((AdsUseCase) this.firstProvider).get();
                ProvinceSuggestUseCase provinceSuggestUseCase = (ProvinceSuggestUseCase) ((AdsUseCase) this.secondProvider).get();
                SetSelectedLocationUseCase setSelectedLocationUseCase = (SetSelectedLocationUseCase) ((MyAdsProvider) this.thirdProvider).get();
                SetDeliveryLocationUseCase setDeliveryLocationUseCase = (SetDeliveryLocationUseCase) ((MyAdsProvider) this.fourthProvider).get();
                CitiesByProvinceUseCase citiesByProvinceUseCase = (CitiesByProvinceUseCase) ((AdsUseCase) this.fifthProvider).get();
                BaseViewModel viewModel = new ProvinceSelectViewModel(locationsUseCase, provinceSuggestUseCase, setSelectedLocationUseCase, setDeliveryLocationUseCase, citiesByProvinceUseCase);
                // Same post-construction assignment as the city branch, read from the same four
                // slots.
                viewModel.analytics = (EventDispatcher) this.analyticsProvider.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.sixthProvider).get();
                viewModel.preferencesHelper = (PreferencesStore) this.seventhProvider.get();
                viewModel.themeHelper = (NightModeHelper) this.eighthProvider.get();
                return viewModel;
            }
        }
    }

}
