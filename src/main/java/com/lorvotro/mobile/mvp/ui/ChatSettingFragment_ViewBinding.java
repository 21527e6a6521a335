/*
 * Wires ChatSettingFragment's annotated fields and click handlers to views found under the
 * inflated root, and undoes that wiring on unbind. The constructor looks up each view by id,
 * failing if one is absent or of the wrong type, then attaches debouncing listeners that call
 * onSaveClick and onCancelClick. unbind clears the fragment's view fields and the two listeners,
 * and works only once per binding.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class ChatSettingFragment_ViewBinding implements Unbinder {
    private ChatSettingFragment target;

    private View saveView;
    private View cancelView;

    @UiThread
    public ChatSettingFragment_ViewBinding(final ChatSettingFragment target, View source) {
        this.target = target;

        View view;
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'edtNickName'", FloatEditText.class);
        target.switchChat = Utils.findRequiredViewAsType(source, R.id.switch_enable_chat, "field 'switchChat'", SwitchCompat.class);
        target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_enable_notification, "field 'switchNotification'", SwitchCompat.class);
        // Save is fetched once as a plain view, cast for the field, and kept in saveView so unbind
        // can detach its listener; Cancel follows the same pattern.
        view = Utils.findRequiredView(source, R.id.save, "field 'txtSave' and method 'onSaveClick'");
        target.txtSave = Utils.castView(view, R.id.save, "field 'txtSave'", TextView.class);
        saveView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable has
        // run on the main thread, so a fast double tap calls onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'txtCancel' and method 'onCancelClick'");
        target.txtCancel = Utils.castView(view, R.id.cancel, "field 'txtCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatSettingFragment target = this.target;
        // Because target is nulled on the first call, a second unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNickName = null;
        target.switchChat = null;
        target.switchNotification = null;
        target.txtSave = null;
        target.txtCancel = null;
        target.progressBar = null;

        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
