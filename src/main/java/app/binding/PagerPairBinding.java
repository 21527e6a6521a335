/*
 * Binds a ViewPager2 root plus a second ViewPager2 field, with the caller choosing the variant;
 * getRoot returns rootView for every variant.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerPairBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final ViewPager2 rootView;

    public final ViewPager2 firstPager;

    public PagerPairBinding(ViewPager2 rootView, ViewPager2 firstPager, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstPager = firstPager;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the variant has no effect on which view the binding
        // hands out.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
