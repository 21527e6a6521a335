/*
 * Connects an ImageDialog to its inflated layout: finds the four action views, assigns the two the
 * dialog keeps as fields, and routes clicks from all four to the dialog's onClick through
 * debouncing listeners. ButterKnife.bind in ImageDialog creates this binding and returns it as the
 * Unbinder; unbind, called from onDestroyView, clears the dialog's fields and the listeners so the
 * views stop referencing the dialog.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class ImageDialog_ViewBinding implements Unbinder {
    private ImageDialog target;
    private View primaryView;
    private View uploadView;
    private View galleryView;
    private View deleteView;

    @UiThread
    public ImageDialog_ViewBinding(ImageDialog imageDialog, View view) {
        target = imageDialog;

        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field and method in that error.
        View primaryViewButton = Utils.findRequiredView(view, R.id.primary, "field 'mPrimary' and method 'onClick'");
        imageDialog.mPrimary = Utils.castView(primaryViewButton, R.id.primary, "field 'mPrimary'", TextView.class);
        primaryView = primaryViewButton;
        // The debouncing listener ignores further clicks until the next frame after one is
        // handled, so a quick double tap calls onClick once.
        primaryView.setOnClickListener(new DebouncingOnClickListener() {
            private ImageDialog dialog = imageDialog;

            @Override
            public final void doClick(View view) {
                dialog.onClick(view);
            }
        });

        View uploadViewButton = Utils.findRequiredView(view, R.id.upload, "field 'mUpload' and method 'onClick'");
        imageDialog.mUpload = Utils.castView(uploadViewButton, R.id.upload, "field 'mUpload'", TextView.class);
        uploadView = uploadViewButton;
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
            private ImageDialog dialog = imageDialog;

            @Override
            public final void doClick(View view) {
                dialog.onClick(view);
            }
        });

        // Gallery and delete are click targets only, with no dialog field, so they are found but
        // not cast.
        galleryView = Utils.findRequiredView(view, R.id.gallery, "method 'onClick'");
        galleryView.setOnClickListener(new DebouncingOnClickListener() {
            private ImageDialog dialog = imageDialog;

            @Override
            public final void doClick(View view) {
                dialog.onClick(view);
            }
        });

        deleteView = Utils.findRequiredView(view, R.id.delete, "method 'onClick'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            private ImageDialog dialog = imageDialog;

            @Override
            public final void doClick(View view) {
                dialog.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        ImageDialog targetDialog = target;
        // Target is cleared before the rest of the teardown, so the guard above already sees null
        // on any repeat call.
        target = null;

        targetDialog.mPrimary = null;
        targetDialog.mUpload = null;

        // Removing each listener drops the listener's reference to the dialog from the view.
        primaryView.setOnClickListener(null);
        primaryView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
