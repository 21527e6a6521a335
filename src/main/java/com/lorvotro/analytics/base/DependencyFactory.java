/*
 * Serves two unrelated bindings from one Dagger Factory class, picking the branch from the case
 * index that the chosen constructor fixes. The first constructor stores an analytics module with
 * application and preferences providers, and get() yields the module's tracker. The second stores
 * two use-case factories and a dispatcher provider, and get() yields a new CategoriesViewModel.
 * Nothing is cached, so each get() call builds a fresh object.
 */
package com.lorvotro.analytics.base;

import android.app.Application;

import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.domain.usecase.GetCategorySuggestionUseCase;
import com.lorvotro.core.common.domain.usecase.GetSubCategoriesUseCase;
import com.lorvotro.postlisting.presentation.category.CategoriesViewModel;

import app.search.UseCaseFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {
    // Selects which binding get() produces: 0 = Matomo tracker, otherwise CategoriesViewModel.
    public final int caseIndex;
    public final Object source;
    public final Provider<?> firstProvider;
    public final Provider<?> secondProvider;

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                // checkNotNullFromProvides throws NullPointerException if the module method
                // returns null, so a null tracker fails here instead of being injected.
                return Preconditions.checkNotNullFromProvides(((AnalyticsModule) source).provideMatomoTracker((Application) firstProvider.get(), (PreferencesStore) secondProvider.get()));
            default:
                {
                    GetSubCategoriesUseCase getSubCategoriesUseCase = (GetSubCategoriesUseCase) ((UseCaseFactory) source).get();
                    GetCategorySuggestionUseCase getCategorySuggestionUseCase = (GetCategorySuggestionUseCase) ((UseCaseFactory) secondProvider).get();
                    EventDispatcher analytics = (EventDispatcher) firstProvider.get();
                    return new CategoriesViewModel(getSubCategoriesUseCase, getCategorySuggestionUseCase, analytics);
                }
        }
    }

    public DependencyFactory(AnalyticsModule analyticsModule, Provider<Application> provider, Provider<PreferencesStore> provider2) {
        this.caseIndex = 0;
        this.source = analyticsModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * The fields are assigned in a different order here: the second use-case factory goes into
     * secondProvider and the dispatcher factory into firstProvider. This is the layout that the
     * default branch of get() reads back, including its cast of secondProvider to UseCaseFactory.
     */
    public DependencyFactory(UseCaseFactory useCaseProvider, UseCaseFactory useCaseProvider2, ModuleProviderFactory moduleProviderFactory) {
        this.caseIndex = 1;
        this.source = useCaseProvider;
        this.secondProvider = useCaseProvider2;
        this.firstProvider = moduleProviderFactory;
    }
}
