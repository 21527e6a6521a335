/*
 * Fills a BradaVelChildFragment's injected fields from three component objects captured at
 * construction. The constructor wires a chain of providers: two UseCaseFactory instances over
 * appComponent.provideC4 and a once-only repository provider feed a ConfigProvidersFactory. inject
 * then registers that factory for BradaVelViewModel in a per-fragment ViewModelProviderFactory,
 * alongside four providers taken from the activity and child components.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import app.viewmodel.ViewModelProviderFactory;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.promotion.api.BradaVelChildFragment;
import com.lorvotro.promotion.api.BradaVelPage;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel;
import app.search.UseCaseFactory;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects BradaVelChildFragment. The providers are built once in the constructor and shared by
 * every inject call.
 */
public final class BradaVelChildInjector implements ChildFragmentInjector {
    public final AppComponent appComponent;
    public final MainActivityInjector activityComponent;
    public final MainFragmentComponent childComponent;
    /**
     * Declared as a raw Provider, so inject has to cast its result to BradaVelPage.
     */
    public final Provider bradaVelPageProvider;
    public final UseCaseFactory chatFactoryA;
    public final UseCaseFactory chatFactoryB;
    public final Provider bradaVelRepositoryProvider;
    /**
     * Despite the name, this is the ConfigProvidersFactory registered for BradaVelViewModel;
     * unlike the page and repository providers, it is not wrapped in DoubleCheck.
     */
    public final ConfigProvidersFactory bradaVelViewModelProvider;

    public BradaVelChildInjector(
            AppComponent appComponent,
            MainActivityInjector activityComponent, MainFragmentComponent childComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.childComponent = childComponent;
        // DoubleCheck makes every injected fragment from this injector receive the same
        // BradaVelPage.
        bradaVelPageProvider = DoubleCheck.provider(new ChatProviderFactory(4));
        // The two UseCaseFactory instances share appComponent.provideC4 and differ only in their
        // trailing int. Both must exist before bradaVelViewModelProvider is built below, because
        // that step reads them.
        chatFactoryA = new UseCaseFactory(appComponent.provideC4,
            21);
        chatFactoryB = new UseCaseFactory(appComponent.provideC4,
            22);
        // Wrapped in DoubleCheck, so every get on it from this injector returns one repository
        // instance.
        bradaVelRepositoryProvider = DoubleCheck.provider(new DataProviderFactory(appComponent.applicationProvider, 20));
        bradaVelViewModelProvider = new ConfigProvidersFactory(chatFactoryA, chatFactoryB, bradaVelRepositoryProvider,
                appComponent.analyticsTracker, 6);
    }


  @Override
  public final void inject(Object object) {
        // Anything other than a BradaVelChildFragment throws ClassCastException here, before
        // any field is set.
        BradaVelChildFragment instance = (BradaVelChildFragment) (object);
        // Gives the fragment the child component's dispatching injector, so fragments nested
        // inside it are injected from childComponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, childComponent.getDispatchingAndroidInjectorOfFragment());
        instance.bradaVelPage = (BradaVelPage) (bradaVelPageProvider.get());
        // Analytics is requested from the static AppComponent.createEventDispatcher on each call
        // rather than kept in a field.
        instance.analytics = AppComponent.createEventDispatcher(appComponent);
        // ImmutableMap.of throws IllegalArgumentException on duplicate keys, so each view model
        // class may appear only once. BradaVelViewModel is the only entry backed by a provider
        // built in this class.
        instance.viewModelFactory = new ViewModelProviderFactory(
            ImmutableMap.of(
            LocationSelectViewModel.class, activityComponent.chatDataSource,
            MainViewModel.class, activityComponent.postAdDataSource,
            ChatUnreadCountViewModel.class, activityComponent.chatViewModelFactory,
            BottomNavigationViewModel.class, childComponent.analyticsTrackerProvider,
            BradaVelViewModel.class, bradaVelViewModelProvider));
    }

}
