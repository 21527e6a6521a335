/*
 * Lifecycle observer that wraps a no-argument callback and runs it each time the lifecycle it is
 * registered with pauses; LifecycleObserverHandle detaches it again.
 */
package com.lorvotro.postlisting.presentation.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentPauseObserver implements LifecycleEventObserver {
    public final Function0 $onPause;

    public FragmentPauseObserver(Function0 onPause) {
        this.$onPause = onPause;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every lifecycle event arrives here; only ON_PAUSE invokes the callback, as FragmentPauseEffect does.
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Whatever the callback returns is discarded.
            this.$onPause.invoke();
        }
    }
}
