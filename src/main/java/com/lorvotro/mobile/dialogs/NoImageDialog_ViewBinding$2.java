package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for post_images. A quick double tap reaches onPostImagesClick, and the
 * listener, only once.
 */
final class NoImageDialog_ViewBinding$2 extends DebouncingOnClickListener
{
    private NoImageDialog_ViewBinding binding;
    private NoImageDialog dialog;

    NoImageDialog_ViewBinding$2(NoImageDialog_ViewBinding noImageDialog_ViewBinding, NoImageDialog noImageDialog) {
        super();
        this.binding = noImageDialog_ViewBinding;
        this.dialog = noImageDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onPostImagesClick();
    }
}
