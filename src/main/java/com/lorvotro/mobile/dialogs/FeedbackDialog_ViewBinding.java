/*
 * Binds FeedbackDialog's view fields from the inflated root and wires clicks on the submit view to
 * setOnClick, and unbind reverses both. The constructor needs the UI thread and a root that holds
 * every listed id. unbind works only once: a second call finds target null and throws.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;
import com.lorvotro.mobile.components.MaterialSpinner;

public class FeedbackDialog_ViewBinding implements Unbinder {
    private FeedbackDialog target;

    /**
     * Holds the submit view so unbind can detach its click listener after the dialog's field has
     * been nulled.
     */
    private View view2131428395;

    @UiThread
    public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given type, and names the field in its message.
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", FloatEditText.class);
        target.mSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubject'", FloatEditText.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", FloatEditText.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'setOnClick'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        view2131428395 = view;
        // The debouncing listener ignores further clicks until its re-enable, posted to the main
        // thread, has run, which limits double submits from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.mFeedback = Utils.findRequiredViewAsType(source, R.id.category, "field 'mFeedback'", MaterialSpinner.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'mPhoneNumber'", FloatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above rejects any later call.
        this.target = null;

        target.mEmail = null;
        target.mSubject = null;
        target.mMessage = null;
        target.mProgressBar = null;
        target.mSubmit = null;
        target.mToolbar = null;
        target.mCardView = null;
        target.mFeedback = null;
        target.mPhoneNumber = null;

        view2131428395.setOnClickListener(null);
        view2131428395 = null;
    }
}
