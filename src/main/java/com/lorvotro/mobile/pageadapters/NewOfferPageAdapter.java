/*
 * Backs a fragment pager whose pages are each a new NewOfferFragment built with 0L and null, and
 * keeps a reference to the fragment the pager last made primary.
 */
package com.lorvotro.mobile.pageadapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.fragments.ValidationFragment;
import com.lorvotro.mobile.mvp.ui.NewOfferFragment;

public class NewOfferPageAdapter extends FragmentPagerAdapter {
    /**
     * Updated in setPrimaryItem before the superclass call. The cast throws ClassCastException if
     * the primary page is not a ValidationFragment.
     */
    private ValidationFragment currentFragment;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (ValidationFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Returns one page when ScreenUtils.isLoggedIn() is true, otherwise two.
        return ScreenUtils.isLoggedIn() ? 1 : 2;
    }

    @Override
    public Fragment getItem(int position) {
        return NewOfferFragment.newInstance(0L, null);
    }

    protected NewOfferPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
