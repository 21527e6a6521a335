/*
 * Builds the member injector for one of two fragments, a payment checkout screen or a post-ad
 * screen, and the constructor overload chosen fixes fragmentType for the object's life. Each
 * constructor wires a different set of cached providers into the same fields, so what a field
 * holds depends on which overload ran. inject casts the instance to the matching fragment type and
 * fills its members in a fixed order: Android injector, activity context, analytics, then
 * view-model factories. Those factories are built from a class-to-provider map that mixes
 * activity, fragment-level and this object's own providers, and each map builder serves one branch
 * of inject.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.util.ImageProvider2;
import com.lorvotro.presentation.ui.checkout.view.PaymentCheckoutFragment;
import com.lorvotro.presentation.ui.checkout.viewmodel.CheckoutViewModelFactory;
import com.lorvotro.presentation.ui.checkout.viewmodel.PaymentCheckoutViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.postad.fragment.main.view.PostAdFragment;
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdViewModel;
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdViewModelFactory;
import purchase.CancelStatusUseCaseFactory;
import app.chat.usecase.AdsUseCase;
import app.usecase7.CategoryUseCase;
import app.nps.usecase.ChatDataFactory;
import app.injection.ChatInteractorFactory;
import chat.factories.ChatSessionFactory;
import features.FeatureFlags;
import app.listing.usecase.MapUseCaseFactory;
import app.listing.usecase.ListUseCaseFactory;
import lormedor.LormeDorCouponUseCaseFactory;
import lormedor.PaymentOrderUseCaseFactory;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements AndroidInjector as a raw type, so inject takes Object and the cast inside each branch
 * is the only type check.
 */
public final class FragmentInjector2 implements AndroidInjector {
    /**
     * Set to 0 by the PaymentCheckoutFragment constructor and to 1 by the PostAdFragment one;
     * inject treats every non-zero value as the post-ad case.
     */
    public final int fragmentType;
    public final MainActivityInjector activityComponent;
    public final AppComponent appComponent;
    /**
     * Wraps the fragment instance passed to the constructor; both overloads build their
     * fragment-returning providers on top of it.
     */
    public final dagger.internal.Factory fragmentFactory;
    public final MainFragmentComponent fragmentComponent;
    /**
     * In the checkout overload this holds the cached checkout view-model factory. In the post-ad
     * overload it holds a cached provider of the fragment itself, which inject reads as the
     * toolbar policy.
     */
    public final Provider checkoutViewModelProvider;
    /**
     * Holds a cached provider of the fragment in the checkout overload, and the cached
     * PostAdViewModelFactory in the post-ad overload.
     */
    public final Provider postAdViewModelProvider;
    /**
     * Holds a CategoryUseCase in the checkout overload and a ConfigProvidersFactory in the post-ad
     * overload; each reader casts it to the type its own branch expects.
     */
    public final dagger.internal.Factory locationFactory;
    /**
     * Holds a CancelStatusUseCaseFactory in the checkout overload and a cached fragment provider
     * in the post-ad overload.
     */
    public final Provider pickerFactory;


    /**
     * Wiring for the checkout screen, done in dependency order: the two use-case factories and the
     * fragment provider must exist before the CheckoutViewModelFactory that receives them.
     */
    public FragmentInjector2(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent fragmentComponent, PaymentCheckoutFragment fragmentInstance) {
        this.fragmentType = 0;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        // Both this and the next factory take appComponent.provideQ1 and chatSlotY0, and both are
        // cast back to their concrete types as the first two CheckoutViewModelFactory arguments.
        this.locationFactory = new CategoryUseCase(appComponent.provideQ1, appComponent.chatSlotY0);
        this.pickerFactory = new CancelStatusUseCaseFactory(appComponent.provideQ1, appComponent.chatSlotY0);
        // Dagger's InstanceFactory returns this exact fragment from every get().
        this.fragmentFactory = InstanceFactory.create(fragmentInstance);
        // DoubleCheck caches the first get() result, which here is the fragment. FeatureFlags
        // below reaches that fragment through DataProviderFactory, so this line must come before
        // the next one.
        this.postAdViewModelProvider = DoubleCheck.provider(fragmentFactory);
        // The checkout view-model factory is built lazily on the first get() and reused
        // afterwards; createViewModelFactoryMap registers this provider under
        // PaymentCheckoutViewModel.
        this.checkoutViewModelProvider = DoubleCheck.provider(
                new CheckoutViewModelFactory(
                        (CategoryUseCase) locationFactory,
                        (CancelStatusUseCaseFactory) pickerFactory,
                        new FeatureFlags(new DataProviderFactory(postAdViewModelProvider, 14),2),
                        new LormeDorCouponUseCaseFactory(appComponent.provideH2, appComponent.chatSlotY0),
                        new ChatSessionFactory(appComponent.provideF4, appComponent.chatSlotY0),
                        new ChatDataFactory(appComponent.provideH2, appComponent.chatSlotY0, 9),
                        new PaymentOrderUseCaseFactory(appComponent.provideH2, appComponent.chatSlotY0),
                        new ChatDataFactory(appComponent.provideF4, appComponent.chatSlotY0, 12),
                        new ChatDataFactory(appComponent.provideH2, appComponent.chatSlotY0, 8),
                        new ChatInteractorFactory(appComponent.provideF4, appComponent.chatSlotY0),
                        appComponent.analyticsTracker,
                        activityComponent.settingsProvider,
                        appComponent.preferencesProvider,
                        appComponent.locationProvider,
                        0
                )
        );
    }

    /**
     * Wiring for the post-ad screen. Unlike the checkout overload, the view-model factory comes
     * first and the fragment provider last, because no argument of PostAdViewModelFactory depends
     * on the fragment.
     */
    public FragmentInjector2(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent fragmentComponent, PostAdFragment fragmentInstance) {
        this.fragmentType = 1;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        // Cached, so every ViewModelProviderFactory built by createViewModelFactory shares one
        // PostAdViewModelFactory.
        this.postAdViewModelProvider = DoubleCheck.provider(
                new PostAdViewModelFactory(
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0, 13),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotK1, 24),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotK1, 15),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0, 16),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0, 21),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0, 14),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0, 17),
                        new MapUseCaseFactory(appComponent.provideF3, appComponent.chatSlotY0),
                        new ListUseCaseFactory(appComponent.provideF3, appComponent.chatSlotY0),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatModuleFactory, 23),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0B, 20),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatModuleFactory, 22),
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotY0, 19),
                        activityComponent.paymentsProvider,
                        new ChatDataFactory(appComponent.provideZ3, appComponent.chatSlotX0, 18),
                        new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 28),
                        appComponent.analyticsTracker,
                        activityComponent.settingsProvider,
                        appComponent.preferencesProvider,
                        appComponent.locationProvider
                )
        );
        // Built from the same four app and activity providers that the view-model factories take
        // as their last arguments; createViewModelFactory registers it for InfoDialogViewModel.
        this.locationFactory = new ConfigProvidersFactory(appComponent.analyticsTracker, activityComponent.settingsProvider,
                appComponent.preferencesProvider, appComponent.locationProvider, 4);
        this.fragmentFactory = InstanceFactory.create(fragmentInstance);
        // This provider and pickerFactory are two separate DoubleCheck wrappers over one
        // InstanceFactory, so both return this same fragment. inject uses one as the toolbar
        // policy and the other as the Fragment passed to ImageProvider2.
        this.checkoutViewModelProvider = DoubleCheck.provider(fragmentFactory);
        this.pickerFactory = DoubleCheck.provider(fragmentFactory);
    }

    /**
     * Builds the six-entry map for the post-ad branch: four entries shared with the other
     * injectors, plus PostAdViewModel and InfoDialogViewModel. The ConfigProvidersFactory cast
     * matches what only the post-ad overload stores in locationFactory, and inject calls this
     * method only in that branch. Each call builds a new map and a new ViewModelProviderFactory
     * over the same providers.
     */
    public ViewModelProviderFactory createViewModelFactory() {
        return new ViewModelProviderFactory(
                ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6))
                        .put(LocationSelectViewModel.class, activityComponent.chatDataSource)
                        .put(MainViewModel.class, activityComponent.postAdDataSource)
                        .put(ChatUnreadCountViewModel.class, activityComponent.chatViewModelFactory)
                        .put(BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider)
                        .put(PostAdViewModel.class, postAdViewModelProvider)
                        .put(InfoDialogViewModel.class, (ConfigProvidersFactory) locationFactory)
                        .build()
        );
    }

    /**
     * Fills a fragment's members. The instance must be of the fragment type this injector was
     * built for, because each branch casts it without checking.
     */
    @Override
    public final void inject(Object instance) {
        // The branch depends only on the fragmentType set by the constructor, never on the runtime
        // class of instance.
        switch (fragmentType) {
            case 0:
                {
                    // Throws ClassCastException if a checkout injector receives any other fragment
                    // type. viewModelProviderFactory and viewModelFactory below get two separate
                    // ViewModelProviderFactory objects built over the same providers.
                    PaymentCheckoutFragment object = (PaymentCheckoutFragment) instance;
                    // 第一行：fragmentComponent 注入Android组件
                    DaggerFragment_MembersInjector.injectAndroidInjector(
                            object,
                            fragmentComponent.getDispatchingAndroidInjectorOfFragment()
                    );
                    // 第二行：初始化 activityContext（来自activityComponent）
                    object.activityContext =
                            (android.content.Context) activityComponent.mainActivityProvider.get();
                    // 第三行：初始化 analytics模块
                    object.analytics = AppComponent.createEventDispatcher(appComponent);
                    // 第四行：调用 activityInjector()，结果未使用
                    fragmentComponent.getDispatchingAndroidInjectorOfActivity();
                    // 第五行：viewModelProviderFactory
                    object.viewModelProviderFactory = createViewModelFactoryMap();
                    // 第六行：viewModelFactory
                    object.factory = createViewModelFactoryMap();
                    return;
                }
            // Reached for fragmentType 1 and for any other non-zero value.
            default:
                {
                    // Throws ClassCastException if instance is not a PostAdFragment, before any
                    // member is set.
                    PostAdFragment object = (PostAdFragment) instance;
                    // 第一行：fragmentComponent 注入Android组件
                    DaggerFragment_MembersInjector.injectAndroidInjector(
                            object,
                            fragmentComponent.getDispatchingAndroidInjectorOfFragment()
                    );
                    // 第二行：初始化 activityContext（来自activityComponent）
                    object.activityContext =
                            (android.content.Context) activityComponent.mainActivityProvider.get();
                    // 第三行：初始化 analytics模块
                    object.analytics = AppComponent.createEventDispatcher(appComponent);
                    // 第四行：调用 activityInjector()，结果未使用
                    fragmentComponent.getDispatchingAndroidInjectorOfActivity();
                    // 第五行：viewModelProviderFactory
                    object.viewModelProviderFactory = createViewModelFactory();
                    // 第六行：policy 依赖注入（ToolbarActionablePolicy）
                    object.policy = (com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy)
                            checkoutViewModelProvider.get();
                    // 第七行：mainViewModelFactory
                    object.factory = createViewModelFactory();
                    // 第八行：imageProvider 依赖於 preferencesStore
                    object.imageProvider =
                            new ImageProvider2(
                                    (androidx.fragment.app.Fragment) pickerFactory.get(),
                                    (com.lorvotro.core.common.data.preferences.PreferencesStore) appComponent.preferencesProvider.get()
                            );
                    return;
                }
        }
    }

    /**
     * Builds the five-entry map for the checkout branch: the same four shared entries as
     * createViewModelFactory, plus PaymentCheckoutViewModel mapped to checkoutViewModelProvider.
     * Guava's ImmutableMap.of rejects a duplicate key with IllegalArgumentException.
     */
    public ViewModelProviderFactory createViewModelFactoryMap() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class, activityComponent.chatDataSource,
                        MainViewModel.class, activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class, activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider,
                        PaymentCheckoutViewModel.class, checkoutViewModelProvider
                )
        );
    }
}
