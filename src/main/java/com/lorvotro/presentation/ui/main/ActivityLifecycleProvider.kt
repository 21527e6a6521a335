/*
 * Dagger module that gives the injected MainActivity's own Lifecycle to whatever asks for a
 * Lifecycle in that graph.
 */
package com.lorvotro.presentation.ui.main

import androidx.lifecycle.Lifecycle
import dagger.Module
import dagger.Provides

@Module
class ActivityLifecycleProvider {

    @Provides
    fun provideActivityLifecycle(mainActivity: MainActivity): Lifecycle {
        return mainActivity.lifecycle
    }
}
