package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The rate-dialog retry's result and error consumer bodies that FunctionConsumer (kinds 2 and 3)
 * calls: each runs the wrapped function on the stream's value.
 */
public final class AdDetailsChildViewModelRateDialogRetryConsumers {

    private AdDetailsChildViewModelRateDialogRetryConsumers() {
    }

    public static void forwardRetryResult(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void forwardRetryError(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }
}
