package debuginject;

import dagger.android.AndroidInjector;

/**
 * The debug screen's injector as dagger-android names it in DebugActivityModule_FragmentDebugInjector; the graph
 * builds it through DebugInjectorFactory. Raw AndroidInjector, as the other screens' subcomponents are.
 */
public interface DebugFragmentSubcomponent
extends AndroidInjector {
}
