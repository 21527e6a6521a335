/*
 * Connects a ProfileFragment to its floating action card. The constructor finds the required fab
 * view, stores it as a CardView in mFab, and attaches a debounced listener that calls
 * onFabClick(). unbind() clears mFab and the listener, and throws if it is called twice.
 */
package com.lorvotro.mobile.feature.profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * Kept so unbind() can remove the listener set on it.
     */
    private View fabView;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClick'");
        // Fails if the fab view in the layout is not a CardView.
        target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", CardView.class);
        fabView = view;
        view.setOnClickListener(new FabClickListener(this, target));
    }

    @Override
    public final void unbind() {
        ProfileFragment target = this.target;
        // A null target means unbind() already ran for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFab = null;

        fabView.setOnClickListener(null);
        fabView = null;
    }

    static final class FabClickListener extends DebouncingOnClickListener {
        private ProfileFragment_ViewBinding binding;
        private ProfileFragment fragment;

        FabClickListener(ProfileFragment_ViewBinding binding, ProfileFragment fragment) {
            super();
            this.binding = binding;
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            // Calls onFabClick() with no arguments, so the clicked view is not passed on.
            this.fragment.onFabClick();
        }
    }
}
