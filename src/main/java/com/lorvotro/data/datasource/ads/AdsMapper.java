/*
 * Works as an RxJava Function that applies the wrapped lambda to each item and returns the result.
 * caseIndex 0 delegates to SmartAdsDataSourceFunctions.invokeMapper. Index 1 and all other values
 * call CheckedFunctionCall.invoke and cast its result to CompletableSource or to ResponseMapper.
 */
package com.lorvotro.data.datasource.ads;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import mapper.ResponseMapper;

/**
 * Function that applies the wrapped lambda and casts its result, chosen by caseIndex.
 */
public final class AdsMapper implements Function {

    public final int caseIndex;
    public final Function1 function;

    public AdsMapper(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 0: {
                return SmartAdsDataSourceFunctions.invokeMapper(function, object);
            }
            case 1: {
                return (CompletableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
            // Covers 2 and any value other than 0 and 1; if the lambda's result is not a
            // ResponseMapper, the cast throws ClassCastException.
            default: {
                return (ResponseMapper) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", object, "p0", object);
            }
        }
    }
}
