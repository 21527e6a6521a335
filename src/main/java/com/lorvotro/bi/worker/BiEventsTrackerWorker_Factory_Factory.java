package com.lorvotro.bi.worker;

import com.lorvotro.bi.repository.BiEventRepository;

import g.a.e.c.c;

import k1.c.b;

import m1.a.a;

/**
 * Builds BiEventsTrackerWorker.Factory and keeps both holders exactly as given.
 */
public final class BiEventsTrackerWorker_Factory_Factory implements b<BiEventsTrackerWorker.Factory> {
    public final a<BiEventRepository> repositoryProvider;

    public final a<c> preferencesHelperProvider;

    public BiEventsTrackerWorker_Factory_Factory(a<BiEventRepository> repositoryProvider, a<c> preferencesHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public BiEventsTrackerWorker.Factory get() {
        // Every call returns a new Factory. It passes on the holders themselves, not values drawn
        // from them.
        return newInstance(this.repositoryProvider, this.preferencesHelperProvider);
    }

    public static BiEventsTrackerWorker_Factory_Factory create(a<BiEventRepository> repositoryProvider, a<c> preferencesHelperProvider) {
        return new BiEventsTrackerWorker_Factory_Factory(repositoryProvider, preferencesHelperProvider);
    }

    /**
     * Builds a Factory directly, giving the same result as get().
     */
    public static BiEventsTrackerWorker.Factory newInstance(a<BiEventRepository> repositoryProvider, a<c> preferencesHelperProvider) {
        return new BiEventsTrackerWorker.Factory(repositoryProvider, preferencesHelperProvider);
    }
}
