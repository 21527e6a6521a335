/*
 * Injects a MyAdsInfoFragment2 from whichever parent and child components it was built with. Each
 * branch runs the same steps in the same order: it sets the fragment's Android injector from the
 * child's factory map, then activityContext from the parent's activity provider, then the
 * analytics dispatcher, then viewModelProviderFactory. The branches differ in which component
 * types are cast and where the view-model factory comes from. Three branches build a four-entry
 * map here, and the rest take a factory the child component already exposes.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.view.BaseFragment;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.register.fragment.login.viewmodel.LoginViewModel;
import com.lorvotro.presentation.ui.register.fragment.verify.viewmodel.VerifyViewModel;

import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class MembersInjectorImpl implements AndroidInjector {
    // Selects which parent components supply the fragment's dependencies
    public final int injectorType;
    public final AppComponent lorvotroDaggerComponent;
    /**
     * Cast in inject to MainActivityInjector, ActivityInjectorComponent or ActivityInjector
     * depending on injectorType, and only its activity provider is read.
     */
    public final AndroidInjector parentInjector;
    /**
     * Supplies the fragment's injector factories and view models, and its runtime type must match
     * the branch that injectorType selects, or inject throws ClassCastException.
     */
    public final AndroidInjector childInjector;

    public MembersInjectorImpl(AppComponent lorvotroDaggerComponent, AndroidInjector androidInjector, AndroidInjector androidInjector2, int i) {
        this.injectorType = i;
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.parentInjector = androidInjector;
        this.childInjector = androidInjector2;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.injectorType) {
            case 0:
                // Every branch casts obj to MyAdsInfoFragment2 first, so any other argument fails
                // before a field is set.
                BaseFragment baseFragment = (MyAdsInfoFragment2) obj;
                InfoDialogInjectorImpl infoDialogInjectorImpl = (InfoDialogInjectorImpl) this.childInjector;
                // The second map given to newInstance is empty, so nested fragments are resolved
                // only through the child's class-keyed factories.
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(infoDialogInjectorImpl.injectorFactories(), ImmutableMap.of()));
                // The context comes from the parent, not the child, and is cast to Context, so a
                // value of another type throws ClassCastException.
                baseFragment.activityContext = (Context) ((MainActivityInjector) this.parentInjector).mainActivityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(infoDialogInjectorImpl.injectorFactories(), ImmutableMap.of());
                // The three shared entries come from the child's own parent component, and the
                // fourth is the info-dialog factory. ImmutableMap.of throws
                // IllegalArgumentException on a duplicate class key, so a new entry needs a class
                // not already listed.
                baseFragment.viewModelProviderFactory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, infoDialogInjectorImpl.parentComponent.chatDataSource, MainViewModel.class, infoDialogInjectorImpl.parentComponent.postAdDataSource, ChatUnreadCountViewModel.class, infoDialogInjectorImpl.parentComponent.chatViewModelFactory, InfoDialogViewModel.class, infoDialogInjectorImpl.infoDialogViewModelFactory));
                return;
            case 1:
                baseFragment = (MyAdsInfoFragment2) obj;
                UpdateFragmentComponent updateFragmentComponent = (UpdateFragmentComponent) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(updateFragmentComponent.injectorMap(), ImmutableMap.of()));
                baseFragment.activityContext = (Context) ((MainActivityInjector) this.parentInjector).mainActivityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(updateFragmentComponent.injectorMap(), ImmutableMap.of());
                // Here, and in branches 3, 5, 6 and the default, the child supplies a ready
                // factory, so its set of view models is decided by that component.
                baseFragment.viewModelProviderFactory = updateFragmentComponent.viewModelMap();
                return;
            case 2:
                baseFragment = (MyAdsInfoFragment2) obj;
                LoginFragmentInjector loginFragmentInjector = (LoginFragmentInjector) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(loginFragmentInjector.injectorMap(), ImmutableMap.of()));
                baseFragment.activityContext = (Context) ((MainActivityInjector) this.parentInjector).mainActivityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(loginFragmentInjector.injectorMap(), ImmutableMap.of());
                // The same three shared entries as branch 0, read from the login injector's
                // activity component, with LoginViewModel as the fourth entry.
                baseFragment.viewModelProviderFactory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, loginFragmentInjector.mainActivityInjector.chatDataSource, MainViewModel.class, loginFragmentInjector.mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, loginFragmentInjector.mainActivityInjector.chatViewModelFactory, LoginViewModel.class, loginFragmentInjector.loginViewModelProvider));
                return;
            case 3:
                baseFragment = (MyAdsInfoFragment2) obj;
                MainSubcomponentImpl mainSubcomponentImpl = (MainSubcomponentImpl) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(mainSubcomponentImpl.activityInjectorMap(), ImmutableMap.of()));
                baseFragment.activityContext = (Context) ((MainActivityInjector) this.parentInjector).mainActivityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(mainSubcomponentImpl.activityInjectorMap(), ImmutableMap.of());
                baseFragment.viewModelProviderFactory = mainSubcomponentImpl.viewModelFactory();
                return;
            case 4:
                baseFragment = (MyAdsInfoFragment2) obj;
                VerifyFragmentComponent verifyFragmentComponent = (VerifyFragmentComponent) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(verifyFragmentComponent.injectorMap(), ImmutableMap.of()));
                baseFragment.activityContext = (Context) ((MainActivityInjector) this.parentInjector).mainActivityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(verifyFragmentComponent.injectorMap(), ImmutableMap.of());
                // The fourth entry maps VerifyViewModel to the verify component's serpDataSource
                // provider, and the other three are the shared classes seen in branches 0 and 2.
                baseFragment.viewModelProviderFactory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, verifyFragmentComponent.mainScopeComponent.chatDataSource, MainViewModel.class, verifyFragmentComponent.mainScopeComponent.postAdDataSource, ChatUnreadCountViewModel.class, verifyFragmentComponent.mainScopeComponent.chatViewModelFactory, VerifyViewModel.class, verifyFragmentComponent.serpDataSource));
                return;
            case 5:
                baseFragment = (MyAdsInfoFragment2) obj;
                AppComponentImpl appComponentImpl = (AppComponentImpl) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.injectorFactories(), ImmutableMap.of()));
                // The parent here is cast to ActivityInjectorComponent, so the context is read
                // from its cachedInstance provider instead of mainActivityProvider.
                baseFragment.activityContext = (Context) ((ActivityInjectorComponent) this.parentInjector).cachedInstance.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(appComponentImpl.injectorFactories(), ImmutableMap.of());
                baseFragment.viewModelProviderFactory = appComponentImpl.viewModelFactory();
                return;
            case 6:
                baseFragment = (MyAdsInfoFragment2) obj;
                FragmentInjector fragmentInjector = (FragmentInjector) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, DispatchingAndroidInjector_Factory.newInstance(fragmentInjector.injectorMap(), ImmutableMap.of()));
                // Branch 6 reads the context from an ActivityInjector parent's activityProvider.
                baseFragment.activityContext = (Context) ((ActivityInjector) this.parentInjector).activityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(fragmentInjector.injectorMap(), ImmutableMap.of());
                baseFragment.viewModelProviderFactory = fragmentInjector.viewModelFactory();
                return;
            // Reached for any injectorType outside 0 to 6. The child must be a
            // MainFragmentComponent, whose getters supply both the dispatching injector and the
            // view-model factory.
            default:
                baseFragment = (MyAdsInfoFragment2) obj;
                MainFragmentComponent mainFragmentComponent = (MainFragmentComponent) this.childInjector;
                DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
                baseFragment.activityContext = (Context) ((MainActivityInjector) this.parentInjector).mainActivityProvider.get();
                baseFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
                baseFragment.viewModelProviderFactory = mainFragmentComponent.getViewModelFactory();
                return;
        }
    }
}
