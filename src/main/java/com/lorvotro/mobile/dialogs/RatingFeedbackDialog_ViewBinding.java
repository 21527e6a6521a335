/*
 * Connects RatingFeedbackDialog's nine bound fields to views found by id under a source view, and
 * clears them again. The constructor needs a view tree that holds every id, because the required
 * lookups in Utils throw when one is missing. unbind may run only once per binding.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class RatingFeedbackDialog_ViewBinding implements Unbinder {
    private RatingFeedbackDialog target;

    @UiThread
    public RatingFeedbackDialog_ViewBinding(RatingFeedbackDialog target, View source) {
        this.target = target;

        // Each lookup also checks the view's type, and the quoted field name appears in the error
        // when the id is absent.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        target.mMessageBody = Utils.findRequiredViewAsType(source, R.id.ratingFeedbackDialogMessageBody, "field 'mMessageBody'", FloatEditText.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ratingFeedbackDialogPhoneNumber, "field 'mPhoneNumber'", FloatEditText.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.ratingFeedbackDialogEmail, "field 'mEmail'", FloatEditText.class);
        // submitButton is declared as a plain View, so this lookup does no cast.
        target.submitButton = Utils.findRequiredView(source, R.id.ratingFeedbackDialogSubmit, "field 'submitButton'");
        target.phoneHolder = Utils.findRequiredViewAsType(source, R.id.ratingFeedbackPhoneHolder, "field 'phoneHolder'", LinearLayout.class);
        target.emailHolder = Utils.findRequiredViewAsType(source, R.id.ratingFeedbackEmailHolder, "field 'emailHolder'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingFeedbackDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the dialog's references to the views, so the bound views cannot
        // be reached through it after unbinding.
        target.mToolbar = null;
        target.mCardView = null;
        target.mMessageBody = null;
        target.mPhoneNumber = null;
        target.mEmail = null;
        target.submitButton = null;
        target.phoneHolder = null;
        target.emailHolder = null;
        target.mProgressBar = null;
    }
}
