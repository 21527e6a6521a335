package com.lorvotro.mobile.feature.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a fab click to onFabClick without the view. A click arriving before the previous one is
 * handled is dropped.
 */
final class ProfileFragment_ViewBinding$1 extends DebouncingOnClickListener {
    private ProfileFragment_ViewBinding binding;
    private ProfileFragment fragment;

    ProfileFragment_ViewBinding$1(ProfileFragment_ViewBinding binding, ProfileFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onFabClick();
    }
}
