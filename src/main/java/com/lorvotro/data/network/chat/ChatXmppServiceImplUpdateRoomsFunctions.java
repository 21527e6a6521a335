/*
 * Static helpers apply a Kotlin Function1 to a stream value and cast the result to the RxJava
 * source type that the calling step expects.
 */
package com.lorvotro.data.network.chat;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;

/**
 * The monitorMessagesUpdateRooms lambdas' bridges that ChatMapperDispatcher (kinds 2 to 6) calls: each runs the wrapped
 * function on the stream's value.
 */
public final class ChatXmppServiceImplUpdateRoomsFunctions {

    private ChatXmppServiceImplUpdateRoomsFunctions() {
    }

    /**
     * The cast throws ClassCastException if the function returns another type. A null result
     * passes the cast unchanged.
     */
    public static SingleSource flatMapSingleSource(Function1 tmp0, Object p0) {
        return (SingleSource) tmp0.invoke(p0);
    }

    public static SingleSource flatMapSingleSourceJava(Function1 tmp0, Object p0) {
        return (SingleSource) tmp0.invoke(p0);
    }

    public static CompletableSource flatMapCompletableSource(Function1 tmp0, Object p0) {
        return (CompletableSource) tmp0.invoke(p0);
    }

    /**
     * Nothing is cast here; the function's result is returned as a plain Object.
     */
    public static Object mapChatEntity(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }

    public static SingleSource flatMapSingleSourceChained(Function1 tmp0, Object p0) {
        return (SingleSource) tmp0.invoke(p0);
    }
}
