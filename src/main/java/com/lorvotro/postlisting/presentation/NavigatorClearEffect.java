/*
 * Result of a Compose DisposableEffect: when Compose disposes the effect, dispose() sets the held
 * navigator's result listener to null, detaching whatever listener was registered.
 */
package com.lorvotro.postlisting.presentation;

import androidx.compose.runtime.DisposableEffectResult;

import com.lorvotro.postlisting.api.ParentNavigator;

public final class NavigatorClearEffect implements DisposableEffectResult {
    public final ParentNavigator navigator;

    public NavigatorClearEffect(ParentNavigator parentNavigator) {
        this.navigator = parentNavigator;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.navigator.setResultListener(null);
    }
}
