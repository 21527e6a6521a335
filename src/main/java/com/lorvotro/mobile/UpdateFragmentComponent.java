/*
 * Injects an UpdateFragment within the activity's scope. It builds a dispatching Android injector
 * from a seventeen-entry map of classes to injector factories, sets context and analytics from the
 * activity and app components, and assigns view-model factories over a four-entry map. The
 * fragment's updater is built from the fragment this component was created for. Each map is
 * rebuilt on every call, so between injections the only state kept is what the constructor
 * created.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.main.fragment.view.MainFragment;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.notificationnavigator.fragment.view.NavigatorFragment;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.ImageActionDialog;
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment;
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragmentModule;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class UpdateFragmentComponent implements UpdateFragmentSubcomponent {
    public final AppComponent appComponent;
    public final MainActivityInjector activityComponent;
    public final UpdateFragment fragment;
    public final UpdateFragmentComponent selfReference;
    /**
     * Injector provider for MyAdsInfoFragment2, built with this component and the integer 10. It
     * is the only injectorMap entry that comes from this class rather than from the app or
     * activity component.
     */
    public final FragmentInjectorProvider dispatchFactory;
    /**
     * View-model source for InfoDialogViewModel, built from the app's tracker, preferences and
     * location providers and the activity's settings provider, with the integer 4. Unlike the
     * providers in FragmentInjector3, it is not wrapped in DoubleCheck.
     */
    public final ConfigProvidersFactory configDataSource;

    public UpdateFragmentComponent(AppComponent appComponent, MainActivityInjector activityComponent, UpdateFragment updateFragment) {

        this.selfReference = this;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = updateFragment;
        this.dispatchFactory = new FragmentInjectorProvider(this, 10);
        this.configDataSource = new ConfigProvidersFactory(appComponent.analyticsTracker, activityComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 4);
    }

    @Override
    public final void inject(Object instance) {
        UpdateFragment updateFragment = (UpdateFragment) instance;
        DaggerFragment_MembersInjector.injectAndroidInjector(
                updateFragment, DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of()));

        updateFragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
        updateFragment.analytics = AppComponent.createEventDispatcher(appComponent);
        DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
        // Two separate ViewModelProviderFactory objects are assigned, each wrapping a freshly built map.
        updateFragment.viewModelProviderFactory = viewModelMap();
        updateFragment.factory = viewModelMap();
        // updater is built from the fragment field passed at construction, not from instance, so
        // the two are the same object only when this component injects the fragment it was created
        // for. checkNotNullFromProvides throws NullPointerException if the module returns null.
        updateFragment.updater = Preconditions.checkNotNullFromProvides(UpdateFragmentModule.Companion.updater(fragment));
    }

    /**
     * The expected size 17 equals the number of put calls: seven app-level entries, nine
     * activity-level ones and dispatchFactory. Guava's build rejects a repeated key with
     * IllegalArgumentException, so listing a class twice breaks every inject call. Adding an entry
     * without raising 17 only costs a resize.
     */
    public final ImmutableMap injectorMap() {
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(17))
                .put(
                        MainActivity.class,

                        appComponent.mainActivityInjector)
                .put(
                        DebugActivity.class,

                        appComponent.activityBindingInjector)
                .put(
                        LogViewActivity.class,

                        appComponent.logViewActivityInjector)
                .put(
                        PlayerActivity.class,

                        appComponent.playerInjector)
                .put(
                        ActiveService.class,

                        appComponent.activeServiceInjector)
                .put(
                        NotificationProcessor.class,

                        appComponent.notificationsPanelInjector)
                .put(
                        NotificationsService.class,

                        appComponent.notificationsInjector)
                .put(
                        MainFragment.class,

                        activityComponent.mainFragmentFactory)
                .put(
                        InfoDialog.class,

                        activityComponent.infoDialogFactory)
                .put(
                        ComponentDialog.class,

                        activityComponent.widgetFactory)
                .put(
                        UpdateFragment.class,

                        activityComponent.updateFragmentFactory)
                .put(
                        LoginFragment.class,

                        activityComponent.loginFragmentFactory)
                .put(
                        NavigatorFragment.class,

                        activityComponent.navigatorFragmentFactory)
                .put(
                        VerifyFragment.class,

                        activityComponent.verifyFragmentFactory)
                .put(
                        CameraGalleryChooserDialog.class,

                        activityComponent.cameraDialogFactory)
                .put(
                        ImageActionDialog.class,

                        activityComponent.postAdDialogFactory)
                .put(
                        MyAdsInfoFragment2.class,
                        dispatchFactory)
                .build();
    }

    /**
     * The first three entries match the first three of FragmentInjector3's maps. This map has no
     * BottomNavigationViewModel entry, and InfoDialogViewModel maps to configDataSource.
     */
    public final ViewModelProviderFactory viewModelMap() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        InfoDialogViewModel.class,
                        configDataSource));
    }
}
