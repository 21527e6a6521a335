/*
 * Wires injection for NavigatorFragment within the main activity scope. The constructor builds an
 * injector factory for MyAdsInfoFragment2 and a memoized navigator view-model provider from
 * app-level factories plus the activity's settings provider. inject installs a dispatching
 * injector over a class-keyed map of activities, services and fragments, then sets the context,
 * analytics and two view-model factories. Maps and factories are rebuilt on each call, while the
 * providers inside them are created once per instance.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.main.fragment.view.MainFragment;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.notificationnavigator.fragment.view.NavigatorFragment;
import com.lorvotro.presentation.ui.notificationnavigator.viewmodel.NavigatorViewModel;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.ImageActionDialog;
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment;
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;

import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;
import config.usecases.LazyProvider;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import usecase.auth.ChatProviderBinder;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Although declared through NavigatorFragmentSubcomponent, inject treats every argument as a
 * NavigatorFragment.
 */
public final class MainSubcomponentImpl implements NavigatorFragmentSubcomponent {
    public final MainSubcomponentImpl mainSubcomponentImpl = this;
    public final AppComponent lorvotroDaggerComponent;
    public final MainActivityInjector mainActivityInjector;
    /**
     * Built from this instance and placed in activityInjectorMap as the MyAdsInfoFragment2 entry,
     * so that fragment's injection runs through this subcomponent.
     */
    public final FragmentInjectorProvider fragmentInjectorProvider;
    /**
     * Memoized with DoubleCheck, so both factories assigned in inject resolve NavigatorViewModel
     * to the same instance for the life of this subcomponent.
     */
    public final Provider navigatorViewModelProvider;

    public MainSubcomponentImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector) {
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.mainActivityInjector = mainActivityInjector;
        this.fragmentInjectorProvider = new FragmentInjectorProvider(this, 9);
        Provider searchRepositoryProvider = lorvotroDaggerComponent.searchRepositoryProvider;
        ChatProviderFactory chatModuleFactory = lorvotroDaggerComponent.chatModuleFactory;
        // searchRepositoryProvider is paired with two chat providers here, and provideD3 with two
        // others in the ChatProviderBinder instances below.
        DependencyFactory dependencyFactory = new DependencyFactory(searchRepositoryProvider, chatModuleFactory, 8);
        DependencyFactory dependencyFactory2 = new DependencyFactory(searchRepositoryProvider, lorvotroDaggerComponent.chatSlotW2, 5);
        Provider provider = lorvotroDaggerComponent.provideD3;
        ChatProviderFactory chatSlotV1B = lorvotroDaggerComponent.chatSlotV1B;
        ChatProviderBinder widgetPresenter_Factory = new ChatProviderBinder(provider, chatSlotV1B, 23);
        ChatProviderBinder chatViewBinder_Factory = new ChatProviderBinder(provider, lorvotroDaggerComponent.chatSlotE3, 17);
        // The analytics, settings, preferences and location providers are the same four that close
        // every LocationViewModelFactory argument list in these files.
        ModuleProviderFactory fraudView_Factory = lorvotroDaggerComponent.analyticsTracker;
        LazyProvider lazyProvider = mainActivityInjector.settingsProvider;
        Provider provider2 = lorvotroDaggerComponent.preferencesProvider;
        Provider provider3 = lorvotroDaggerComponent.locationProvider;
        this.navigatorViewModelProvider = DoubleCheck.provider(new LocationViewModelFactory(dependencyFactory, dependencyFactory2, widgetPresenter_Factory, chatViewBinder_Factory, fraudView_Factory, lazyProvider, provider2, provider3, 6, false));
    }

    /**
     * Rebuilt on each call with 17 entries: seven app-level activities and services, nine
     * activity-scoped fragments and dialogs, and this subcomponent's MyAdsInfoFragment2 entry.
     * ImmutableMap.build throws on a repeated class key.
     */
    public final ImmutableMap activityInjectorMap() {
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(17)).put(MainActivity.class, this.lorvotroDaggerComponent.mainActivityInjector).put(DebugActivity.class, this.lorvotroDaggerComponent.activityBindingInjector).put(LogViewActivity.class, this.lorvotroDaggerComponent.logViewActivityInjector).put(PlayerActivity.class, this.lorvotroDaggerComponent.playerInjector).put(ActiveService.class, this.lorvotroDaggerComponent.activeServiceInjector).put(NotificationProcessor.class, this.lorvotroDaggerComponent.notificationsPanelInjector).put(NotificationsService.class, this.lorvotroDaggerComponent.notificationsInjector).put(MainFragment.class, this.mainActivityInjector.mainFragmentFactory).put(InfoDialog.class, this.mainActivityInjector.infoDialogFactory).put(ComponentDialog.class, this.mainActivityInjector.widgetFactory).put(UpdateFragment.class, this.mainActivityInjector.updateFragmentFactory).put(LoginFragment.class, this.mainActivityInjector.loginFragmentFactory).put(NavigatorFragment.class, this.mainActivityInjector.navigatorFragmentFactory).put(VerifyFragment.class, this.mainActivityInjector.verifyFragmentFactory).put(CameraGalleryChooserDialog.class, this.mainActivityInjector.cameraDialogFactory).put(ImageActionDialog.class, this.mainActivityInjector.postAdDialogFactory).put(MyAdsInfoFragment2.class, this.fragmentInjectorProvider).build();
    }

    /**
     * Four pairs: three activity-level view models plus the memoized NavigatorViewModel, wrapped
     * in a new factory on each call.
     */
    public final ViewModelProviderFactory viewModelFactory() {
        return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, this.mainActivityInjector.chatDataSource, MainViewModel.class, this.mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, this.mainActivityInjector.chatViewModelFactory, NavigatorViewModel.class, this.navigatorViewModelProvider));
    }

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException for anything other than a NavigatorFragment; the
        // fragment's own injector dispatches through activityInjectorMap, so its child fragments
        // resolve there.
        DaggerFragment_MembersInjector.injectAndroidInjector((NavigatorFragment) obj, DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of()));
        ((NavigatorFragment) obj).activityContext = (Context) this.mainActivityInjector.mainActivityProvider.get();
        ((NavigatorFragment) obj).analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
        DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
        ((NavigatorFragment) obj).viewModelProviderFactory = viewModelFactory();
        ((NavigatorFragment) obj).factory = viewModelFactory();
    }
}
