package com.lorvotro.data.datasource.serp;

import kotlin.jvm.functions.Function1;

/**
 * The getAds lambda's bridge that SerpMapper calls: runs the wrapped function on the stream's value.
 */
public final class SmartSerpDataSourceFunctions {

    private SmartSerpDataSourceFunctions() {
    }

    public static Object applyMapper(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
