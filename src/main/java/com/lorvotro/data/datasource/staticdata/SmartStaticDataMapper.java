/*
 * Adapts a Kotlin one-argument function to an RxJava Function, with an integer variant fixed at
 * construction choosing how apply runs it. Variants 0 to 4 hand the function and argument to the
 * applyFunction helper of the categories, complaints, feedbacks, locations or top-filters class,
 * in that order. Any other variant, including 5 to 9 and negatives, calls
 * CheckedFunctionCall.invoke with the argument passed twice and casts the result to
 * ObservableSource.
 */
package com.lorvotro.data.datasource.staticdata;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SmartStaticDataMapper
implements Function {
    public final int variant;
    public final Function1 function;

    public SmartStaticDataMapper(Function1 function1, int variant) {
        super();
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            case 0:
                return SmartStaticDataSourceCategoriesFunctions.applyFunction(this.function, object);
            case 1:
                return SmartStaticDataSourceComplaintsFunctions.applyFunction(this.function, object);
            case 2:
                return SmartStaticDataSourceFeedbacksFunctions.applyFunction(this.function, object);
            case 3:
                return SmartStaticDataSourceLocationsFunctions.applyFunction(this.function, object);
            case 4:
                return SmartStaticDataSourceTopFiltersFunctions.applyFunction(this.function, object);
            case 5:
                // Cases 5 to 9 and default run identical code, so among these values only the
                // distinction from 0 to 4 changes behaviour; a result that is not an
                // ObservableSource throws ClassCastException here.
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 6:
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 7:
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 8:
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 9:
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            default:
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
        }
    }
}
