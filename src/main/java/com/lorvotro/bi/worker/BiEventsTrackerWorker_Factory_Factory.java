/*
 * Dagger factory that produces BiEventsTrackerWorker.Factory instances from the two providers it
 * holds. get() delegates to newInstance, so each call builds a new Factory. create offers the same
 * wiring as a static call.
 */
package com.lorvotro.bi.worker;

import com.lorvotro.bi.repository.BiEventRepository;

import com.lorvotro.core.common.data.preferences.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiEventsTrackerWorker_Factory_Factory implements Factory<BiEventsTrackerWorker.Factory> {
    public final Provider<BiEventRepository> repositoryProvider;

    public final Provider<PreferencesStore> preferencesHelperProvider;

    public BiEventsTrackerWorker_Factory_Factory(Provider<BiEventRepository> repositoryProvider, Provider<PreferencesStore> preferencesHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public BiEventsTrackerWorker.Factory get() {
        // The providers are passed on unresolved, so no repository or preferences instance is
        // obtained here; resolving them is left to the Factory.
        return newInstance(this.repositoryProvider, this.preferencesHelperProvider);
    }

    public static BiEventsTrackerWorker_Factory_Factory create(Provider<BiEventRepository> repositoryProvider, Provider<PreferencesStore> preferencesHelperProvider) {
        return new BiEventsTrackerWorker_Factory_Factory(repositoryProvider, preferencesHelperProvider);
    }

    public static BiEventsTrackerWorker.Factory newInstance(Provider<BiEventRepository> repositoryProvider, Provider<PreferencesStore> preferencesHelperProvider) {
        return new BiEventsTrackerWorker.Factory(repositoryProvider, preferencesHelperProvider);
    }
}
