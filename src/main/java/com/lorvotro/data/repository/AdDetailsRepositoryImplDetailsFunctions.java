package com.lorvotro.data.repository;

import kotlin.jvm.functions.Function1;

/**
 * The bridge of AdDetailsRepositoryImpl's details 2 lambda that AdDetailsCastFunction calls: runs the wrapped
 * function on the stream's value.
 */
public final class AdDetailsRepositoryImplDetailsFunctions {

    private AdDetailsRepositoryImplDetailsFunctions() {
    }

    public static Object applyFunction(Function1 tmp0, Object p0) {
        return tmp0.invoke(p0);
    }
}
