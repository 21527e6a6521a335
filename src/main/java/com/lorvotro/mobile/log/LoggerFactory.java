package com.lorvotro.mobile.log;

/** Hands out a {@link Logger} tagged with the owner's simple class name. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }

    public static Logger create(Class<?> owner) {
        return getLogger(owner);
    }
}
