package com.lorvotro.core.common.data.category;

import kotlin.jvm.functions.Function1;

/**
 * The brandsWithModels lambdas' bridges that BrandsWithModelsMapper calls: each runs the wrapped
 * function on the stream's value.
 */
public final class SmartCategoryDataSourceFunctions {

    private SmartCategoryDataSourceFunctions() {
    }

    public static Object invokeIterable(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }

    public static Object invokeAggregate(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }

    public static Object invokeSourceCategory(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
