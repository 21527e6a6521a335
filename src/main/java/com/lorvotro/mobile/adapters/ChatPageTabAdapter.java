/*
 * Supplies one page, a new ChatPreviewFragment, whose tab title is read from the context's string
 * resources.
 */
package com.lorvotro.mobile.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.mvp.ui.ChatPreviewFragment;

/**
 * The chat tab's pages: the list of the user's chat rooms (ChatPreviewFragment), under the "all
 * chats" tab.
 */
public class ChatPageTabAdapter extends FragmentPagerAdapter {

    private final Context context;

    public ChatPageTabAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment for that position isn't
        // already in the FragmentManager, so building a new one here doesn't duplicate a live
        // page.
        return new ChatPreviewFragment();
    }

    @Override
    public int getCount() {
        // With one page, position is always 0, which is why getItem and getPageTitle ignore it.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.all_chats_tab_name);
    }
}
