/*
 * Butter Knife binding for ConfirmNumberFragment. The constructor looks up each required view by
 * id, casts it and assigns it to the fragment's package-visible fields. It also wires debounced
 * clicks on the digit row to requestFocusOnDigits and on register to onConfirmClick. The two
 * clickable views are kept so unbind can detach their listeners. unbind nulls everything, and a
 * second call throws.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.CustomEditText;

public class ConfirmNumberFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings were already cleared.
     */
    private ConfirmNumberFragment target;
    /**
     * Kept only so unbind can remove the click listener; the same applies to registerView.
     */
    private View digitLayoutView;
    private View registerView;

    @UiThread
    public ConfirmNumberFragment_ViewBinding(final ConfirmNumberFragment target, View view) {
        this.target = target;

        // findRequiredView fails with an exception naming the field if the layout lacks the id.
        View view2 = Utils.findRequiredView(view, R.id.confirm_description, "field 'tvConfirmDesc'");
        target.tvConfirmDesc = Utils.castView(view2, R.id.confirm_description, "field 'tvConfirmDesc'", TextView.class);
        target.etConfirmCode = Utils.findRequiredViewAsType(view, R.id.confirm_text, "field 'etConfirmCode'", CustomEditText.class);
        view2 = Utils.findRequiredView(view, R.id.confirm_digit_layout, "field 'digitLayout' and method 'requestFocusOnDigits'");
        target.digitLayout = Utils.castView(view2, R.id.confirm_digit_layout, "field 'digitLayout'", View.class);
        this.digitLayoutView = view2;
        // DebouncingOnClickListener ignores rapid repeated clicks, so one tap triggers one call.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.requestFocusOnDigits();
            }
        });
        target.mConfirmLayout = Utils.findRequiredViewAsType(view, R.id.mConfirmLayout, "field 'mConfirmLayout'", ConstraintLayout.class);
        view2 = Utils.findRequiredView(view, R.id.register, "field 'register' and method 'onConfirmClick'");
        target.register = Utils.castView(view2, R.id.register, "field 'register'", TextView.class);
        this.registerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be cleared before the fragment's fields are
        // reset.
        ConfirmNumberFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tvConfirmDesc = null;
            target.etConfirmCode = null;
            target.digitLayout = null;
            target.mConfirmLayout = null;
            target.register = null;
            digitLayoutView.setOnClickListener(null);
            digitLayoutView = null;
            registerView.setOnClickListener(null);
            registerView = null;
        } else {
            // Unbinding twice is an error; the fragment calls unbind once per created view, in
            // onDestroyView.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
