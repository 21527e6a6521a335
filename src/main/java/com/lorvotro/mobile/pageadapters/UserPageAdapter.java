package com.lorvotro.mobile.pageadapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.facebook.common.c.OldScreenHelpers;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.fragments.ChangeEmailFragment;
import com.lorvotro.mobile.mvp.ui.ChatSettingFragment;

/**
 * Adapter for the user page tabs
 *
 */
public class UserPageAdapter extends FragmentPagerAdapter {
    private final String[] tabTitles;

    /**
     * Constructor for Creating the tabs
     *
     * @param context context that the current activity has
     * @param fm      {@link FragmentManager} so they layout (Fragment) can attach to
     */
    public UserPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        // The chosen array sets both the tab count and the titles. getItem takes the one-title
        // array to be the one without chat.
        if (OldScreenHelpers.isChatEnabled()) {
            tabTitles = context.getResources().getStringArray(R.array.user_page_tabs_with_chat);
        } else {
            tabTitles = context.getResources().getStringArray(R.array.user_page_tabs);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within 0 to getCount() - 1, or this throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Without the chat tab, the only page is the email page
        if (tabTitles.length == 1) {
            position++;
        }

        switch (position) {
            case 0:
                return ChatSettingFragment.newInstance();
            case 1:
                return ChangeEmailFragment.newInstance();
            // Any position past 1 also yields the email page.
            default:
                return ChangeEmailFragment.newInstance();
        }
    }
}
