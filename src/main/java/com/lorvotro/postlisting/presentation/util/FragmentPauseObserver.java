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
        // Every lifecycle event is forwarded. Deciding which event invokes the callback is left to
        // onLifecycleEvent.
        FragmentPauseEffectKt$FragmentPauseEffect$1.onLifecycleEvent(this.$onPause, lifecycleOwner, event);
    }
}
