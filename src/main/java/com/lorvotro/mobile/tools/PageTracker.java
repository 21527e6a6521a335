package com.lorvotro.mobile.tools;

/** Page views of the older screens; they are {@link ScreenTracker}'s. */
public final class PageTracker {

    private PageTracker() {
    }

    public static void trackPage(String page) {
        ScreenTracker.trackPage(page);
    }
}
