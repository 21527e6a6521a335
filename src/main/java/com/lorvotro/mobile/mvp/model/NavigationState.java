package com.lorvotro.mobile.mvp.model;

import android.support.v4.app.Fragment;

/**
 * One step of the sign-in screen: the fragment to show and its tag (used by
 * LoginRegisterActivity, which puts the fragment in its container).
 */
public class NavigationState {

    private final Fragment fragment;
    private final String tag;

    public NavigationState(Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}
