/*
 * Wraps a Kotlin Function1 as an RxJava Function. For kind 0, apply passes the payload to
 * SmartNotificationsDataSourceFunctions.applyFunction; otherwise it calls
 * CheckedFunctionCall.invoke with the mapper and the payload.
 */
package com.lorvotro.data.datasource.notifications;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class NotificationMappingFunction implements Function {
    public final int kind;
    public final Function1 mapper;


    public NotificationMappingFunction(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override  // io.reactivex.functions.Function
    public final Object apply(Object payload) {
        // Kind 1 and every other nonzero kind take the same invoke path, so only kind 0 differs.
        switch (this.kind) {
            case 0:
                return SmartNotificationsDataSourceFunctions.applyFunction(this.mapper, payload);
            case 1:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.mapper, "$tmp0", payload, "p0", payload);
            default:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.mapper, "$tmp0", payload, "p0", payload);
        }
    }
}
