/*
 * Binds the packages screen: a coordinator root, a ViewPager2, a TabLayout and a toolbar kept in a
 * SplitHolder. inflate builds the tree and packs the toolbar's parts into the holder, and
 * getContentHolder unpacks them into a fresh toolbar binding on each call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.databinding.ToolbarBackTitleBinding;

public final class TabPagerBinding implements ViewBinding {

    // Which of the layouts this binding was created for.
    public final int variant;

    public final CoordinatorLayout rootView;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    /**
     * Stored as a SplitHolder rather than as the toolbar binding, so getContentHolder must rebuild
     * that binding from it.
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
     * Inflates fragment_my_packages: its pager, its tabs and its back-and-title toolbar as the
     * content holder.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_packages, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) parent.addView(root);
        ToolbarBackTitleBinding toolbar = ToolbarBackTitleBinding.bind(root.findViewById(R.id.myPackagesToolbar));
        // findViewById is generic, so the pager and tab views are cast to the constructor's types
        // at run time, and a wrong view type throws ClassCastException.
        return new TabPagerBinding((CoordinatorLayout) root, root.findViewById(R.id.myPackagesViewPager),
                root.findViewById(R.id.myPackagesTabLayout),
                new SplitHolder(0, toolbar.rootView, toolbar.primary, toolbar.secondary, null), 0);
    }

    /**
     * The content holder as a back-and-title toolbar: primary the back button, secondary the title.
     */
    public ToolbarBackTitleBinding getContentHolder() {
        // Each call returns a new binding. The casts throw ClassCastException if the holder's
        // parts are not a LinearLayout, an image view and a text view.
        return new ToolbarBackTitleBinding((LinearLayout) contentLayout.owner,
                (AppCompatImageView) contentLayout.primary, (AppCompatTextView) contentLayout.secondary);
    }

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
