package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The view model's flatMap bodies that PostAdFunctionAdapter (kinds 0 and 1) calls: each runs the
 * wrapped function on the stream's value, which gives the inner source.
 */
public final class PostAdViewModelObserveCategoryFunctions {

    private PostAdViewModelObserveCategoryFunctions() {
    }

    public static Object flatMapWithFunctionZero(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }

    public static Object flatMapWithFunctionOne(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
