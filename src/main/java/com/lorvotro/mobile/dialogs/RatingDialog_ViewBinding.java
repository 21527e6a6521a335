/*
 * Fills a RatingDialog's toolbar, card and two button fields from its layout and clears them in
 * unbind; it sets no listeners, since the dialog attaches its own.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class RatingDialog_ViewBinding implements Unbinder
{
    /**
     * Held until unbind nulls it, which is how a repeated unbind is detected.
     */
    private RatingDialog target;

    @UiThread
    public RatingDialog_ViewBinding(RatingDialog ratingDialog, View view) {
        this.target = ratingDialog;
        // Each lookup throws if the id is missing or the view has another type.
        ratingDialog.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        ratingDialog.mCardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'mCardView'", CardView.class);
        ratingDialog.yesButton = Utils.findRequiredViewAsType(view, R.id.ratingDialogYesButton, "field 'yesButton'", RelativeLayout.class);
        ratingDialog.noButton = Utils.findRequiredViewAsType(view, R.id.ratingDialogNoButton, "field 'noButton'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingDialog ratingDialog = this.target;
        if (ratingDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;
        ratingDialog.mToolbar = null;
        ratingDialog.mCardView = null;
        ratingDialog.yesButton = null;
        ratingDialog.noButton = null;
    }
}
