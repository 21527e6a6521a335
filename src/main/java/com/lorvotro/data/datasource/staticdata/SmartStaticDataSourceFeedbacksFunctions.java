package com.lorvotro.data.datasource.staticdata;

import kotlin.jvm.functions.Function1;

/**
 * The feedbacks lambda's bridge that SmartStaticDataMapper calls: it runs the wrapped function on the
 * stream's value.
 */
public final class SmartStaticDataSourceFeedbacksFunctions {

    private SmartStaticDataSourceFeedbacksFunctions() {
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
