package com.lorvotro.mobile.utils;

import java.util.UUID;

/** Random ids (a guest's chat name and password). */
public final class IdGenerator {

    private IdGenerator() {
    }

    /** A random id of 32 hexadecimal digits. */
    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
