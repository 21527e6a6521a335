/*
 * Contract for building a ListenableWorker from an Android context and WorkManager's per-run
 * parameters.
 */
package com.lorvotro.bi.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface BiEventsWorkerFactory {
    ListenableWorker create(Context context, WorkerParameters workerParameters);
}
