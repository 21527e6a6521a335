package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The view model's result and error consumer bodies that FunctionConsumer (kinds 0 and 1) calls:
 * each runs the wrapped function on the stream's value.
 */
public final class AdDetailsChildViewModelConsumers {

    private AdDetailsChildViewModelConsumers() {
    }

    public static void forwardResult(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void forwardError(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }
}
