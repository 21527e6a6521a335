package com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The loadMore lambdas' bridges that Function1Consumer calls: each runs the wrapped function on
 * the stream's value.
 */
public final class ShopsSerpViewModelLoadMoreConsumers {

    private ShopsSerpViewModelLoadMoreConsumers() {
    }

    public static void loadMore$lambda$0(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void loadMore$lambda$1(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }
}
