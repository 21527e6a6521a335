package com.lorvotro.mobile.utils;

import java.util.UUID;

/**
 * One visit of the app as the older screens report it: an id made when the process first asks for it, the
 * time it began, and the listing page the user has scrolled to (0 until a list reports a page). The
 * screens hand it to {@link com.lorvotro.mobile.Lorvotro} as the current session.
 */
public final class AppSession {

    private static AppSession instance;

    private final String id;
    private final long startTime;
    private final int page;

    private AppSession(String id, long startTime, int page) {
        this.id = id;
        this.startTime = startTime;
        this.page = page;
    }

    /** The session of this process, begun on first call. */
    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession(UUID.randomUUID().toString(), System.currentTimeMillis(), 0);
        }
        return instance;
    }

    /** The same session, at the given listing page. */
    public static synchronized AppSession forPage(int page) {
        AppSession session = getInstance();
        instance = new AppSession(session.id, session.startTime, page);
        return instance;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getPage() {
        return page;
    }
}
