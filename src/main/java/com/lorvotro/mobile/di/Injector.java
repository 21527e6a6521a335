package com.lorvotro.mobile.di;

import com.lorvotro.mobile.Lorvotro;

/**
 * The older screens' static injector: they ask it for the component and have it fill their
 * {@code @Inject} fields. One component is kept until a screen clears it.
 */
public final class Injector {

    private static Injector instance;

    private InjectorComponent component;

    private Injector() {
    }

    public static synchronized Injector getInstance() {
        if (instance == null) {
            instance = new Injector();
        }
        return instance;
    }

    public static Injector get() {
        return getInstance();
    }

    public synchronized InjectorComponent getComponent() {
        if (component == null) {
            component = new InjectorComponent(Lorvotro.getInstance());
        }
        return component;
    }

    public InjectorComponent component() {
        return getComponent();
    }

    public static InjectorComponent getAppComponent() {
        return getInstance().getComponent();
    }

    public InjectorComponent appComponent() {
        return getComponent();
    }

    /** The paid features' graph (the coupon dialog's presenter and model): the shared one. */
    public InjectorComponent bradaVelComponent() {
        return getComponent();
    }

    /** The signed-in user's id, 0 when signed out. */
    public long getUserId() {
        Long userId = Lorvotro.getInstance().preferencesHelper.getUserId();
        return userId == null ? 0L : userId;
    }

    /** The offer details screen's graph around its service. */
    public com.lorvotro.mobile.feature.details.ServiceComponent buildComponent(com.lorvotro.mobile.services.OfferService service) {
        return new com.lorvotro.mobile.feature.details.ServiceComponent(service);
    }

    /** The shop page's graph (its offers tab's presenter): on the shared one. */
    public ShopComponent shopComponent() {
        return new ShopComponent(getComponent());
    }

    public synchronized void clearComponent() {
        component = null;
    }

    public void release() {
        clearComponent();
    }
}
