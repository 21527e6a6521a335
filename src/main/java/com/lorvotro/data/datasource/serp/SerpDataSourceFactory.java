/*
 * Dagger Factory that builds one of three objects, chosen by which constructor created it: a
 * SmartSerpDataSource, an EditProfileViewModel or a VerifyViewModel. Each constructor stores its
 * ten providers in the same ten fields and fixes caseId. get() then reads those fields back with
 * casts that match what that constructor stored, so a field's name does not tell what it holds.
 * Every get() call constructs a new object and pulls each dependency from its provider at that
 * moment.
 */
package com.lorvotro.data.datasource.serp;

import com.lorvotro.data.datasource.config.LoadConfigDataSource;
import usecase.auth.LoadAccountUseCase;
import app.usecase5.FetchActivePackagesUseCase;
import app.defaults.DaoProvider;
import app.factory.ProvidersFactory;
import app.nps.usecase.ChatDataFactory;
import app.usecase2.AdInfoProvider;
import app.usecase2.GetCurrentUserUseCase;
import app.usecase2.GetUserDetailsUseCase;
import app.usecase2.ProfileLocalSource;
import app.usecase2.SearchTextUseCase;
import app.usecase6.FlowableRepositoryUseCase;
import app.usecase6.UpdateUserProfileUseCase;
import config.usecases.LazyProvider;
import system.info.SystemInfoFetchUseCase;
import usecase.auth.ChatProviderBinder;
import usecase.auth.ResendCodeUseCase;
import usecase.auth.SendAuthTokenUseCase;
import usecase.auth.VerifyPinUseCase;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.db.dao.AdSerpDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.OwnCityDao;
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.TopFilterDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.network.AdsDataService;
import com.lorvotro.data.network.CategorySuggestDataService;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel;
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerpDataSourceFactory implements Factory {
    // Set by the constructor used; selects which object get() builds.
    public final int caseId;
    /**
     * Holds the TopFilterDao source for caseId 0, the NightModeHelper source for 1 and the
     * PreferencesStore source for 2, as the casts in get() read it.
     */
    public final Provider adServDaoProvider;
    public final Provider categoryDaoProvider;
    /**
     * Typed as Factory, not Provider: it holds a ProvidersFactory (AdSerpDao) for caseId 0, a
     * ChatDataFactory (GetCurrentUserUseCase) for 1 and a ChatProviderBinder (LoadAccountUseCase)
     * for 2, and get() casts it back to that exact class before calling get().
     */
    public final Factory hubRequestServiceProvider;
    public final Provider interactionDaoProvider;
    public final Provider ownCityDaoProvider;
    public final Provider preferencesProvider;
    public final Provider provideSerpProvider;
    public final Provider provideSuggestProvider;
    /**
     * Also typed as Factory: for caseId 0 it is a DaoProvider yielding OwnCityDao, and for 1 and 2
     * a LazyProvider yielding the SystemInfoFetchUseCase set as connectivityUseCase.
     */
    public final Factory topFilterAttrDaoProvider;
    public final Provider topFilterDaoProvider;

    /**
     * Sets up caseId 0; the ten parameters reach SmartSerpDataSource's constructor in this same
     * order, so the fourth, stored in adServDaoProvider, becomes its TopFilterDao argument.
     */
    public SerpDataSourceFactory(Provider provider, Provider provider2, ProvidersFactory providersFactory, DaoProvider daoProvider, DaoProvider daoProvider2, DaoProvider daoProvider3, Provider provider3, DaoProvider daoProvider4, Provider provider4, ModuleProviderFactory moduleProviderFactory) {
        this.caseId = 0;
        this.provideSerpProvider = provider;
        this.provideSuggestProvider = provider2;
        this.hubRequestServiceProvider = providersFactory;
        this.adServDaoProvider = daoProvider;
        this.topFilterDaoProvider = daoProvider2;
        this.topFilterAttrDaoProvider = daoProvider3;
        this.ownCityDaoProvider = provider3;
        this.interactionDaoProvider = daoProvider4;
        this.preferencesProvider = provider4;
        this.categoryDaoProvider = moduleProviderFactory;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                // Each cast must match the class that the caseId 0 constructor stored;
                // hubRequestServiceProvider and topFilterAttrDaoProvider are first cast to
                // ProvidersFactory and DaoProvider because their fields are typed as Factory.
                return new SmartSerpDataSource((AdsDataService) this.provideSerpProvider.get(), (CategorySuggestDataService) this.provideSuggestProvider.get(), (AdSerpDao) ((ProvidersFactory) this.hubRequestServiceProvider).get(), (TopFilterDao) this.adServDaoProvider.get(), (TopFilterAttributeRelationDao) this.topFilterDaoProvider.get(), (OwnCityDao) ((DaoProvider) this.topFilterAttrDaoProvider).get(), (PreferencesStore) this.ownCityDaoProvider.get(), (CategoryDao) this.interactionDaoProvider.get(), (LoadConfigDataSource) this.preferencesProvider.get(), (EventDispatcher) this.categoryDaoProvider.get());
            case 1:
                // The six constructor arguments come from topFilterDaoProvider,
                // ownCityDaoProvider, interactionDaoProvider, preferencesProvider,
                // categoryDaoProvider and hubRequestServiceProvider, in the order of the caseId 1
                // constructor's first six parameters.
                BaseViewModel editProfileViewModel = new EditProfileViewModel((FlowableRepositoryUseCase) ((LazyProvider) this.topFilterDaoProvider).get(), (GetUserDetailsUseCase) ((AdInfoProvider) this.ownCityDaoProvider).get(), (UpdateUserProfileUseCase) ((LazyProvider) this.interactionDaoProvider).get(), ((ProfileLocalSource) this.preferencesProvider).get(), (SearchTextUseCase) ((ChatDataFactory) this.categoryDaoProvider).get(), (GetCurrentUserUseCase) ((ChatDataFactory) this.hubRequestServiceProvider).get());
                // The four BaseViewModel fields are set after the constructor returns, so the
                // constructor itself cannot rely on them; they take the caseId 1 constructor's
                // last four parameters in order.
                editProfileViewModel.analytics = (EventDispatcher) this.provideSerpProvider.get();
                editProfileViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.topFilterAttrDaoProvider).get();
                editProfileViewModel.preferencesHelper = (PreferencesStore) this.provideSuggestProvider.get();
                editProfileViewModel.themeHelper = (NightModeHelper) this.adServDaoProvider.get();
                return editProfileViewModel;
            case 2:
                // caseId 2 follows the same pattern: the first six parameters of its constructor
                // feed VerifyViewModel in order, and four of them are ChatProviderBinder instances
                // that must be cast back before get().
                BaseViewModel verifyViewModel = new VerifyViewModel((VerifyPinUseCase) ((ChatProviderBinder) this.ownCityDaoProvider).get(), (ResendCodeUseCase) ((ChatProviderBinder) this.interactionDaoProvider).get(), (SendAuthTokenUseCase) ((ChatProviderBinder) this.preferencesProvider).get(), (SendTokenUseCase) this.provideSerpProvider.get(), (FetchActivePackagesUseCase) ((LazyProvider) this.categoryDaoProvider).get(), (LoadAccountUseCase) ((ChatProviderBinder) this.hubRequestServiceProvider).get());
                // Here the four BaseViewModel fields come from provideSuggestProvider,
                // topFilterAttrDaoProvider, adServDaoProvider and topFilterDaoProvider, again the
                // constructor's last four parameters in order.
                verifyViewModel.analytics = (EventDispatcher) this.provideSuggestProvider.get();
                verifyViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.topFilterAttrDaoProvider).get();
                verifyViewModel.preferencesHelper = (PreferencesStore) this.adServDaoProvider.get();
                verifyViewModel.themeHelper = (NightModeHelper) this.topFilterDaoProvider.get();
                return verifyViewModel;
            // Not reachable through these constructors, which set caseId only to 0, 1 or 2; the
            // AssertionError carries the unexpected value.
            default:
                throw new AssertionError(this.caseId);
        }
    }

    /**
     * Sets up caseId 2. The three constructors differ only in parameter types, so reordering or
     * retyping parameters can change which one a call site binds to.
     */
    public SerpDataSourceFactory(ChatProviderBinder chatProviderBinder, ChatProviderBinder chatProviderBinder2, ChatProviderBinder chatProviderBinder3, DataProviderFactory dataProviderFactory, LazyProvider lazyProvider, ChatProviderBinder chatProviderBinder4, ModuleProviderFactory moduleProviderFactory, LazyProvider lazyProvider2, Provider provider, Provider provider2) {
        this.caseId = 2;
        this.ownCityDaoProvider = chatProviderBinder;
        this.interactionDaoProvider = chatProviderBinder2;
        this.preferencesProvider = chatProviderBinder3;
        this.provideSerpProvider = dataProviderFactory;
        this.categoryDaoProvider = lazyProvider;
        this.hubRequestServiceProvider = chatProviderBinder4;
        this.provideSuggestProvider = moduleProviderFactory;
        this.topFilterAttrDaoProvider = lazyProvider2;
        this.adServDaoProvider = provider;
        this.topFilterDaoProvider = provider2;
    }

    /**
     * Sets up caseId 1; this constructor stores a ProfileLocalSource in preferencesProvider, which
     * get() casts back to that class before reading it.
     */
    public SerpDataSourceFactory(LazyProvider lazyProvider, AdInfoProvider adInfoProvider, LazyProvider lazyProvider2, ProfileLocalSource profileLocalSource, ChatDataFactory chatDataFactory, ChatDataFactory chatDataFactory2, ModuleProviderFactory moduleProviderFactory, LazyProvider lazyProvider3, Provider provider, Provider provider2) {
        this.caseId = 1;
        this.topFilterDaoProvider = lazyProvider;
        this.ownCityDaoProvider = adInfoProvider;
        this.interactionDaoProvider = lazyProvider2;
        this.preferencesProvider = profileLocalSource;
        this.categoryDaoProvider = chatDataFactory;
        this.hubRequestServiceProvider = chatDataFactory2;
        this.provideSerpProvider = moduleProviderFactory;
        this.topFilterAttrDaoProvider = lazyProvider3;
        this.provideSuggestProvider = provider;
        this.adServDaoProvider = provider2;
    }
}
