/*
 * Binds FromToDialog's two value fields, toolbar, card and submit view from the inflated root and
 * routes clicks on the submit view to onSubmit. unbind nulls those fields, detaches the listener,
 * and throws if called a second time.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class FromToDialog_ViewBinding implements Unbinder {
    private FromToDialog target;

    /**
     * Kept so unbind can remove the click listener from the submit view.
     */
    private View view2131428395;

    @UiThread
    public FromToDialog_ViewBinding(final FromToDialog target, View source) {
        this.target = target;

        View view;
        target.mValueFrom = Utils.findRequiredViewAsType(source, R.id.valueFrom, "field 'mValueFrom'", FloatEditText.class);
        target.mValueTo = Utils.findRequiredViewAsType(source, R.id.valueTo, "field 'mValueTo'", FloatEditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        // One lookup serves both the mSubmit field and the click listener, and the description
        // names both so a missing submit view is reported for each use.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        view2131428395 = view;
        // The debouncing listener ignores further clicks until its re-enable, posted to the main
        // thread, has run, which limits repeated onSubmit calls from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FromToDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mValueFrom = null;
        target.mValueTo = null;
        target.mToolbar = null;
        target.mCardView = null;
        target.mSubmit = null;

        view2131428395.setOnClickListener(null);
        view2131428395 = null;
    }
}
