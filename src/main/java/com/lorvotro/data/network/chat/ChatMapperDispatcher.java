/*
 * Adapts a Kotlin one-argument function into an RxJava Function and picks how to apply it by an
 * integer fixed at construction. Selectors 0 to 6 hand the function and the input to static
 * helpers named for service operations such as loading history, marking chats read and updating
 * rooms. Every other selector makes the same CheckedFunctionCall.invoke call and differs only in
 * the type its result is cast to. This includes the default, which covers values above 28 and
 * below 0. Because apply returns Object, those casts act only as runtime type checks.
 */
package com.lorvotro.data.network.chat;

import com.lorvotro.data.entity.model.remote.chat.Message;
import com.lorvotro.data.entity.model.remote.mychats.JidItem;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatMapperDispatcher implements Function {

    /**
     * Fixed per instance, so one dispatcher always takes the same branch; a wrong number shows
     * only at apply time, as a ClassCastException or as an unexpected helper running.
     */
    public final int selector;
    /**
     * The Kotlin function applied to each item; nothing here checks it for null.
     */
    public final Function1 transform;

    public ChatMapperDispatcher(Function1 transform, int selector) {
        this.selector = selector;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object t) {
        return switch (selector) {
            // Helper branches receive transform and t, and their results are returned without any
            // cast.
            case 0 -> ChatXmppServiceImplLoadChatHistoryFunctions.applyFunction(transform, t);
            case 1 -> ChatXmppServiceImplMarkChatAsReadFunctions.applyFunction(transform, t);
            // Cases 2 to 6 share one helper class and differ only in which of its methods handles
            // t.
            case 2 -> ChatXmppServiceImplUpdateRoomsFunctions.flatMapSingleSource(transform, t);
            case 3 -> ChatXmppServiceImplUpdateRoomsFunctions.flatMapSingleSourceJava(transform, t);
            case 4 -> ChatXmppServiceImplUpdateRoomsFunctions.flatMapCompletableSource(transform, t);
            case 5 -> ChatXmppServiceImplUpdateRoomsFunctions.mapChatEntity(transform, t);
            case 6 -> ChatXmppServiceImplUpdateRoomsFunctions.flatMapSingleSourceChained(transform, t);
            // From here on, t is passed twice, under the labels $tmp0 and p0, together with
            // transform. A result that is not a JidItem throws a ClassCastException.
            case 7 -> (JidItem) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 8 -> (Pair) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 9 -> (Unit) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 10 -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 11 -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 12 -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 13 -> (Unit) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 14 -> (Unit) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 15 -> (List) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 16 -> (Unit) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 17 -> (Unit) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 18 -> (Message) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 19 -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 20 -> (Message) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 21 -> (Integer) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 22 -> (Message) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 23 -> (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 24 -> (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 25 -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 26 -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 27 -> (Message) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            case 28 -> (CompletableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
            // The default handles every selector from 29 upward and all negatives, and it checks
            // for a SingleSource.
            default -> (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(transform, "$tmp0", t, "p0", t);
        };
    }
}
