/*
 * A Dagger factory that builds a package-list view model, chosen by variant: 0 gives
 * MyActivePackagesViewModel and any other value gives MyDeactivePackagesViewModel. Each get call
 * takes a PackagesSearchUseCase from useCase for the constructor, then fills four fields with
 * values from the other providers. The code calls new on every get, so each call returns a new
 * view model, and each provider's get runs once per call.
 */
package com.lorvotro.presentation.ui.mypackages.active.viewmodel;

import app.nps.usecase.ChatDataFactory;

import app.usecase.packages.PackagesSearchUseCase;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.mypackages.deactive.viewmodel.MyDeactivePackagesViewModel;

import config.usecases.LazyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import system.info.SystemInfoFetchUseCase;

public final class ActiveMyPackagesViewModelFactory
implements Factory {
    /**
     * Its get result is cast to PackagesSearchUseCase and passed to the view model constructor.
     */
    public final ChatDataFactory useCase;
    public final Provider analytics;
    /**
     * Supplies the value cast to SystemInfoFetchUseCase and assigned to connectivityUseCase.
     */
    public final LazyProvider repository;
    public final Provider preferences;
    public final Provider utilities;
    /**
     * Selects the view model class in get: 0 for active packages, any other value for deactive
     * ones.
     */
    public final int variant;

    /**
     * The ModuleProviderFactory is stored as the analytics provider, so its get must return an
     * EventDispatcher. provider and provider2 become preferences and utilities, in that order;
     * swapping them breaks the casts in get.
     */
    public ActiveMyPackagesViewModelFactory(ChatDataFactory useCase, ModuleProviderFactory moduleProviderFactory, LazyProvider repository, Provider provider, Provider provider2, int variant) {
        this.variant = variant;
        this.useCase = useCase;
        this.analytics = moduleProviderFactory;
        this.repository = repository;
        this.preferences = provider;
        this.utilities = provider2;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                PackagesSearchUseCase packagesSearchUseCase = (PackagesSearchUseCase)this.useCase.get();
                // The four fields are assigned only after the constructor returns, so they are
                // still unset while the constructor runs.
                BaseViewModel viewModel = new MyActivePackagesViewModel(packagesSearchUseCase);
                viewModel.analytics = (EventDispatcher)this.analytics.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase)this.repository.get();
                viewModel.preferencesHelper = (PreferencesStore)this.preferences.get();
                viewModel.themeHelper = (NightModeHelper)this.utilities.get();
                return viewModel;
            }
            // Every variant other than 0 takes this branch. The steps match case 0 except for the
            // view model class.
            default: {
                PackagesSearchUseCase packagesSearchUseCase = (PackagesSearchUseCase)this.useCase.get();
                BaseViewModel viewModel = new MyDeactivePackagesViewModel(packagesSearchUseCase);
                viewModel.analytics = (EventDispatcher)this.analytics.get();
                viewModel.connectivityUseCase = (SystemInfoFetchUseCase)this.repository.get();
                viewModel.preferencesHelper = (PreferencesStore)this.preferences.get();
                viewModel.themeHelper = (NightModeHelper)this.utilities.get();
                return viewModel;
            }
        }
    }
}
