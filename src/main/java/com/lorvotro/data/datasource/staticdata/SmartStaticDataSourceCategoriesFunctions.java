package com.lorvotro.data.datasource.staticdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The categories lambdas' bridges that SmartStaticDataMapper and SmartStaticDataBiMapper call:
 * each runs the wrapped function on the stream's values.
 */
public final class SmartStaticDataSourceCategoriesFunctions {

    private SmartStaticDataSourceCategoriesFunctions() {
    }

    public static Object applyBiFunction(Function2 tmp0, Object p0, Object p1) {
        return tmp0.invoke(p0, p1);
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }

    public static Object applySecondBiFunction(Function2 tmp0, Object p0, Object p1) {
        return tmp0.invoke(p0, p1);
    }
}
