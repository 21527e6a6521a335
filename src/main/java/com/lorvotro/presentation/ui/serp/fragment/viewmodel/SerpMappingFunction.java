/*
 * Adapts a Kotlin Function1 to an RxJava Function so it can be used in Rx operators. apply passes
 * the input and the wrapped function to CheckedFunctionCall.invoke, then casts the result to the
 * type that kind selects.
 */
package com.lorvotro.presentation.ui.serp.fragment.viewmodel;

import com.lorvotro.domain.entity.LocationObject;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SerpMappingFunction implements Function {
    // 0 maps to a MaybeSource, anything else to a LocationObject
    public final int kind;
    public final Function1 transform;

    public SerpMappingFunction(Function1 transform, int kind) {
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public Object apply(Object obj) {
        // If the result is not of the cast type, a ClassCastException is thrown here instead of
        // further downstream.
        if (this.kind != 0) {
            Function1 mapper = this.transform;
            return (LocationObject) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
        }
        Function1 mapper = this.transform;
        return (MaybeSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(mapper, "$tmp0", obj, "p0", obj);
    }
}
