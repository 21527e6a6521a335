package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a CoordinatorLayout with a ViewPager2, a TabLayout and a nested SplitHolder.
 * `variant` comes from the caller.
 */
public final class TabPagerBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final CoordinatorLayout rootView;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    /**
     * A nested binding object, not a view; use its own root to reach its views.
     */
    public final SplitHolder contentLayout;

    public TabPagerBinding(CoordinatorLayout rootView, ViewPager2 viewPager,
                           TabLayout tabLayout, SplitHolder contentLayout, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
    }

    /**
     * Same root for every variant value.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
