package com.lorvotro.mobile.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The server's moderation status codes of a listing, as the current my-ads list reads them: 1 published, 2 rejected,
 * 3 deleted, 6 inactive (to activate), 9 expired (to renew).
 */
public final class ModerationStatus {
    public static final int ACTIVE = 1;
    public static final int DELETED = 3;
    /** A listing still waiting for its moderation (no decision yet). */
    public static final int PENDING = 0;
    public static final int REJECTED = 2;

    private ModerationStatus() {
    }

    public static boolean isActive(int status) {
        return status == ACTIVE;
    }

    public static boolean isDeleted(int status) {
        return status == DELETED;
    }

    public static boolean isPending(int status) {
        return status == PENDING;
    }

    public static boolean isRejected(int status) {
        return status == REJECTED;
    }

    /** The text of the post-a-listing draft file, or null when there is none or it cannot be read. */
    public static String readDraft(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Drops the post-a-listing draft file. */
    public static void deleteDraft(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
