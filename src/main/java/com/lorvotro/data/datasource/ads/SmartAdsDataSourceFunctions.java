package com.lorvotro.data.datasource.ads;

import kotlin.jvm.functions.Function1;

/**
 * The getAndInsert lambdas' bridges that AdsConsumer and AdsMapper call: each runs the wrapped
 * function on the stream's value.
 */
public final class SmartAdsDataSourceFunctions {

    private SmartAdsDataSourceFunctions() {
    }

    public static void invokeConsumer(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void invokeSecondConsumer(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static Object invokeMapper(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
