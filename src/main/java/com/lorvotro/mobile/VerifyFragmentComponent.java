/*
 * Subcomponent for VerifyFragment that builds its memoized providers once in the constructor and
 * fills the fragment's fields in inject. The constructor wraps the given fragment in a memoizing
 * provider. It also assembles a SerpDataSourceFactory from binders and providers read off the app
 * and main-activity components, and that provider backs VerifyViewModel. injectorMap lists
 * seventeen class-to-factory entries, and inject turns them into the fragment's dispatching
 * injector.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.data.datasource.serp.SerpDataSourceFactory;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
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
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyViewModel;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;
import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;
import config.usecases.LazyProvider;
import usecase.auth.ChatProviderBinder;
import com.lorvotro.presentation.ui.debug.DebugActivity;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VerifyFragmentComponent implements VerifyFragmentSubcomponent {
    public final FragmentInjectorProvider switchingProvider;
    public final MainActivityInjector mainScopeComponent;
    public final AppComponent appComponent;
    public final VerifyFragmentComponent componentSelf = this;
    public final dagger.internal.Factory verifyFragmentInstance;
    public final Provider verifyFragmentProvider;
    public final Provider serpDataSource;

    public VerifyFragmentComponent(AppComponent appComponent, MainActivityInjector mainScopeComponent, VerifyFragment verifyFragmentInstance) {
        this.appComponent = appComponent;
        this.mainScopeComponent = mainScopeComponent;
        // The only injectorMap entry that comes from this component rather than from the app or
        // main-activity scope.
        this.switchingProvider = new FragmentInjectorProvider(this, 11);
        this.verifyFragmentInstance = InstanceFactory.create(verifyFragmentInstance);
        // InstanceFactory returns the same fragment on every get, and DoubleCheck caches it again.
        // inject later reads this fragment back as the toolbar policy.
        this.verifyFragmentProvider = DoubleCheck.provider(this.verifyFragmentInstance);

        // The auth repository, as LoginFragmentInjector hands it to the login screen's use case.
        Provider chatServiceProvider = appComponent.provideW4;
        ChatProviderFactory chatSourceFactory = appComponent.chatSlotY0;

        // All four binders share chatServiceProvider. This one and chatProviderBinder3 use
        // chatSlotY0 with 4 and 0, while the next two use chatModuleFactory with 3 and 1.
        ChatProviderBinder chatProviderBinder = new ChatProviderBinder(chatServiceProvider, chatSourceFactory, 4);
        ChatProviderFactory chatModuleFactory = appComponent.chatModuleFactory;
        ChatProviderBinder chatProviderBinder1 = new ChatProviderBinder(chatServiceProvider, chatModuleFactory, 3);
        ChatProviderBinder chatProviderBinder2 = new ChatProviderBinder(chatServiceProvider, chatModuleFactory, 1);
        // The support repository, as the support screens hand it to their use cases.
        Provider chatConfigProvider = appComponent.provideP2;

        ChatProviderFactory chatConfigFactory = appComponent.chatSlotY0;
        LazyProvider lazyProvider = new LazyProvider(chatConfigProvider, chatConfigFactory, 2);

        ChatProviderFactory chatSyncFactory = appComponent.chatSlotY0;
        ChatProviderBinder chatProviderBinder3 = new ChatProviderBinder(chatServiceProvider, chatSyncFactory, 0);

        DataProviderFactory searchProvider = appComponent.searchProvider;
        ModuleProviderFactory analyticsTracker = appComponent.analyticsTracker;
        LazyProvider lazyProvider3 = mainScopeComponent.settingsProvider;
        Provider preferencesProvider = appComponent.preferencesProvider;
        Provider locationProvider = appComponent.locationProvider;

        // SerpDataSourceFactory takes its ten arguments by position, so reordering them changes
        // which dependency each parameter receives. DoubleCheck caches the first created value, so
        // every get on serpDataSource returns the same object.
        this.serpDataSource = DoubleCheck.provider(new SerpDataSourceFactory(chatProviderBinder, chatProviderBinder1, chatProviderBinder2, searchProvider, lazyProvider, chatProviderBinder3, analyticsTracker, lazyProvider3, preferencesProvider, locationProvider));
    }

    /**
     * Rebuilt on every call. Seven entries come from the app component, nine from the
     * main-activity scope, and MyAdsInfoFragment2 from switchingProvider, matching the expected
     * size of seventeen. A repeated key makes build throw.
     */
    public final ImmutableMap injectorMap() {
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(17)).put(MainActivity.class, this.appComponent.mainActivityInjector).put(DebugActivity.class, this.appComponent.activityBindingInjector).put(LogViewActivity.class, this.appComponent.logViewActivityInjector).put(PlayerActivity.class, this.appComponent.playerInjector).put(ActiveService.class, this.appComponent.activeServiceInjector).put(NotificationProcessor.class, this.appComponent.notificationsPanelInjector).put(NotificationsService.class, this.appComponent.notificationsInjector).put(MainFragment.class, this.mainScopeComponent.mainFragmentFactory).put(InfoDialog.class, this.mainScopeComponent.infoDialogFactory).put(ComponentDialog.class, this.mainScopeComponent.widgetFactory).put(UpdateFragment.class, this.mainScopeComponent.updateFragmentFactory).put(LoginFragment.class, this.mainScopeComponent.loginFragmentFactory).put(NavigatorFragment.class, this.mainScopeComponent.navigatorFragmentFactory).put(VerifyFragment.class, this.mainScopeComponent.verifyFragmentFactory).put(CameraGalleryChooserDialog.class, this.mainScopeComponent.cameraDialogFactory).put(ImageActionDialog.class, this.mainScopeComponent.postAdDialogFactory).put(MyAdsInfoFragment2.class, this.switchingProvider).build();
    }

    @Override
    public final void inject(Object o) {
        // Anything other than a VerifyFragment throws ClassCastException here.
        VerifyFragment verifyFragment1 = (VerifyFragment) o;
        verifyFragment1.androidInjector = DispatchingAndroidInjector_Factory.newInstance(this.injectorMap(), ImmutableMap.of());
        verifyFragment1.analytics = AppComponent.createEventDispatcher(this.appComponent);
        // The policy is the fragment given to the constructor, not necessarily the object being
        // injected. That fragment must be a ToolbarActionablePolicy, or this cast fails.
        verifyFragment1.policy = (ToolbarActionablePolicy) this.verifyFragmentProvider.get();
        MainActivityInjector mainScope = this.mainScopeComponent;
        // Four entries: three view models come from the main-activity scope, and VerifyViewModel
        // comes from the memoized serpDataSource.
        verifyFragment1.factory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainScope.chatDataSource,
                MainViewModel.class, mainScope.postAdDataSource, ChatUnreadCountViewModel.class, mainScope.chatViewModelFactory, VerifyViewModel.class, this.serpDataSource));
    }
}
