/*
 * Wires a CameraGalleryChooserDialog to its layout with ButterKnife. The constructor looks up
 * three required views by id, stores the delete row in the dialog's deleteRow field, and gives
 * each view a debounced click listener. All three listeners forward the tapped view to the
 * dialog's single onViewClicked method. unbind() reverses the wiring and may run only once per
 * binding.
 */
package com.lorvotro.mobile.feature.intent_image_picker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class CameraGalleryChooserDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null value marks this binding as already released.
     */
    private CameraGalleryChooserDialog target;

    /**
     * These views are kept only so unbind() can detach the listeners set on them.
     */
    private View deleteRowView;
    private View chooseFromCameraView;
    private View chooseFromGalleryView;

    @UiThread
    public CameraGalleryChooserDialog_ViewBinding(final CameraGalleryChooserDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and this description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.deletePicture, "field 'deleteRow' and method 'onViewClicked'");
        // castView fails if the deletePicture view is not a RelativeLayout, so the layout must
        // keep that type.
        target.deleteRow = Utils.castView(view, R.id.deletePicture, "field 'deleteRow'", RelativeLayout.class);
        deleteRowView = view;
        // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does
        // not call onViewClicked twice.
        view.setOnClickListener(new DeletePictureClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.chooseFromCamera, "method 'onViewClicked'");
        chooseFromCameraView = view;
        view.setOnClickListener(new CameraClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.chooseFromGallery, "method 'onViewClicked'");
        chooseFromGalleryView = view;
        view.setOnClickListener(new GalleryClickListener(this, target));
    }

    @Override
    public final void unbind() {
        CameraGalleryChooserDialog target = this.target;
        if (target == null) {
            // Reached on a second unbind() call, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the field and the listeners removes the references between the dialog and its
        // views.
        target.deleteRow = null;

        deleteRowView.setOnClickListener(null);
        deleteRowView = null;
        chooseFromCameraView.setOnClickListener(null);
        chooseFromCameraView = null;
        chooseFromGalleryView.setOnClickListener(null);
        chooseFromGalleryView = null;
    }

    /**
     * Passes the clicked view through unchanged, so the shared onViewClicked handler receives the
     * same view that was tapped.
     */
    static final class DeletePictureClickListener extends DebouncingOnClickListener {
        private CameraGalleryChooserDialog_ViewBinding binding;
        private CameraGalleryChooserDialog dialog;

        DeletePictureClickListener(CameraGalleryChooserDialog_ViewBinding binding,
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

    static final class CameraClickListener extends DebouncingOnClickListener {
        private CameraGalleryChooserDialog_ViewBinding binding;
        private CameraGalleryChooserDialog dialog;

        CameraClickListener(CameraGalleryChooserDialog_ViewBinding binding,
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

    static final class GalleryClickListener extends DebouncingOnClickListener {
        private CameraGalleryChooserDialog_ViewBinding binding;
        private CameraGalleryChooserDialog dialog;

        GalleryClickListener(CameraGalleryChooserDialog_ViewBinding binding,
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
}
