/*
 * Injects a DebugActivity with a dispatching Android injector that routes each listed activity,
 * service and fragment class to its own injector factory. The constructor keeps the app component
 * and creates a FragmentInjectorProvider with id 1 for DebugFragment. It also wraps the activity
 * in an InstanceFactory behind two DoubleCheck providers. inject() assembles the class-to-injector
 * map, stores the resulting injector on the activity, then calls
 * AppComponent.createEventDispatcher.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.debug.DebugActivity;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.presentation.ui.debug.fragment.view.DebugFragment;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ActivityInjectorComponent implements MainActivitySubcomponent {
    public ActivityInjectorComponent(AppComponent appComponent, DebugActivity activity) {

        this.appComponent = appComponent;
        this.debugFragmentInjectorFactory = new FragmentInjectorProvider(this, 1);
        this.activityInstanceFactory = InstanceFactory.create(activity);
        // Both DoubleCheck wrappers sit over the same InstanceFactory, so each hands back the
        // activity passed to the constructor.
        this.cachedInstance = DoubleCheck.provider(this.activityInstanceFactory);
        this.cachedInstanceTwo = DoubleCheck.provider(this.activityInstanceFactory);
    }

    public final ActivityInjectorComponent selfReference = this;

    public final AppComponent appComponent;
    public final FragmentInjectorProvider debugFragmentInjectorFactory;

    public final dagger.internal.Factory activityInstanceFactory;
    public final Provider cachedInstance;
    public final Provider cachedInstanceTwo;

    @Override
    public final void inject(Object instance) {
        // A fresh map and DispatchingAndroidInjector are built on every inject call. The map holds
        // eight class keys, matching the expected size, and the empty ImmutableMap.of() means no
        // string-keyed injectors. An instance that is not a DebugActivity throws
        // ClassCastException.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DebugActivity) instance, DispatchingAndroidInjector_Factory.newInstance(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(8)).put(MainActivity.class, this.appComponent.mainActivityInjector).put(DebugActivity.class, this.appComponent.activityBindingInjector).put(LogViewActivity.class, this.appComponent.logViewActivityInjector).put(PlayerActivity.class, this.appComponent.playerInjector).put(ActiveService.class, this.appComponent.activeServiceInjector).put(NotificationProcessor.class, this.appComponent.notificationsPanelInjector).put(NotificationsService.class, this.appComponent.notificationsInjector).put(DebugFragment.class, this.debugFragmentInjectorFactory).build(), ImmutableMap.of()));

        // The value this call returns is discarded here.
        AppComponent.createEventDispatcher(this.appComponent);
    }

}
