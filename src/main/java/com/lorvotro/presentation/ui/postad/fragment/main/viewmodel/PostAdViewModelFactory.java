/*
 * Dagger Factory that builds a PostAdViewModel on each get() call. It holds twenty providers set
 * once in the constructor, and get() reads each of them exactly once. Sixteen results are cast to
 * the use cases the view model constructor expects and passed, with a locally made FileUtils, as
 * seventeen positional arguments. The remaining four fill BaseViewModel fields afterward, so this
 * factory has not set them yet while PostAdViewModel's constructor runs.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel;

import app.chat.usecase.AdsUseCase;
import app.listing.usecase.ListUseCase;
import app.listing.usecase.ListUseCaseFactory;
import app.listing.usecase.MapUseCase;
import app.listing.usecase.MapUseCaseFactory;
import app.location.usecase.CitiesByProvinceUseCase;
import app.nps.usecase.ChatDataFactory;
import app.usecase.ClearPostAdDraftUseCase;
import app.usecase.EditAdUseCase;
import app.usecase.GetAdByIdUseCase;
import app.usecase.GetAdWithFlagUseCase;
import app.usecase.GetListUseCase;
import app.usecase.GetPhoneNumberUseCase;
import app.usecase.ListPostUseCase;
import app.usecase.ObserveAdFlagUseCase;
import app.usecase.PostAdUseCase;
import app.usecase.SavePostAdDraftUseCase;
import app.usecase.SubmitPostAdUseCase;
import app.usecase.UploadImageUseCase2;
import app.usecase6.CountUseCase;
import config.usecases.LazyProvider;
import system.info.SystemInfoFetchUseCase;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.presentation.common.util.FileUtils;
import com.lorvotro.presentation.common.view.BaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAdViewModelFactory implements Factory {
    /**
     * The type each provider must return is fixed by its cast in get(), not by the field name. A
     * provider returning anything else fails with ClassCastException when get() runs.
     */
    public final ChatDataFactory adRepositoryProvider;
    public final ChatDataFactory adUseCaseProvider;
    public final ChatDataFactory categoryProvider;
    public final ChatDataFactory attributeProvider;
    public final ChatDataFactory imageProvider;
    public final ChatDataFactory locationProvider;
    public final ChatDataFactory priceProvider;
    public final MapUseCaseFactory settingsProvider;
    public final ListUseCaseFactory featureProvider;
    public final ChatDataFactory configProvider;
    public final ChatDataFactory validatorProvider;
    public final ChatDataFactory stateProvider;
    public final ChatDataFactory draftProvider;
    /**
     * Declared as Provider but filled from a LazyProvider constructor argument. In get() it
     * supplies the CountUseCase passed in the draft position.
     */
    public final Provider schedulerProvider;
    public final ChatDataFactory dispatcherProvider;
    public final AdsUseCase sessionProvider;
    public final Provider analyticsProvider;
    public final LazyProvider trackerProvider;
    public final Provider preferencesProvider;
    public final Provider utilProvider;

    @Override
    public final Object get() {
        // Each provider is read once per get() call, and the view model itself is always a new
        // instance. Whether repeated calls share a dependency depends on the provider.
        GetAdWithFlagUseCase adRepository = (GetAdWithFlagUseCase) this.adRepositoryProvider.get();
        UploadImageUseCase2 adUseCase = (UploadImageUseCase2) this.adUseCaseProvider.get();
        ObserveAdFlagUseCase categoryUseCase = (ObserveAdFlagUseCase) this.categoryProvider.get();
        GetListUseCase attributeUseCase = (GetListUseCase) this.attributeProvider.get();
        SubmitPostAdUseCase imageUseCase = (SubmitPostAdUseCase) this.imageProvider.get();
        // locationProvider supplies the EditAdUseCase held as priceUseCase, and priceProvider
        // supplies the GetAdByIdUseCase held as locationUseCase. Keep this pairing when editing
        // these lines.
        EditAdUseCase priceUseCase = (EditAdUseCase) this.locationProvider.get();
        GetAdByIdUseCase locationUseCase = (GetAdByIdUseCase) this.priceProvider.get();
        MapUseCase settingsUseCase = (MapUseCase) this.settingsProvider.get();
        ListUseCase featureUseCase = (ListUseCase) this.featureProvider.get();
        SavePostAdDraftUseCase configUseCase = (SavePostAdDraftUseCase) this.configProvider.get();
        PostAdUseCase postAdUseCase = (PostAdUseCase) this.validatorProvider.get();
        ClearPostAdDraftUseCase validator = (ClearPostAdDraftUseCase) this.stateProvider.get();
        ListPostUseCase state = (ListPostUseCase) this.draftProvider.get();
        // schedulerProvider yields the CountUseCase named draft. The argument named scheduler is a
        // FileUtils created here without any provider, so each view model gets its own FileUtils.
        CountUseCase draft = (CountUseCase) this.schedulerProvider.get();
        FileUtils scheduler = new FileUtils();
        GetPhoneNumberUseCase dispatcher = (GetPhoneNumberUseCase) this.dispatcherProvider.get();
        CitiesByProvinceUseCase session = (CitiesByProvinceUseCase) this.sessionProvider.get();

        // The seventeen arguments match PostAdViewModel's constructor by position. Any change to
        // that parameter order must be mirrored here.
        BaseViewModel viewModel = new PostAdViewModel(adRepository, adUseCase, categoryUseCase, attributeUseCase, imageUseCase
                , priceUseCase, locationUseCase, settingsUseCase, featureUseCase, configUseCase, postAdUseCase
                , validator, state, draft, scheduler, dispatcher, session);
        // These four dependencies are set as fields only after construction. Code inside
        // PostAdViewModel's constructor cannot rely on this factory having assigned them.
        viewModel.analytics = (EventDispatcher) this.analyticsProvider.get();
        viewModel.connectivityUseCase = (SystemInfoFetchUseCase) this.trackerProvider.get();
        viewModel.preferencesHelper = (PreferencesStore) this.preferencesProvider.get();
        viewModel.themeHelper = (NightModeHelper) this.utilProvider.get();

        return viewModel;
    }

    /**
     * Each provider is stored unchanged, and nothing is fetched from any of them until get() runs.
     * Construction alone therefore creates no use cases.
     */
    public PostAdViewModelFactory (ChatDataFactory adRepositoryProvider,
                                   ChatDataFactory adUseCaseProvider,
                                   ChatDataFactory categoryProvider,
                                   ChatDataFactory attributeProvider,
                                   ChatDataFactory imageProvider,
                                   ChatDataFactory locationProvider,
                                   ChatDataFactory priceProvider,
                                   MapUseCaseFactory settingsProvider,
                                   ListUseCaseFactory featureProvider,
                                   ChatDataFactory featureUseCaseProvider,
                                   ChatDataFactory validatorProvider,
                                   ChatDataFactory stateProvider,
                                   ChatDataFactory draftProvider,
                                   LazyProvider schedulerProvider,
                                   ChatDataFactory dispatcherProvider,
                                   AdsUseCase sessionProvider,
                                   ModuleProviderFactory analyticsProvider,
                                   LazyProvider trackerProvider,
                                   Provider preferencesProvider,
                                   Provider utilProvider){
        this.adRepositoryProvider = adRepositoryProvider;
        this.adUseCaseProvider = adUseCaseProvider;
        this.categoryProvider = categoryProvider;
        this.attributeProvider = attributeProvider;
        this.imageProvider = imageProvider;
        this.locationProvider = locationProvider;
        this.priceProvider = priceProvider;
        this.settingsProvider = settingsProvider;
        this.featureProvider = featureProvider;
        // The featureUseCaseProvider argument is kept as configProvider, which get() reads for the
        // SavePostAdDraftUseCase.
        this.configProvider = featureUseCaseProvider;
        this.validatorProvider = validatorProvider;
        this.stateProvider = stateProvider;
        this.draftProvider = draftProvider;
        this.schedulerProvider = schedulerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionProvider = sessionProvider;
        // Receives a ModuleProviderFactory; its result becomes the view model's analytics after
        // construction.
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.utilProvider = utilProvider;
    }
}
