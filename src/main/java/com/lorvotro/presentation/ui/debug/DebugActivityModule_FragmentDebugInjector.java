/*
 * Dagger module registering DebugFragmentSubcomponent as a subcomponent; the private constructor
 * blocks instantiation.
 */
package com.lorvotro.presentation.ui.debug;

import dagger.Module;

import debuginject.DebugFragmentSubcomponent;

@Module(subcomponents = {DebugFragmentSubcomponent.class})
public abstract class DebugActivityModule_FragmentDebugInjector {
    private DebugActivityModule_FragmentDebugInjector() {
    }
}
