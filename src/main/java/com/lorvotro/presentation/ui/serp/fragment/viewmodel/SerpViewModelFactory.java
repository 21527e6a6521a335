/*
 * Builds a SerpViewModel for Dagger from nineteen injected providers plus one processor from
 * SerpViewModelModule. get first pulls the fifteen constructor dependencies, creates the view
 * model with sixteen positional arguments, and then assigns four more dependencies directly to its
 * fields. The factory holds only the providers and resolves nothing until get is called, so each
 * call yields a newly constructed, fully wired instance.
 */
package com.lorvotro.presentation.ui.serp.fragment.viewmodel;

import app.belvalix.GetAdByIdUseCase;
import app.belvalix.GetCachedSerpByIdUseCase;
import app.belvalix.GetSerpCountUseCase;
import app.belvalix.GetSerpPageUseCase;
import app.belvalix.GetSerpResultsUseCase;
import app.belvalix.CreateSavedSearchUseCase;
import app.belvalix.BelvalixAdSender;
import app.belvalix.GetCategorySuggestionsUseCase;

import app.usecase.page.PagePairUseCase;
import app.usecase.page.PageSingleUseCase;
import app.usecase.page.RemotePageUseCase;

import app.location.usecase.CitiesByProvinceUseCase;
import app.location.usecase.DetectLocationUseCase;

import app.usecase6.CountUseCase;

import savedsearch.usecase.DeleteSavedSearchUseCase;

import system.info.SystemInfoFetchUseCase;

import com.lorvotro.analytics.base.EventDispatcher;

import com.lorvotro.common.util.NightModeHelper;

import com.lorvotro.core.common.data.preferences.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Provider;

/**
 * The factory is immutable after construction, and get may be called repeatedly.
 */
public final class SerpViewModelFactory implements Factory<SerpViewModel> {
    /**
     * Fields are declared alphabetically, but the constructor takes the providers in another
     * order. Four of them (eventDispatcher, systemInfoFetchUseCase, preferencesStore,
     * nightModeHelper) feed view-model fields after construction rather than constructor
     * arguments.
     */
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<GetAdByIdUseCase> getAdByIdUseCaseProvider;
    public final Provider<GetCachedSerpByIdUseCase> getCachedSerpByIdUseCaseProvider;
    public final Provider<GetCategorySuggestionsUseCase> getCategorySuggestionsUseCaseProvider;
    public final Provider<GetSerpCountUseCase> getSerpCountUseCaseProvider;
    public final Provider<GetSerpPageUseCase> getSerpPageUseCaseProvider;
    public final Provider<GetSerpResultsUseCase> getSerpResultsUseCaseProvider;
    public final Provider<NightModeHelper> nightModeHelperProvider;
    public final Provider<PagePairUseCase> pagePairUseCaseProvider;
    public final Provider<PageSingleUseCase> pageSingleUseCaseProvider;
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<RemotePageUseCase> remotePageUseCaseProvider;
    public final Provider<BelvalixAdSender> belvalixAdSenderProvider;
    public final Provider<SystemInfoFetchUseCase> systemInfoFetchUseCaseProvider;
    public final Provider<CitiesByProvinceUseCase> citiesByProvinceUseCaseProvider;
    public final Provider<DetectLocationUseCase> detectLocationUseCaseProvider;
    public final Provider<CreateSavedSearchUseCase> createSavedSearchUseCaseProvider;
    public final Provider<DeleteSavedSearchUseCase> deleteSavedSearchUseCaseProvider;
    public final Provider<CountUseCase> countUseCaseProvider;

    /**
     * Stores the nineteen providers without calling them, so no dependency is created here. The
     * parameter order is its own and differs from both the field order and the SerpViewModel
     * argument order, so any caller passing providers positionally must follow this signature. No
     * null checks are made, so a null provider only fails when get dereferences it.
     */
    public SerpViewModelFactory(Provider<GetAdByIdUseCase> getAdByIdUseCaseProvider, Provider<PageSingleUseCase> pageSingleUseCaseProvider, Provider<RemotePageUseCase> remotePageUseCaseProvider, Provider<GetSerpCountUseCase> getSerpCountUseCaseProvider, Provider<GetSerpResultsUseCase> getSerpResultsUseCaseProvider, Provider<GetCategorySuggestionsUseCase> getCategorySuggestionsUseCaseProvider, Provider<CitiesByProvinceUseCase> citiesByProvinceUseCaseProvider, Provider<DetectLocationUseCase> detectLocationUseCaseProvider, Provider<CreateSavedSearchUseCase> createSavedSearchUseCaseProvider, Provider<DeleteSavedSearchUseCase> deleteSavedSearchUseCaseProvider, Provider<CountUseCase> countUseCaseProvider, Provider<PagePairUseCase> pagePairUseCaseProvider, Provider<GetCachedSerpByIdUseCase> getCachedSerpByIdUseCaseProvider, Provider<BelvalixAdSender> belvalixAdSenderProvider, Provider<GetSerpPageUseCase> getSerpPageUseCaseProvider, Provider<EventDispatcher> eventDispatcherProvider, Provider<SystemInfoFetchUseCase> systemInfoFetchUseCaseProvider, Provider<PreferencesStore> preferencesStoreProvider, Provider<NightModeHelper> nightModeHelperProvider) {
        this.getAdByIdUseCaseProvider = getAdByIdUseCaseProvider;
        this.pageSingleUseCaseProvider = pageSingleUseCaseProvider;
        this.remotePageUseCaseProvider = remotePageUseCaseProvider;
        this.getSerpCountUseCaseProvider = getSerpCountUseCaseProvider;
        this.getSerpResultsUseCaseProvider = getSerpResultsUseCaseProvider;
        this.getCategorySuggestionsUseCaseProvider = getCategorySuggestionsUseCaseProvider;
        this.citiesByProvinceUseCaseProvider = citiesByProvinceUseCaseProvider;
        this.detectLocationUseCaseProvider = detectLocationUseCaseProvider;
        this.createSavedSearchUseCaseProvider = createSavedSearchUseCaseProvider;
        this.deleteSavedSearchUseCaseProvider = deleteSavedSearchUseCaseProvider;
        this.countUseCaseProvider = countUseCaseProvider;
        this.pagePairUseCaseProvider = pagePairUseCaseProvider;
        this.getCachedSerpByIdUseCaseProvider = getCachedSerpByIdUseCaseProvider;
        this.belvalixAdSenderProvider = belvalixAdSenderProvider;
        this.getSerpPageUseCaseProvider = getSerpPageUseCaseProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.systemInfoFetchUseCaseProvider = systemInfoFetchUseCaseProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.nightModeHelperProvider = nightModeHelperProvider;
    }

    @Override // javax.inject.Provider
    public SerpViewModel get() {
        // Providers are queried in constructor-argument order. Whether each call creates a new
        // dependency or returns a shared one depends on how that provider was bound.
        GetAdByIdUseCase getAdByIdUseCase = this.getAdByIdUseCaseProvider.get();
        PageSingleUseCase pageSingleUseCase = this.pageSingleUseCaseProvider.get();
        RemotePageUseCase remotePageUseCase = this.remotePageUseCaseProvider.get();
        GetSerpCountUseCase getSerpCountUseCase = this.getSerpCountUseCaseProvider.get();
        GetSerpResultsUseCase getSerpResultsUseCase = this.getSerpResultsUseCaseProvider.get();
        GetCategorySuggestionsUseCase getCategorySuggestionsUseCase = this.getCategorySuggestionsUseCaseProvider.get();
        CitiesByProvinceUseCase citiesByProvinceUseCase = this.citiesByProvinceUseCaseProvider.get();
        DetectLocationUseCase detectLocationUseCase = this.detectLocationUseCaseProvider.get();
        CreateSavedSearchUseCase createSavedSearchUseCase = this.createSavedSearchUseCaseProvider.get();
        DeleteSavedSearchUseCase deleteSavedSearchUseCase = this.deleteSavedSearchUseCaseProvider.get();
        CountUseCase countUseCase = this.countUseCaseProvider.get();
        PagePairUseCase pagePairUseCase = this.pagePairUseCaseProvider.get();
        GetCachedSerpByIdUseCase getCachedSerpByIdUseCase = this.getCachedSerpByIdUseCaseProvider.get();
        BelvalixAdSender belvalixAdSender = this.belvalixAdSenderProvider.get();
        // The processor comes from the static module method on every call, not from an injected
        // provider. checkNotNullFromProvides throws NullPointerException if that method returns
        // null, so a null never reaches the view model.
        PublishProcessor refreshProcessor = Preconditions.checkNotNullFromProvides(SerpViewModelModule.refreshProcessor());
        GetSerpPageUseCase getSerpPageUseCase = this.getSerpPageUseCaseProvider.get();
        // Arguments are positional and must match the SerpViewModel constructor. refreshProcessor
        // goes fifteenth, between belvalixAdSender and getSerpPageUseCase.
        SerpViewModel serpViewModel = new SerpViewModel(getAdByIdUseCase, pageSingleUseCase, remotePageUseCase, getSerpCountUseCase, getSerpResultsUseCase, getCategorySuggestionsUseCase, citiesByProvinceUseCase, detectLocationUseCase, createSavedSearchUseCase, deleteSavedSearchUseCase, countUseCase, pagePairUseCase, getCachedSerpByIdUseCase, belvalixAdSender, refreshProcessor, getSerpPageUseCase);
        // The last four dependencies are assigned only after the constructor returns. The
        // SerpViewModel constructor therefore cannot rely on this factory having set analytics,
        // connectivityUseCase, preferencesHelper or themeHelper yet.
        EventDispatcher eventDispatcher = this.eventDispatcherProvider.get();
        serpViewModel.analytics = eventDispatcher;
        SystemInfoFetchUseCase systemInfoFetchUseCase = this.systemInfoFetchUseCaseProvider.get();
        // Field names differ from the injected types: SystemInfoFetchUseCase goes into
        // connectivityUseCase, PreferencesStore into preferencesHelper, and NightModeHelper into
        // themeHelper.
        serpViewModel.connectivityUseCase = systemInfoFetchUseCase;
        PreferencesStore preferencesStore = this.preferencesStoreProvider.get();
        serpViewModel.preferencesHelper = preferencesStore;
        NightModeHelper nightModeHelper = this.nightModeHelperProvider.get();
        serpViewModel.themeHelper = nightModeHelper;
        // The factory keeps no reference to the returned view model, so each caller gets its own
        // instance.
        return serpViewModel;
    }
}
