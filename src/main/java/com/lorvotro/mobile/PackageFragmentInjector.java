/*
 * Injects either the active or the deactive packages fragment, chosen by variant. The constructor
 * stores four components and wraps one ActiveMyPackagesViewModelFactory in a double-checked
 * provider, with the factory's trailing int following the variant. inject casts the object and
 * fills its android injector, activity context and analytics dispatcher. It also fills two
 * view-model factory fields. Each of those factories maps five view-model classes to values taken
 * from the session, activity and packages components, plus one class, active or deactive, mapped
 * to the local provider.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment;
import com.lorvotro.presentation.ui.mypackages.active.viewmodel.ActiveMyPackagesViewModelFactory;
import com.lorvotro.presentation.ui.mypackages.active.viewmodel.MyActivePackagesViewModel;
import com.lorvotro.presentation.ui.mypackages.deactive.view.MyDeactivePackagesFragment;
import com.lorvotro.presentation.ui.mypackages.deactive.viewmodel.MyDeactivePackagesViewModel;
import com.lorvotro.presentation.ui.mypackages.main.viewmodel.MyPackagesViewModel;

import app.nps.usecase.ChatDataFactory;
import app.viewmodel.ViewModelProviderFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PackageFragmentInjector implements AndroidInjector<Object> {
    // 0 injects the active packages fragment, any other value the deactive one.
    public final int variant;
    public final MainFragmentComponent activitySubcomponent;
    public final AppComponent appComponent;
    /**
     * Supplies both the MyPackagesViewModel entry of each map and, through getInjectorMap, the map
     * behind the fragment's dispatching injector.
     */
    public final MainFragmentComponent2 packagesComponent;
    public final MainActivityInjector sessionComponent;
    /**
     * DoubleCheck.provider memoizes, so the first get creates the value and later gets return that
     * same instance; both view-model factories of one fragment, and every later inject on this
     * injector, share it.
     */
    public final Provider viewModelProvider;

    /**
     * Each call builds a new ViewModelProviderFactory over a six-entry map. The first five entries match
     * activeViewModels; only the last key differs, mapping MyDeactivePackagesViewModel to
     * viewModelProvider.
     */
    public ViewModelProviderFactory deactiveViewModels() {
        return new ViewModelProviderFactory(
                ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, this.sessionComponent.chatDataSource).put(MainViewModel.class, this.sessionComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.sessionComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.activitySubcomponent.analyticsTrackerProvider).put(MyPackagesViewModel.class, this.packagesComponent.addDetailsDataSourceProvider).put(MyDeactivePackagesViewModel.class, this.viewModelProvider)
                        .build());
    }

    /**
     * Builds the active map: the same five shared entries as deactiveViewModels, then
     * MyActivePackagesViewModel to viewModelProvider. The six keys are distinct classes;
     * ImmutableMap's build throws on a repeated key, so adding an entry for a class already
     * present would make every inject fail.
     */
    public ViewModelProviderFactory activeViewModels() {
        return new ViewModelProviderFactory(
                ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, this.sessionComponent.chatDataSource).put(MainViewModel.class, this.sessionComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.sessionComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.activitySubcomponent.analyticsTrackerProvider).put(MyPackagesViewModel.class, this.packagesComponent.addDetailsDataSourceProvider).put(MyActivePackagesViewModel.class, this.viewModelProvider)
                        .build());
    }

    /**
     * Both branches store the same four components and differ only in the trailing int given to
     * ActiveMyPackagesViewModelFactory, 1 for variant 1 and 0 for any other. For example,
     * PackageFragmentInjectorFactory passes 1 for the deactive fragment, so its provider is built
     * with 1, while the active fragment's variant 0 falls to the default branch and gets 0.
     */
    public PackageFragmentInjector(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, MainFragmentComponent2 mainFragmentComponent2, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.appComponent = lorvotroDaggerComponent;
                this.sessionComponent = mainActivityInjector;
                this.activitySubcomponent = mainFragmentComponent;
                this.packagesComponent = mainFragmentComponent2;
                this.viewModelProvider = DoubleCheck.provider(new ActiveMyPackagesViewModelFactory(new ChatDataFactory(lorvotroDaggerComponent.provideH2, lorvotroDaggerComponent.chatSlotY0, 7), lorvotroDaggerComponent.analyticsTracker, mainActivityInjector.settingsProvider, lorvotroDaggerComponent.preferencesProvider, lorvotroDaggerComponent.locationProvider, 1));
                return;
            default:
                this.appComponent = lorvotroDaggerComponent;
                this.sessionComponent = mainActivityInjector;
                this.activitySubcomponent = mainFragmentComponent;
                this.packagesComponent = mainFragmentComponent2;
                this.viewModelProvider = DoubleCheck.provider(new ActiveMyPackagesViewModelFactory(new ChatDataFactory(lorvotroDaggerComponent.provideH2, lorvotroDaggerComponent.chatSlotY0, 7), lorvotroDaggerComponent.analyticsTracker, mainActivityInjector.settingsProvider, lorvotroDaggerComponent.preferencesProvider, lorvotroDaggerComponent.locationProvider, 0));
                return;
        }
    }

    @Override
    public void inject(Object obj) {
        switch (this.variant) {
            case 0:
                MyActivePackagesFragment myActivePackagesFragment = (MyActivePackagesFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(myActivePackagesFragment, DispatchingAndroidInjector_Factory.newInstance(this.packagesComponent.getInjectorMap(), ImmutableMap.of()));
                // Reads the main activity from the session component's provider on each inject and
                // casts it to Context.
                myActivePackagesFragment.activityContext = (Context) this.sessionComponent.mainActivityProvider.get();
                myActivePackagesFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                DispatchingAndroidInjector_Factory.newInstance(this.packagesComponent.getInjectorMap(), ImmutableMap.of());
                // Each field receives its own ViewModelProviderFactory instance, built from identical map
                // entries.
                myActivePackagesFragment.viewModelProviderFactory = activeViewModels();
                myActivePackagesFragment.factory = activeViewModels();
                return;
            default:
                MyDeactivePackagesFragment myDeactivePackagesFragment = (MyDeactivePackagesFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(myDeactivePackagesFragment, DispatchingAndroidInjector_Factory.newInstance(this.packagesComponent.getInjectorMap(), ImmutableMap.of()));
                myDeactivePackagesFragment.activityContext = (Context) this.sessionComponent.mainActivityProvider.get();
                myDeactivePackagesFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                DispatchingAndroidInjector_Factory.newInstance(this.packagesComponent.getInjectorMap(), ImmutableMap.of());
                // Each field gets its own factory instance, both built from the deactive map.
                myDeactivePackagesFragment.viewModelProviderFactory = deactiveViewModels();
                myDeactivePackagesFragment.factory = deactiveViewModels();
                return;
        }
    }
}
