/*
 * Dispose handle for a Compose disposable effect: it keeps the owner and the FragmentPauseObserver
 * added to its lifecycle, and detaches that observer when the effect is disposed.
 */
package com.lorvotro.postlisting.presentation.util;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverHandle implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final FragmentPauseObserver observer;

    public LifecycleObserverHandle(LifecycleOwner owner, FragmentPauseObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
