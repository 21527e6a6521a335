/*
 * Exposes a Kotlin Function1 as an Rx mapping Function. apply() passes the input to
 * CheckedFunctionCall.invoke, along with the held function and two string labels, and returns
 * whatever that call returns. The int stored at construction only chooses a switch branch.
 */
package com.lorvotro.data.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx mapping function; every id maps through the wrapped function.
 */
public final class Function1Adapter implements Function {

    /**
     * Every branch, the default included, makes the identical call, so any int value, negative or
     * above 28, produces the same result and never leads to an exception from the switch itself.
     */
    public final int switchingField;

    /**
     * Held for the lifetime of the adapter and handed unchanged to every apply() call; the adapter
     * keeps no other state.
     */
    public final Function1 function;

    /**
     * Neither argument is checked here, so a null function is stored as given and only reaches the
     * callee when apply() runs.
     */
    public Function1Adapter(Function1 function1, int switchingField) {
        this.switchingField = switchingField;
        this.function = function1;
    }

    /**
     * The input is forwarded as-is without a cast, and it appears twice in the argument list, once
     * after each label; any exception thrown by the callee passes straight out of apply().
     */
    @Override
    public final Object apply(Object obj) {
        switch (switchingField) {
            case 0:
                // The argument order is function, first label, input, second label, input;
                // changing it in one branch would make that id behave differently from all the
                // others.
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 1:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 2:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 3:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 4:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 5:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 6:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 7:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 8:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 9:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 10:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 11:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 12:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 13:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 14:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 15:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 16:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 17:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 18:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 19:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 20:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 21:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 22:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 23:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 24:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 25:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 26:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 27:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 28:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            default:
                // Ids without an explicit case land here and get the same call as cases 0 to 28,
                // so adding a new id needs no change to this method.
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
        }
    }
}
