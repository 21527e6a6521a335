package com.lorvotro.mobile.utils;

/**
 * The server's moderation status codes of a listing, as the current my-ads list reads them: 1 published, 2 rejected,
 * 3 deleted, 6 inactive (to activate), 9 expired (to renew).
 */
public final class ModerationStatus {
    public static final int ACTIVE = 1;
    public static final int DELETED = 3;

    private ModerationStatus() {
    }

    public static boolean isActive(int status) {
        return status == ACTIVE;
    }

    public static boolean isDeleted(int status) {
        return status == DELETED;
    }
}
