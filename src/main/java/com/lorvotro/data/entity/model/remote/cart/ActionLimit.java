/*
 * Mutable holder pairing an integer count with a non-null message; the constructor and setMessage
 * both throw NullPointerException through Kotlin's checkNotNullParameter when given null.
 */
package com.lorvotro.data.entity.model.remote.cart;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLimit {
    private int count;
    private String message;

    public ActionLimit(int count, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.count = count;
        this.message = message;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Any int is accepted, including zero and negatives; no range is enforced here.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }
}
