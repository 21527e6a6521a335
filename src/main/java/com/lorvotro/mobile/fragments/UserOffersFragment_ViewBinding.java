/*
 * Connects UserOffersFragment's view fields to views in its inflated layout and releases them
 * again; ButterKnife.bind in onCreateView returns this object as the fragment's Unbinder. The
 * constructor looks up each id in source and assigns it to the matching field of target, and reads
 * mColumns from resources. unbind nulls the view fields and the target reference, and a second
 * call fails.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.SwipeLayout;

public class UserOffersFragment_ViewBinding implements Unbinder {
    private UserOffersFragment target;

    @UiThread
    public UserOffersFragment_ViewBinding(UserOffersFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or has the wrong
        // type.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeLayout.class);
        target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        target.imageArtwork = Utils.findRequiredViewAsType(source, R.id.imageArtwork, "field 'imageArtwork'", AppCompatImageView.class);
        target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.emptyMessage, "field 'emptyMessage'", TextView.class);
        // This is an int read from resources, so unbind leaves it as it is.
        target.mColumns = source.getContext().getResources().getInteger(R.integer.grid_column);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserOffersFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mSwipe = null;
        target.mEmpty = null;
        target.mMainLayout = null;
        target.imageArtwork = null;
        target.emptyMessage = null;
    }
}
