/*
 * Lets WorkManager build workers that need injected dependencies. createWorker compares the
 * requested class name with BiEventsTrackerWorker's fully qualified name. On a match, it builds
 * that worker with the repository and preferences store this factory has held since construction.
 * Any other name gets null.
 */
package com.lorvotro.bi.worker.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.lorvotro.bi.repository.BiEventRepository;
import com.lorvotro.bi.worker.BiEventsTrackerWorker;

import com.lorvotro.core.common.data.preferences.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class DaggerWorkerFactory extends WorkerFactory {
    private final BiEventRepository repository;
    private final PreferencesStore preferencesHelper;

    public DaggerWorkerFactory(
            BiEventRepository repository,
            PreferencesStore preferencesHelper) {
        this.repository = repository;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters
    ) {
        // Intrinsics.areEqual compares null-safely. Returning null for an unknown name lets
        // WorkManager fall back to its default reflective worker creation.
        return Intrinsics.areEqual(workerClassName, BiEventsTrackerWorker.class.getName()) ?
                new BiEventsTrackerWorker(appContext, workerParameters, repository, preferencesHelper) : null;
    }
}
