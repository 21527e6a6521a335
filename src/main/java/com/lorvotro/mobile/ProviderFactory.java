package com.lorvotro.mobile;

import javax.inject.Provider;

/**
 * Each get() builds a new SwitchingInjectorFactory, and nothing is cached. The selector is remapped
 * rather than passed through: 0 gives 3, 3 gives 5, 4 gives 0, and any value outside 0–4 gives 4.
 * Only 1 and 2 pass unchanged.
 */
public final class ProviderFactory implements Provider {
    // Selects which binding this provider creates
    public final int providerType;
    public final AppComponent lorvotroDaggerComponent;

    public ProviderFactory(AppComponent lorvotroDaggerComponent, int i) {
        this.providerType = i;
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
    }

    @Override
    public final Object get() {
        switch (this.providerType) {
            case 0:
                return new SwitchingInjectorFactory(this.lorvotroDaggerComponent.component, 3);
            case 1:
                return new SwitchingInjectorFactory(this.lorvotroDaggerComponent.component, 1);
            case 2:
                return new SwitchingInjectorFactory(this.lorvotroDaggerComponent.component, 2);
            case 3:
                return new SwitchingInjectorFactory(this.lorvotroDaggerComponent.component, 5);
            case 4:
                return new SwitchingInjectorFactory(this.lorvotroDaggerComponent.component, 0);
            default:
                return new SwitchingInjectorFactory(this.lorvotroDaggerComponent.component, 4);
        }
    }
}
