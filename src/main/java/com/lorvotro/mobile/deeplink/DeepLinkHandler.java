package com.lorvotro.mobile.deeplink;

/** A screen that a deep link can switch to one of its drawer items (the home screen). */
public interface DeepLinkHandler {

    void navigateTo(int id, boolean shouldLog);
}
