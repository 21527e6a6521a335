package com.lorvotro.bi.worker.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.lorvotro.bi.repository.BiEventRepository;
import com.lorvotro.bi.worker.BiEventsTrackerWorker;

import preferences.PreferencesHelper;

import runtime.RuntimeChecks;

public final class DaggerWorkerFactory extends WorkerFactory {
    private final BiEventRepository repository;
    private final PreferencesHelper preferencesHelper;

    public DaggerWorkerFactory(
            BiEventRepository repository,
            PreferencesHelper preferencesHelper) {
        this.repository = repository;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters
    ) {
        // Only the exact fully qualified name of BiEventsTrackerWorker matches. Any other name
        // yields null, which WorkManager treats as this factory declining, so its default creation
        // can be tried.
        return RuntimeChecks.areEqual(workerClassName, BiEventsTrackerWorker.class.getName()) ?
                new BiEventsTrackerWorker(appContext, workerParameters, repository, preferencesHelper) : null;
    }
}
