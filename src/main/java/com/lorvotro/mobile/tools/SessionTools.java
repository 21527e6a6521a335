package com.lorvotro.mobile.tools;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.utils.UserSession;

/**
 * Sign-out on this device, for the older settings screen: it runs whether or not the server heard of the
 * sign-out.
 */
public final class SessionTools {

    private SessionTools() {
    }

    /**
     * The user signed out: the stored ticket is dropped, so requests go out without it and the screens read
     * signed out, and the badges of the signed-in user (chats, notifications) are cleared.
     *
     * @param serverAnswered whether the server answered the sign-out request
     */
    public static void onLogout(boolean serverAnswered) {
        Lorvotro.getInstance().preferencesHelper.setToken(null);
        UserSession.clearChatNotifications();
        UserSession.setBadgeCount(0);
    }
}
