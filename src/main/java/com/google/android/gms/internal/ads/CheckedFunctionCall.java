package com.google.android.gms.internal.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared body of a function reference: checks the function and its argument, then calls it.
 */
public final class CheckedFunctionCall {
    private CheckedFunctionCall() {}

    public static Object invoke(Function1 function, String functionName, Object argument, String argumentName, Object value) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(argument, argumentName);
        return function.invoke(value);
    }
}
