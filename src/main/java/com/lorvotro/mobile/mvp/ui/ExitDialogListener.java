package com.lorvotro.mobile.mvp.ui;

import android.support.v4.app.FragmentActivity;

import com.lorvotro.mobile.utils.UiCallback;

/**
 * The post form's "leave without saving?" answers (see NewOfferFragment.onBackPressed):
 * yes leaves the form, save draft keeps it as a draft and then leaves, no stays.
 */
final class ExitDialogListener implements UiCallback {

    private final NewOfferFragment fragment;

    ExitDialogListener(NewOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.clearFields();
        finish();
    }

    @Override
    public void onNeutral() {
        // Without the storage permission the form asks for it and stays open.
        if (fragment.saveDraft()) {
            finish();
        }
    }

    private void finish() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
