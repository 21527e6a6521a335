package com.lorvotro.mobile.dialogs;

/** What NoConnectionDialog's buttons ask of its host: try again, or open the saved favourites. */
public abstract class NoConnectionListener {
    public abstract void onRetry();

    /** The dialog was closed without a retry. */
    public void onCancel() {
    }

    /** Only hosts that show the favourites link answer it. */
    public void onOpenFavorites() {
    }
}
