/*
 * Adapts a Kotlin two-argument function to an RxJava BiFunction, pairing it with an integer
 * variant fixed at construction. On each apply, both arguments and the function go to one of two
 * static helpers on SmartStaticDataSourceCategoriesFunctions, chosen by that variant.
 */
package com.lorvotro.data.datasource.staticdata;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

public final class SmartStaticDataBiMapper
implements BiFunction {
    /**
     * Final and set once, so a given instance takes the same route on every call.
     */
    public final int variant;
    public final Function2 function;

    public SmartStaticDataBiMapper(Function2 function2, int variant) {
        super();
        this.variant = variant;
        this.function = function2;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        // Variant 0 routes to applyBiFunction(). Every other value, including negatives, routes to
        // applySecondBiFunction().
        switch (this.variant) {
            case 0:
                return SmartStaticDataSourceCategoriesFunctions.applyBiFunction(this.function, object, object2);
            default:
                return SmartStaticDataSourceCategoriesFunctions.applySecondBiFunction(this.function, object, object2);
        }
    }
}
