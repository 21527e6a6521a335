/*
 * Creates the injector for a debug or log fragment, chosen by switchId: id 0 builds an
 * AppComponentImpl for DebugFragment, and every other id builds a FragmentInjector for
 * LogViewFragment. Each branch casts parentInjector to the parent type its injector needs, so a
 * mismatched parent throws ClassCastException.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.debug.fragment.view.DebugFragment;
import com.lorvotro.presentation.ui.log.fragment.view.LogViewFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DebugInjectorFactory implements AndroidInjector.Factory {
    public final int switchId;
    public DebugInjectorFactory(AppComponent component, AndroidInjector injector,int id) {
        this.switchId=id;
        this.appComponent = component;
        this.parentInjector =injector;
    }

    public final AppComponent appComponent;
    public final AndroidInjector parentInjector;

    @Override
    public final AndroidInjector create(Object component) {
        switch (switchId) {
            case 0:
                Preconditions.checkNotNull((DebugFragment)component);
                // The DebugFragment is only null-checked here and is not passed on to the
                // injector.
                return new AppComponentImpl(this.appComponent, (ActivityInjectorComponent)this.parentInjector);
            default:
                Preconditions.checkNotNull((LogViewFragment)component);
                return new FragmentInjector(this.appComponent, (ActivityInjector)this.parentInjector, (LogViewFragment)component);
        }
    }


}
