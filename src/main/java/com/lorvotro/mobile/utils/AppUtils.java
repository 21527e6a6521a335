package com.lorvotro.mobile.utils;

/**
 * App-wide state the older screens pass to {@link com.lorvotro.mobile.Lorvotro#setAppState(int)}.
 */
public final class AppUtils {

    /** No user is signed in. */
    public static final int STATE_SIGNED_OUT = 0;
    /** A user is signed in. */
    public static final int STATE_SIGNED_IN = 1;

    private AppUtils() {
    }

    /** The app's state now: signed in or out. */
    public static int getAppState() {
        return UserSession.isLoggedIn() ? STATE_SIGNED_IN : STATE_SIGNED_OUT;
    }
}
