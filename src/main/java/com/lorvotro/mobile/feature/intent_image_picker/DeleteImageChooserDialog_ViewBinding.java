/*
 * Binds a DeleteImageChooserDialog to its layout. The constructor finds four required views: the
 * upload, primary, choose and delete rows. It assigns the upload and primary rows to the dialog's
 * RelativeLayout fields and gives every row a debounced click listener that calls the dialog's
 * onViewClicked with the tapped view. The view references are kept so unbind() can detach all four
 * listeners and clear both fields, and a second unbind() throws.
 */
package com.lorvotro.mobile.feature.intent_image_picker;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public final class DeleteImageChooserDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), and this null value is the single-use guard.
     */
    private DeleteImageChooserDialog target;

    /**
     * These views are held only for unbind(), because removing the listeners later needs them.
     */
    private View uploadView;
    private View primaryView;
    private View chooseView;
    private View deleteView;

    @UiThread
    public DeleteImageChooserDialog_ViewBinding(final DeleteImageChooserDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and this text names the field and method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.image_rl_upload, "field 'imageRlUpload' and method 'onViewClicked'");
        target.imageRlUpload = Utils.castView(view, R.id.image_rl_upload, "field 'imageRlUpload'", RelativeLayout.class);
        uploadView = view;
        view.setOnClickListener(new UploadClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.image_rl_primary, "field 'imageRlPrimary' and method 'onViewClicked'");
        // Throws if image_rl_primary is not a RelativeLayout in the inflated layout.
        target.imageRlPrimary = Utils.castView(view, R.id.image_rl_primary, "field 'imageRlPrimary'",
                RelativeLayout.class);
        primaryView = view;
        view.setOnClickListener(new PrimaryClickListener(this, target));
        // The choose and delete rows have click handling only, so no dialog field is assigned for
        // them.
        view = Utils.findRequiredView(source, R.id.image_rl_choose, "method 'onViewClicked'");
        chooseView = view;
        view.setOnClickListener(new ChooseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.image_rl_delete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DeleteClickListener(this, target));
    }

    @Override
    public final void unbind() {
        DeleteImageChooserDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the remaining cleanup, so the guard above trips on any later
        // call.
        this.target = null;

        target.imageRlUpload = null;
        target.imageRlPrimary = null;

        // Each listener is removed before its view reference is dropped, because removal needs the
        // view.
        uploadView.setOnClickListener(null);
        uploadView = null;
        primaryView.setOnClickListener(null);
        primaryView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }

    /**
     * Each of the four listener classes holds the dialog and passes the tapped view to the same
     * onViewClicked, so all four rows share one handler.
     */
    static final class UploadClickListener extends DebouncingOnClickListener {
        private DeleteImageChooserDialog_ViewBinding binding;
        private DeleteImageChooserDialog dialog;

        UploadClickListener(DeleteImageChooserDialog_ViewBinding binding,
                DeleteImageChooserDialog dialog) {
            super();
            this.binding = binding;
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onViewClicked(view);
        }
    }

    static final class PrimaryClickListener extends DebouncingOnClickListener {
        private DeleteImageChooserDialog_ViewBinding binding;
        private DeleteImageChooserDialog dialog;

        PrimaryClickListener(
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

    static final class ChooseClickListener extends DebouncingOnClickListener {
        private DeleteImageChooserDialog_ViewBinding binding;
        private DeleteImageChooserDialog dialog;

        ChooseClickListener(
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

    static final class DeleteClickListener extends DebouncingOnClickListener {
        private DeleteImageChooserDialog_ViewBinding binding;
        private DeleteImageChooserDialog dialog;

        DeleteClickListener(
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
}
