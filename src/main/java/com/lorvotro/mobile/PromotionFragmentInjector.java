/*
 * Injects the promotion fragment. The constructor prepares a cached page provider and the factory
 * for BradaVelViewModel. inject then assigns the page and a ViewModelProviderFactory whose map
 * adds that factory to the four entries shared with the other injectors.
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
import com.lorvotro.promotion.api.PromotionFragment;
import com.lorvotro.promotion.api.PromotionsPage;
import com.lorvotro.promotion.presentation.ChatServiceHolder;
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel;
import app.search.UseCaseFactory;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * appComponent is read only in the constructor and is not kept.
 */
public final class PromotionFragmentInjector implements PromotionFragmentSubcomponent {
    public final MainActivityInjector activityComponent;
    public final MainFragmentComponent fragmentComponent;
    public final ConfigProvidersFactory bradaVelViewModel;
    public final Provider promotionsPageProvider;
    public final UseCaseFactory featureFactoryA;
    public final UseCaseFactory featureFactoryB;
    public final Provider analyticsTracker;

    public PromotionFragmentInjector(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent fragmentComponent) {
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        // Caches ChatServiceHolder.chatService. inject casts the cached value to PromotionsPage,
        // so the same page object goes to every fragment injected through this instance.
        this.promotionsPageProvider = DoubleCheck.provider(ChatServiceHolder.chatService);

        // This factory and the next share provideC4 and differ only in their int argument; both
        // are passed to bradaVelViewModel.
        this.featureFactoryA = new UseCaseFactory(appComponent.provideC4, 21);
        this.featureFactoryB = new UseCaseFactory(appComponent.provideC4, 22);

        // One cached provider is both stored in analyticsTracker and passed to
        // bradaVelViewModel, so both see the same object. It must exist before
        // bradaVelViewModel is built.
        Provider c = DoubleCheck.provider(new DataProviderFactory(appComponent.applicationProvider, 20));
        this.analyticsTracker = c;
        this.bradaVelViewModel = new ConfigProvidersFactory(this.featureFactoryA, this.featureFactoryB, c, appComponent.analyticsTracker, 6);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any other fragment type, before any member is set.
        PromotionFragment object = (PromotionFragment) instance;

        DaggerFragment_MembersInjector.injectAndroidInjector(object, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());

        object.promotionsPage = (PromotionsPage) this.promotionsPageProvider.get();

        // Built anew on each inject; Guava's ImmutableMap.of rejects a duplicate key with
        // IllegalArgumentException.
        ImmutableMap map = ImmutableMap.of(LocationSelectViewModel.class, this.activityComponent.chatDataSource, MainViewModel.class, this.activityComponent.postAdDataSource, ChatUnreadCountViewModel.class, this.activityComponent.chatViewModelFactory, BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider, BradaVelViewModel.class, this.bradaVelViewModel);
        object.viewModelFactory = new ViewModelProviderFactory(map);
    }
}
