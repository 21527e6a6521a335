/*
 * Injects a single InfoDialog. The constructor keeps the dialog instance and builds its view model
 * factory once. injectorFactories lists the injector factories for the activities, services,
 * main-screen fragments and dialogs that the dialog's own children may need, and inject fills the
 * dialog's fields from these. The updater is derived from the dialog stored at construction, not
 * from the object passed to inject; the two match when the SubcomponentFactory passes the same
 * instance to both.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogModule;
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

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;

public final class InfoDialogInjectorImpl implements InfoDialogSubcomponent {
    public final InfoDialogInjectorImpl selfComponent = this;
    public final AppComponent appComponent;
    public final MainActivityInjector parentComponent;
    public final InfoDialog dialog;
    /**
     * Registered for MyAdsInfoFragment2 in injectorFactories, and built with this subcomponent and
     * the kind value 3.
     */
    public final FragmentInjectorProvider switchingProvider;
    public final ConfigProvidersFactory infoDialogViewModelFactory;

    public InfoDialogInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, InfoDialog infoDialog) {
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.dialog = infoDialog;
        this.switchingProvider = new FragmentInjectorProvider(this, 3);
        // One instance per subcomponent, shared by every ViewModelProviderFactory built in inject.
        this.infoDialogViewModelFactory = new ConfigProvidersFactory(this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 4);
    }

    /**
     * Returns a new seventeen-entry map on every call: seven application-level injectors, nine
     * factories from the activity component, and switchingProvider. A class key appearing twice
     * would make build() throw IllegalArgumentException.
     */
    public final ImmutableMap injectorFactories() {
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(17)).put(MainActivity.class, this.appComponent.mainActivityInjector).put(DebugActivity.class, this.appComponent.activityBindingInjector).put(LogViewActivity.class, this.appComponent.logViewActivityInjector).put(PlayerActivity.class, this.appComponent.playerInjector).put(ActiveService.class, this.appComponent.activeServiceInjector).put(NotificationProcessor.class, this.appComponent.notificationsPanelInjector).put(NotificationsService.class, this.appComponent.notificationsInjector).put(MainFragment.class, this.parentComponent.mainFragmentFactory).put(InfoDialog.class, this.parentComponent.infoDialogFactory).put(ComponentDialog.class, this.parentComponent.widgetFactory).put(UpdateFragment.class, this.parentComponent.updateFragmentFactory).put(LoginFragment.class, this.parentComponent.loginFragmentFactory).put(NavigatorFragment.class, this.parentComponent.navigatorFragmentFactory).put(VerifyFragment.class, this.parentComponent.verifyFragmentFactory).put(CameraGalleryChooserDialog.class, this.parentComponent.cameraDialogFactory).put(ImageActionDialog.class, this.parentComponent.postAdDialogFactory).put(MyAdsInfoFragment2.class, this.switchingProvider).build();
    }

    @Override
    public final void inject(Object obj) {
        // This is an unchecked cast, so any object that is not an InfoDialog throws
        // ClassCastException.
        InfoDialog infoDialog = (InfoDialog) obj;
        // The dispatching injector uses the full map and an empty string-keyed map, so fragments
        // the dialog hosts resolve through injectorFactories.
        infoDialog.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        infoDialog.analytics = AppComponent.createEventDispatcher(this.appComponent);
        // The map has four entries: the three activity-level providers plus InfoDialogViewModel
        // from this subcomponent's factory.
        infoDialog.factory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, this.parentComponent.chatDataSource, MainViewModel.class, this.parentComponent.postAdDataSource, ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory, InfoDialogViewModel.class, this.infoDialogViewModelFactory));
        InfoDialog infoDialog2 = this.dialog;
        // checkNotNullFromProvides throws NullPointerException if the module's updater call
        // returns null.
        infoDialog.updater = Preconditions.checkNotNullFromProvides(InfoDialogModule.Companion.updater(infoDialog2));
    }
}
