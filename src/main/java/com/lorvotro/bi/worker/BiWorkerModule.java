/*
 * Binds BiEventsTrackerWorker.Factory into a Dagger map of BiEventsWorkerFactory entries, keyed by
 * the BiEventsTrackerWorker class.
 */
package com.lorvotro.bi.worker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public interface BiWorkerModule {

    //BiEventsTracker
    @Binds
    @IntoMap
    @WorkerKey(BiEventsTrackerWorker.class)
    BiEventsWorkerFactory bindBiEventsTrackerWorker(BiEventsTrackerWorker.Factory factory);

}
