/*
 * Creates FragmentInjector4 instances. create checks the fragment against the type its index
 * expects and returns an injector holding the same four components. The injector's index is 0 for
 * the filter fragment, 1 for the brands fragment, and 2 for the models fragment whenever the index
 * is anything else.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.view.BrandsFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.view.BrandsAndModelsFilterFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.view.ModelsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FragmentInjectorFactory5 implements AndroidInjector.Factory {
    public final BrandsSearchComponent fragmentSubcomponent;
    public final MainActivityInjector mainScopeComponent;
    public final MainFragmentComponent fragmentModule;
    public final int index;
    public final AppComponent appComponent;

    public FragmentInjectorFactory5(AppComponent appComponent, MainActivityInjector mainScopeComponent, MainFragmentComponent fragmentModule, BrandsSearchComponent fragmentSubcomponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.mainScopeComponent = mainScopeComponent;
        this.fragmentModule = fragmentModule;
        this.fragmentSubcomponent = fragmentSubcomponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        // The fragment is cast and null-checked but never stored or passed on. A wrong type throws
        // ClassCastException, and a null passes the cast but makes checkNotNull throw
        // NullPointerException.
        switch (this.index) {
            case 0:
                Preconditions.checkNotNull(((BrandsAndModelsFilterFragment)fragment));
                return new FragmentInjector4(appComponent, mainScopeComponent, fragmentModule, fragmentSubcomponent, 0);
            case 1:
                Preconditions.checkNotNull(((BrandsFragment)fragment));
                return new FragmentInjector4(appComponent, mainScopeComponent, fragmentModule, fragmentSubcomponent, 1);
            default:
                Preconditions.checkNotNull(((ModelsFragment)fragment));
                return new FragmentInjector4(appComponent, mainScopeComponent, fragmentModule, fragmentSubcomponent, 2);
        }
    }
}
