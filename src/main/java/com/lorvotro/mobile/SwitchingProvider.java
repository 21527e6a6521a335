/*
 * Supplies a new PackageFragmentInjectorFactory on every get, built from the parent component's
 * app, main fragments, fragments and self components read at call time. Switch id 0 passes 0 to
 * the factory; every other id, negatives included, passes 1.
 */
package com.lorvotro.mobile;

import javax.inject.Provider;

public final class SwitchingProvider implements Provider {
    public final MainFragmentComponent2 parentComponent;
    public final int switchId;

    public SwitchingProvider(MainFragmentComponent2 mainFragmentComponent2, int switchId) {
        this.switchId = switchId;
        this.parentComponent = mainFragmentComponent2;
    }

    @Override
    public final Object get() {
        int id = this.switchId;
        if (id == 0) {
            MainFragmentComponent2 component = this.parentComponent;
            return new PackageFragmentInjectorFactory(component.appComponent, component.mainFragmentsComponent, component.fragmentsComponent, component.selfComponent, 0);
        } else {
            MainFragmentComponent2 component = this.parentComponent;
            return new PackageFragmentInjectorFactory(component.appComponent, component.mainFragmentsComponent, component.fragmentsComponent, component.selfComponent, 1);
        }
    }
}
