/*
 * Attaches a NoImageDialog to its layout by finding three required views and giving each a
 * debounced click listener. The close view calls onCloseClick, the post-images view calls
 * onPostImagesClick, and the post-without-image view calls onPostAdClick. No dialog fields are
 * set; the views are kept here only so unbind can remove their listeners. unbind works once per
 * binding and throws on a repeat call.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class NoImageDialog_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private NoImageDialog target;
    private View closeView;
    private View postImagesView;
    private View postWithoutImageView;

    @UiThread
    public NoImageDialog_ViewBinding(NoImageDialog noImageDialog, View view) {
        this.target = noImageDialog;
        // Throws if the id is missing from the layout, and the quoted text names the handler in
        // that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.dialog_close, "method 'onCloseClick'");
        this.closeView = findRequiredView;
        findRequiredView.setOnClickListener(new CloseClickListener(this, noImageDialog));
        findRequiredView = Utils.findRequiredView(view, R.id.post_images, "method 'onPostImagesClick'");
        this.postImagesView = findRequiredView;
        findRequiredView.setOnClickListener(new PostImagesClickListener(this, noImageDialog));
        // The view with id post_without_image is wired to onPostAdClick, the handler that calls
        // the listener's onPostAd.
        findRequiredView = Utils.findRequiredView(view, R.id.post_without_image, "method 'onPostAdClick'");
        this.postWithoutImageView = findRequiredView;
        findRequiredView.setOnClickListener(new PostAdClickListener(this, noImageDialog));
    }

    @Override
    @CallSuper
    public void unbind() {
        NoImageDialog noImageDialog = this.target;
        if (noImageDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind stops at the null check above.
        this.target = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.postImagesView.setOnClickListener(null);
        this.postImagesView = null;
        this.postWithoutImageView.setOnClickListener(null);
        this.postWithoutImageView = null;
    }

    /**
     * Debounced, so rapid repeat taps call the close handler only once until the main thread
     * re-enables clicks.
     */
    static final class CloseClickListener extends DebouncingOnClickListener
    {
        private NoImageDialog_ViewBinding binding;
        private NoImageDialog dialog;

        CloseClickListener(NoImageDialog_ViewBinding noImageDialog_ViewBinding, NoImageDialog noImageDialog) {
            super();
            this.binding = noImageDialog_ViewBinding;
            this.dialog = noImageDialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onCloseClick();
        }
    }

    static final class PostImagesClickListener extends DebouncingOnClickListener
    {
        private NoImageDialog_ViewBinding binding;
        private NoImageDialog dialog;

        PostImagesClickListener(NoImageDialog_ViewBinding noImageDialog_ViewBinding, NoImageDialog noImageDialog) {
            super();
            this.binding = noImageDialog_ViewBinding;
            this.dialog = noImageDialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onPostImagesClick();
        }
    }

    static final class PostAdClickListener extends DebouncingOnClickListener
    {
        private NoImageDialog_ViewBinding binding;
        private NoImageDialog dialog;

        PostAdClickListener(NoImageDialog_ViewBinding noImageDialog_ViewBinding, NoImageDialog noImageDialog) {
            super();
            this.binding = noImageDialog_ViewBinding;
            this.dialog = noImageDialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onPostAdClick();
        }
    }
}
