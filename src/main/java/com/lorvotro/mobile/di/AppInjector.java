package com.lorvotro.mobile.di;

/**
 * The older screens' application-wide injector; it hands out the same component as {@link Injector}.
 */
public final class AppInjector {

    private static final AppInjector INSTANCE = new AppInjector();

    private AppInjector() {
    }

    public static AppInjector getInstance() {
        return INSTANCE;
    }

    public static AppInjector get() {
        return INSTANCE;
    }

    public InjectorComponent getAppComponent() {
        return Injector.getInstance().getComponent();
    }

    public InjectorComponent getComponent() {
        return getAppComponent();
    }
}
