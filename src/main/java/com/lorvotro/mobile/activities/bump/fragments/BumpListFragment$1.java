package com.lorvotro.mobile.activities.bump.fragments;

import com.lorvotro.mobile.dialogs.DialogClickListener;

/**
 * Dismisses the message dialog when its button is clicked.
 */
final class BumpListFragment$1 implements DialogClickListener {
    private BumpListFragment fragment;

    BumpListFragment$1(BumpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onclick() {
        // Reads the fragment's field when clicked, so it dismisses the latest dialog shown.
        fragment.messageDialog.dismiss();
    }
}
