package com.lorvotro.mobile.activities;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

import java.util.List;

/** Hands the new list to the screen once the list's slide has ended, then slides the list back. */
final class ListAnimationListener implements ViewPropertyAnimatorListener {
    private final ListActivity activity;
    private final List list;

    ListAnimationListener(ListActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    List getList() {
        return list;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.setCategoryList(list);
        // The view keeps its animator's listener, so it is cleared before the slide back.
        ViewCompat.animate(view).setListener(null).translationX(0).setDuration(activity.mDuration).start();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
