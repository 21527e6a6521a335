package com.lorvotro.data.datasource.notifications;

import kotlin.jvm.functions.Function1;

/**
 * The refreshChatUnreadCount lambda's bridge that NotificationMappingFunction calls: it runs the
 * wrapped function on the stream's value.
 */
public final class SmartNotificationsDataSourceFunctions {

    private SmartNotificationsDataSourceFunctions() {
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
