/*
 * Collects the application instance through seedInstance, then in build creates the app component
 * with new analytics and BI network modules.
 */
package com.lorvotro.mobile;

import com.lorvotro.analytics.base.AnalyticsModule;
import com.lorvotro.bi.network.BiNetworkModule;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class AppComponentBuilder extends FragmentInjectorBuilder {
    public Lorvotro application;

    @Override
    public final AndroidInjector<Lorvotro> build() {

        // Throws IllegalStateException if seedInstance was never called, so seeding must come
        // first.
        Preconditions.checkBuilderRequirement(this.application, Lorvotro.class);
        return new AppComponent(new AnalyticsModule(), new BiNetworkModule(), this.application);
    }

    @Override
    public final void seedInstance(Lorvotro instance) {

        this.application = Preconditions.checkNotNull(instance);
    }
}
