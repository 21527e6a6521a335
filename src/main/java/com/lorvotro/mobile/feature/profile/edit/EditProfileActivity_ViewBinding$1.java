package com.lorvotro.mobile.feature.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the whole current name text to onProfileNameChange on every edit. The other two callbacks
 * are empty, so each change makes exactly one call.
 */
final class EditProfileActivity_ViewBinding$1 implements TextWatcher {
    private EditProfileActivity_ViewBinding binding;
    private EditProfileActivity activity;

    EditProfileActivity_ViewBinding$1(
            EditProfileActivity_ViewBinding binding, EditProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.onProfileNameChange(s);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
