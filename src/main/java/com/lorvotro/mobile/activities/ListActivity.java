/*
 * Base screen for RecyclerView lists with a loading spinner. Subclasses supply setCategoryList to
 * show a new list. updateList scrolls to the top and either hands the list over at once or starts
 * a sideways slide animation. When animating, the list is handed to a ListAnimationListener, so
 * setCategoryList is not called directly at that point. The loading helpers treat the progress
 * bar's visibility as the only loading state.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.navigation.ScreenUtils;

import butterknife.BindInt;
import butterknife.BindView;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.utils.AnimationUtils;

import java.util.List;

public abstract class ListActivity extends ParentActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * mDuration is filled from an integer resource by the binding and sets the length of every
     * list slide.
     */
    @BindInt(R.integer.list_animation_duration) int mDuration;
    @BindView(R.id.list) RecyclerView mList;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = this;
    }

    public abstract void setCategoryList(List categories);

    public final void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Loading means only that the progress bar is VISIBLE; the state INVISIBLE counts as not
     * loading.
     */
    public final boolean isLoading() {
        return mProgressBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Scrolling happens before the swap in both paths. animate=false passes self=true, so the list
     * is set at once; animate=true slides the list by 150 (converted) with the listener attached.
     */
    public final void updateList(List categories, boolean animate) {
        mList.scrollToPosition(0);
        animateList(150, new ListAnimationListener(this, categories), !animate);
    }

    // With self set, the list is handed over directly instead of being animated
    private void animateList(float to, ListAnimationListener listener, boolean self) {
        if (self) {
            // The list is read back from the listener, so a null listener in this path means no
            // update happens at all.
            if (listener != null) setCategoryList(listener.getList());
            return;
        }
        // Only positive distances go through ScreenUtils.a with the context; zero or negative
        // values are used unchanged, so animating to 0 means back to the original position.
        float value = (to > 0) ? ScreenUtils.a(context, to) : to;
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(mList).translationX(value)
                .setDuration(mDuration);
        if (listener != null) animator.setListener(listener);
        animator.start();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the home item triggers back navigation, and the click is always reported as not
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    public final void close() {
        finish();
        AnimationUtils.finishWithAnimation(this);
    }
}
