/*
 * Binds ChangeEmailFragment's two input fields and its cancel view, and routes clicks on cancel
 * and save to onCancel and onSaveClick. Views are looked up once in the constructor, and each
 * missing one throws. Because the class is not final and unbind is CallSuper, a subclass that
 * overrides unbind must call this one so that the fields and listeners are cleared.
 */
package com.lorvotro.mobile.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class ChangeEmailFragment_ViewBinding implements Unbinder {
    private ChangeEmailFragment target;
    private View cancelView;
    private View saveView;

    @UiThread
    public ChangeEmailFragment_ViewBinding(final ChangeEmailFragment changeEmailFragment, View view) {
        this.target = changeEmailFragment;
        changeEmailFragment.etMail = Utils.findRequiredViewAsType(view, R.id.fragment_profile_mail, "field 'etMail'", FloatEditText.class);
        changeEmailFragment.etPhone = Utils.findRequiredViewAsType(view, R.id.fragment_profile_phone, "field 'etPhone'", FloatEditText.class);
        // Cancel is both a field and a click target, so one lookup feeds castView and the
        // listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.cancel, "field 'txtCancel' and method 'onCancel'");
        changeEmailFragment.txtCancel = Utils.castView(findRequiredView, R.id.cancel, "field 'txtCancel'", TextView.class);
        this.cancelView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                changeEmailFragment.onCancel();
            }
        });
        // Save has no field in the fragment; only its listener is bound, and the view is kept in
        // saveView so unbind can detach it.
        findRequiredView = Utils.findRequiredView(view, R.id.save, "method 'onSaveClick'");
        this.saveView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                changeEmailFragment.onSaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeEmailFragment changeEmailFragment = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (changeEmailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        changeEmailFragment.etMail = null;
        changeEmailFragment.etPhone = null;
        changeEmailFragment.txtCancel = null;
        // Detaching both listeners drops their references to the fragment once the view hierarchy
        // is released.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
