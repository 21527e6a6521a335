/*
 * Binds the nickname field and routes the start and skip buttons to onStartClick and onSkipClick,
 * using required lookups that fail when a view is missing. Start and skip are not stored on the
 * fragment. The binding keeps them only so unbind can remove their listeners.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class ChooseNicknameFragment_ViewBinding implements Unbinder {
    private ChooseNicknameFragment target;

    private View startView;
    private View skipView;

    @UiThread
    public ChooseNicknameFragment_ViewBinding(final ChooseNicknameFragment target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.nickname_username, "field 'etUsername'", FloatEditText.class);
        view = Utils.findRequiredView(source, R.id.nickname_start, "method 'onStartClick'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_skip, "method 'onSkipClick'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseNicknameFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, the fragment's field is null, which is the case its editor listener
        // checks for.
        target.etUsername = null;

        startView.setOnClickListener(null);
        startView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
