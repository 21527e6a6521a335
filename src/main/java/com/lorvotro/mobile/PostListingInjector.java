/*
 * Injects the post-listing fragment. The constructor builds the view-model factories and a cached
 * page provider once, and inject fills the fragment from them plus activity and app providers.
 * PostAdViewModelFactory takes a LocationViewModelFactory as its first argument, so that local
 * object is built first. inject merges four entries shared with the other injectors and four
 * post-listing entries into one map for a ViewModelProviderFactory. It also supplies the location
 * manager and an image provider built from camera-image path use cases.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.DependencyFactory;
import com.lorvotro.core.common.domain.repository.FileRepository;
import com.lorvotro.core.common.domain.usecase.GetTempCameraImagePathUseCase;
import com.lorvotro.core.common.domain.usecase.SetTempCameraImagePathUseCase;
import com.lorvotro.core.common.presentation.location.LocationManager;
import com.lorvotro.core.common.presentation.util.ImageProvider;
import app.viewmodel.ViewModelProviderFactory;
import com.lorvotro.postlisting.api.PostListingFragment;
import com.lorvotro.postlisting.api.PostListingPage;
import com.lorvotro.postlisting.presentation.PostListingTabs;
import com.lorvotro.postlisting.presentation.PostListingViewModel;
import com.lorvotro.postlisting.presentation.category.CategoriesViewModel;
import com.lorvotro.postlisting.presentation.location.LocationPickViewModel;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel;
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import formusecase.FormUseCaseProvider;
import features.FeatureFlags;
import app.search.UseCaseFactory;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every field is final and set in the constructor, so all injections through one instance share
 * the same factories and the same cached page.
 */
public final class PostListingInjector implements PostListingFragmentSubcomponent {
    /**
     * Registered by inject as the factory for CategoriesViewModel.
     */
    public final DependencyFactory analyticsTracker;
    public final MainActivityInjector activityComponent;
    public final AppComponent appComponent;
    public final MainFragmentComponent fragmentComponent;
    /**
     * Registered by inject under PostAdViewModel.
     */
    public final PostAdViewModelFactory postAdViewModel;
    /**
     * Caches PostListingTabs.typeOne, so every inject through this instance assigns the same
     * PostListingPage object.
     */
    public final Provider postListingPageProvider;
    /**
     * Registered by inject under LocationPickViewModel.
     */
    public final LocationViewModelFactory locationPickViewModel;

    public PostListingInjector(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;

        this.postListingPageProvider = DoubleCheck.provider(PostListingTabs.typeOne);

        // Kept local and not stored: its only use is as the first argument of the
        // PostAdViewModelFactory below.
        LocationViewModelFactory postAdLocationFactory = new LocationViewModelFactory(
                new FormUseCaseProvider(appComponent.provideR3B, 2),
                new FormUseCaseProvider(appComponent.provideR3B, 0),
                new FormUseCaseProvider(appComponent.provideS3, 1),
                new FormUseCaseProvider(appComponent.provideR3B, 5),
                new FormUseCaseProvider(appComponent.provideR3B, 3),
                new FormUseCaseProvider(appComponent.provideR3B, 6),
                new UseCaseFactory(appComponent.provideS3, 1),
                new UseCaseFactory(appComponent.provideW3B, 7),
                1);
        // appComponent.analyticsTracker is passed through unchanged as the last argument.
        this.postAdViewModel = new PostAdViewModelFactory(
                postAdLocationFactory,
                new FeatureFlags(new FormUseCaseProvider(appComponent.provideR3B, 10), 3),
                new FormUseCaseProvider(appComponent.provideR3B, 7),
                new FormUseCaseProvider(appComponent.provideR3B, 8),
                new UseCaseFactory(appComponent.provideR3B, 29),
                new UseCaseFactory(appComponent.provideX3B, 13),
                new FormUseCaseProvider(appComponent.provideR3B, 9),
                new FormUseCaseProvider(appComponent.provideR3B, 4),
                appComponent.analyticsTracker);
        this.analyticsTracker = new DependencyFactory(
                new UseCaseFactory(appComponent.provideS3, 12),
                new UseCaseFactory(appComponent.provideS3, 0),
                appComponent.analyticsTracker);
        // Uses the same activityComponent.categoryDataSourceProvider that inject reads for locationManager.
        this.locationPickViewModel = new LocationViewModelFactory(
                new UseCaseFactory(appComponent.provideW3B, 11),
                new UseCaseFactory(appComponent.provideW3B, 2),
                new UseCaseFactory(appComponent.provideW3B, 4),
                new UseCaseFactory(appComponent.provideW3B, 14),
                new UseCaseFactory(appComponent.provideW3B, 6),
                new UseCaseFactory(appComponent.provideW3B, 10),
                new UseCaseFactory(appComponent.provideW3B, 3),
                activityComponent.categoryDataSourceProvider,
                0);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any other fragment type, before any member is set.
        PostListingFragment object = (PostListingFragment) instance;

        DaggerFragment_MembersInjector.injectAndroidInjector(object, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());

        // The value cached from typeOne must be a PostListingPage for this cast to succeed.
        object.postListingPage = (PostListingPage) this.postListingPageProvider.get();

        object.analytics = AppComponent.createEventDispatcher(this.appComponent);

        // The eight puts match the expected size of 8, and Guava's build() throws
        // IllegalArgumentException if two puts share a key. PostListingViewModel maps to
        // PostListingTabs.typeTwo directly, without the caching used for typeOne.
        ImmutableMap map = ImmutableMap.builderWithExpectedSize(8).put(LocationSelectViewModel.class, this.activityComponent.chatDataSource).put(MainViewModel.class, this.activityComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.activityComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(PostListingViewModel.class, PostListingTabs.typeTwo).put(PostAdViewModel.class, this.postAdViewModel).put(CategoriesViewModel.class, this.analyticsTracker).put(LocationPickViewModel.class, this.locationPickViewModel).build();
        object.viewModelFactory = new ViewModelProviderFactory(map);

        // The provider's result must be a LocationManager for this cast to succeed.
        object.locationManager = (LocationManager) this.activityComponent.categoryDataSourceProvider.get();

        // provideZ3B.get() is called once for each use case, so the getter and setter share a
        // FileRepository only if that provider returns a single instance.
        object.imageProvider = new ImageProvider(
                new GetTempCameraImagePathUseCase((FileRepository) this.appComponent.provideZ3B.get()),
                new SetTempCameraImagePathUseCase((FileRepository) this.appComponent.provideZ3B.get()));
    }
}
