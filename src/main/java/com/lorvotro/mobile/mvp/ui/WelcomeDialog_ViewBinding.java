/*
 * Binds WelcomeDialog's close button field and attaches a debouncing listener that calls
 * onCloseClick. unbind clears the field and the listener, and works only once.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class WelcomeDialog_ViewBinding implements Unbinder {
    private WelcomeDialog target;

    private View closeView;

    @UiThread
    public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
        this.target = target;

        View view;
        // Looked up once, cast for the field, and kept in closeView so unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.welcome_close, "field 'mCloseButton' and method 'onCloseClick'");
        target.mCloseButton = Utils.castView(view, R.id.welcome_close, "field 'mCloseButton'", AppCompatImageButton.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws IllegalStateException
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseButton = null;

        // Clears whatever listener the view holds at this point, including one set after binding.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
