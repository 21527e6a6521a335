/*
 * Wires two click targets in an offer profile holder, the phone number view and the call icon, to
 * separate holder methods, without storing either view in the holder. Both views are kept here
 * only so unbind can remove their listeners later.
 */
package com.lorvotro.mobile.feature.details.holder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class OfferDetailsProfileViewHolder_ViewBinding implements Unbinder {
    private OfferDetailsProfileViewHolder target;

    private View phoneNumberView;

    private View callView;

    @UiThread
    public OfferDetailsProfileViewHolder_ViewBinding(final OfferDetailsProfileViewHolder target,
            View source) {
        this.target = target;

        View view;
        // No holder field is assigned, so this lookup only finds the view for its listener; the
        // text names the method in the exception thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.phoneNumber,
                "method 'onPhoneNumberClick$app_PlayStoreRelease'");
        phoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneNumberClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "method 'onCallIconClick$app_PlayStoreRelease'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallIconClick();
            }
        });
    }

    @Override
    public final void unbind() {
        // Reads and clears the field directly instead of through a local copy, but the effect is
        // the same: a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that capture target.
        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
