/*
 * Connects a NoConnectionDialog to its inflated layout. The constructor looks up each required
 * view and stores it in the dialog's fields. It also attaches debounced click listeners that
 * forward taps on the favorite and try-again views to the dialog's handlers. unbind reverses this
 * work by nulling the dialog's fields and detaching the listeners, and it may run only once per
 * binding, since a second call throws.
 */
package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;

public class NoConnectionDialog_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
     * call.
     */
    private NoConnectionDialog target;
    /**
     * Kept only so unbind can remove the click listener from the favorite view.
     */
    private View favoriteView;
    private View tryAgainView;

    @UiThread
    public NoConnectionDialog_ViewBinding(NoConnectionDialog noConnectionDialog, View view) {
        this.target = noConnectionDialog;
        // Each lookup throws if the id is absent or the view has the wrong type, and the quoted
        // text names the field in that error.
        noConnectionDialog.imageWifiSwitcher = Utils.findRequiredViewAsType(view, R.id.wifi_image, "field 'imageWifiSwitcher'",
                ImageSwitcher.class);
        noConnectionDialog.tvText = Utils.findRequiredViewAsType(view, R.id.wifi_text, "field 'tvText'", TextView.class);
        // The favorite view is both a field and a click target, so it is found once, cast into the
        // field and kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.open_favorite, "field 'favoriteTv' and method 'onFavoriteClick'");
        noConnectionDialog.favoriteTv = Utils.castView(findRequiredView, R.id.open_favorite, "field 'favoriteTv'",
                TextView.class);
        this.favoriteView = findRequiredView;
        findRequiredView.setOnClickListener(new FavoriteClickListener(this, noConnectionDialog));
        findRequiredView = Utils.findRequiredView(view, R.id.try_again, "method 'onTryAgainClick'");
        this.tryAgainView = findRequiredView;
        findRequiredView.setOnClickListener(new TryAgainClickListener(this, noConnectionDialog));
    }

    @Override
    @CallSuper
    public void unbind() {
        NoConnectionDialog noConnectionDialog = this.target;
        if (noConnectionDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest makes any later unbind call fail fast at the null check.
        this.target = null;
        noConnectionDialog.imageWifiSwitcher = null;
        noConnectionDialog.tvText = null;
        noConnectionDialog.favoriteTv = null;
        this.favoriteView.setOnClickListener(null);
        this.favoriteView = null;
        this.tryAgainView.setOnClickListener(null);
        this.tryAgainView = null;
    }

    /**
     * Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
     * double tap runs onFavoriteClick once.
     */
    static final class FavoriteClickListener extends DebouncingOnClickListener
    {
        private NoConnectionDialog_ViewBinding binding;
        private NoConnectionDialog dialog;

        FavoriteClickListener(NoConnectionDialog_ViewBinding noConnectionDialog_ViewBinding, NoConnectionDialog noConnectionDialog) {
            super();
            this.binding = noConnectionDialog_ViewBinding;
            this.dialog = noConnectionDialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onFavoriteClick();
        }
    }

    static final class TryAgainClickListener extends DebouncingOnClickListener
    {
        private NoConnectionDialog_ViewBinding binding;
        private NoConnectionDialog dialog;

        TryAgainClickListener(NoConnectionDialog_ViewBinding noConnectionDialog_ViewBinding, NoConnectionDialog noConnectionDialog) {
            super();
            this.binding = noConnectionDialog_ViewBinding;
            this.dialog = noConnectionDialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onTryAgainClick();
        }
    }
}
