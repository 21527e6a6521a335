package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

/**
 * Attaches click handlers only, since NoImageDialog has no bound view fields. Each lookup throws
 * if its id is absent.
 */
public class NoImageDialog_ViewBinding implements Unbinder
{
    private NoImageDialog target;
    private View closeView;
    private View postImagesView;
    private View postWithoutImageView;

    @UiThread
    public NoImageDialog_ViewBinding(NoImageDialog noImageDialog, View view) {
        this.target = noImageDialog;
        // The views are kept so unbind can remove their listeners.
        View findRequiredView = Utils.findRequiredView(view, R.id.dialog_close, "method 'onCloseClick'");
        this.closeView = findRequiredView;
        findRequiredView.setOnClickListener(new NoImageDialog_ViewBinding$1(this, noImageDialog));
        findRequiredView = Utils.findRequiredView(view, R.id.post_images, "method 'onPostImagesClick'");
        this.postImagesView = findRequiredView;
        findRequiredView.setOnClickListener(new NoImageDialog_ViewBinding$2(this, noImageDialog));
        findRequiredView = Utils.findRequiredView(view, R.id.post_without_image, "method 'onPostAdClick'");
        this.postWithoutImageView = findRequiredView;
        findRequiredView.setOnClickListener(new NoImageDialog_ViewBinding$3(this, noImageDialog));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws.
        NoImageDialog noImageDialog = this.target;
        if (noImageDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing the listeners breaks the views' hold on this binding and on the dialog.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.postImagesView.setOnClickListener(null);
        this.postImagesView = null;
        this.postWithoutImageView.setOnClickListener(null);
        this.postWithoutImageView = null;
    }
}
