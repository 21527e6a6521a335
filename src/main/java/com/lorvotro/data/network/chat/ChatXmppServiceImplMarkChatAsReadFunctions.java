package com.lorvotro.data.network.chat;

import kotlin.jvm.functions.Function1;

/**
 * The markChatAsRead lambda's bridge that ChatMapperDispatcher (kind 1) calls: runs the wrapped function on the stream's value.
 */
public final class ChatXmppServiceImplMarkChatAsReadFunctions {

    private ChatXmppServiceImplMarkChatAsReadFunctions() {
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
