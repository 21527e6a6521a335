package com.lorvotro.presentation.ui.filter.fragment.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The view model's mapping body that FilterFunctionAdapter (kind 0) calls: it runs the
 * wrapped function on the stream's value.
 */
public final class FilterViewModelCountSubjectFunctions {

    private FilterViewModelCountSubjectFunctions() {
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
