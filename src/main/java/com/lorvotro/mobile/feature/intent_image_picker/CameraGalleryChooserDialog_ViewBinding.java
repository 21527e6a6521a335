package com.lorvotro.mobile.feature.intent_image_picker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

/**
 * Wires the dialog's three rows to onViewClicked and fills its deleteRow field. unbind reverses
 * this and may run only once.
 */
public final class CameraGalleryChooserDialog_ViewBinding implements Unbinder {
    private CameraGalleryChooserDialog target;

    private View deleteRowView;
    private View chooseFromCameraView;
    private View chooseFromGalleryView;

    @UiThread
    public CameraGalleryChooserDialog_ViewBinding(final CameraGalleryChooserDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no deletePicture view, so the layout must contain
        // all three ids.
        view = Utils.findRequiredView(source, R.id.deletePicture, "field 'deleteRow' and method 'onViewClicked'");
        target.deleteRow = Utils.castView(view, R.id.deletePicture, "field 'deleteRow'", RelativeLayout.class);
        deleteRowView = view;
        // All three rows share onViewClicked, which must tell them apart by the view it is given.
        view.setOnClickListener(new CameraGalleryChooserDialog_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.chooseFromCamera, "method 'onViewClicked'");
        chooseFromCameraView = view;
        view.setOnClickListener(new CameraGalleryChooserDialog_ViewBinding$2(this, target));
        view = Utils.findRequiredView(source, R.id.chooseFromGallery, "method 'onViewClicked'");
        chooseFromGalleryView = view;
        view.setOnClickListener(new CameraGalleryChooserDialog_ViewBinding$3(this, target));
    }

    @Override
    public final void unbind() {
        CameraGalleryChooserDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind stops at the null check and throws.
        this.target = null;

        target.deleteRow = null;

        deleteRowView.setOnClickListener(null);
        deleteRowView = null;
        chooseFromCameraView.setOnClickListener(null);
        chooseFromCameraView = null;
        chooseFromGalleryView.setOnClickListener(null);
        chooseFromGalleryView = null;
    }
}
