package com.lorvotro.mobile.utils;

/**
 * The account settings the older screens read under this name: they hand on to {@link UserSession}
 * (the e-mail reads as "" while none is stored, since the screens compare and show it).
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static String getEmail() {
        String email = UserSession.getEmail();
        return email == null ? "" : email;
    }

    public static void setEmail(String email) {
        UserSession.setEmail(email);
    }

    public static String getPhoneNumber() {
        return UserSession.getPhoneNumber();
    }
}
