/*
 * Links an EditProfileActivity's name and email fields to text-change callbacks. The constructor
 * finds both required views, casts each to TextView, and adds a TextWatcher that forwards the
 * current text to onProfileNameChange or onProfileEmailChanged. No views are written into the
 * activity. unbind() removes both watchers using the stored instances, and it throws if it runs
 * twice.
 */
package com.lorvotro.mobile.feature.profile.edit;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class EditProfileActivity_ViewBinding implements Unbinder {
    private EditProfileActivity target;

    private View nameView;
    /**
     * The exact watcher instance must be kept, because removeTextChangedListener removes only the
     * object that was added.
     */
    private TextWatcher nameWatcher;
    private View emailView;
    private TextWatcher emailWatcher;

    @UiThread
    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.profileName, "method 'onProfileNameChange'");
        nameView = view;
        // The cast on the next line throws ClassCastException unless profileName is a TextView or
        // a subclass such as EditText.
        nameWatcher = new ProfileNameWatcher(this, target);
        ((TextView) view).addTextChangedListener(nameWatcher);
        view = Utils.findRequiredView(source, R.id.profileEmailAddress, "method 'onProfileEmailChanged'");
        emailView = view;
        emailWatcher = new ProfileEmailWatcher(this, target);
        ((TextView) view).addTextChangedListener(emailWatcher);
    }

    @Override
    public final void unbind() {
        EditProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each watcher is removed before its field is nulled, because the removal needs the
        // original reference.
        this.target = null;

        ((TextView) nameView).removeTextChangedListener(nameWatcher);
        nameWatcher = null;
        nameView = null;
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;
    }

    static final class ProfileNameWatcher implements TextWatcher {
        private EditProfileActivity_ViewBinding binding;
        private EditProfileActivity activity;

        ProfileNameWatcher(
                EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        /**
         * Runs on every edit and passes the whole current text s. The start, before and count
         * values are ignored, so the activity sees the full field rather than the changed span.
         */
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            this.activity.onProfileNameChange(s);
        }

        /**
         * Left empty, because only onTextChanged is forwarded.
         */
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }

    static final class ProfileEmailWatcher implements TextWatcher {
        private EditProfileActivity_ViewBinding binding;
        private EditProfileActivity activity;

        ProfileEmailWatcher(
                EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Works the same way for the email field and passes its full text to
            // onProfileEmailChanged.
            this.activity.onProfileEmailChanged(s);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }
}
