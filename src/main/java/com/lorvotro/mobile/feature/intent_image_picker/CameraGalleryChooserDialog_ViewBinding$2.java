package com.lorvotro.mobile.feature.intent_image_picker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a camera-row click to the dialog. The debouncing base drops a click that arrives before
 * the previous one is handled.
 */
final class CameraGalleryChooserDialog_ViewBinding$2 extends DebouncingOnClickListener {
    private CameraGalleryChooserDialog_ViewBinding binding;
    private CameraGalleryChooserDialog dialog;

    CameraGalleryChooserDialog_ViewBinding$2(CameraGalleryChooserDialog_ViewBinding binding,
            CameraGalleryChooserDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
