package com.lorvotro.mobile.feature.intent_image_picker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a choose-row click to the dialog. The debouncing base drops a click that arrives before
 * the previous one is handled.
 */
final class DeleteImageChooserDialog_ViewBinding$3 extends DebouncingOnClickListener {
    private DeleteImageChooserDialog_ViewBinding binding;
    private DeleteImageChooserDialog dialog;

    DeleteImageChooserDialog_ViewBinding$3(
            DeleteImageChooserDialog_ViewBinding binding, DeleteImageChooserDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
