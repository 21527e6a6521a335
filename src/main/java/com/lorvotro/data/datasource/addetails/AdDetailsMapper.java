/*
 * Adapts a Kotlin Function1 to RxJava's Function so it can be used in Rx operators. Each apply
 * passes the wrapped function and the input to CheckedFunctionCall.invoke. The type then decides
 * only which cast is applied to the result.
 */
package com.lorvotro.data.datasource.addetails;

import com.lorvotro.data.entity.model.remote.addetails.AdDetails;
import com.lorvotro.domain.entity.myad.FeedbackPanelObject;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Applies the wrapped Kotlin function; type selects the mapping step.
public final class AdDetailsMapper implements Function {
    /**
     * 0 to 4 delegate to the myAdDetails helpers; 5 and above pass the function and input to CheckedFunctionCall.invoke
     * and cast the result, and every value above 9 takes the AdDetails cast.
     */
    public final int type;
    /**
     * Called once per apply; its return value, after the cast, is what apply returns.
     */
    public final Function1 function;

    public AdDetailsMapper(Function1 function, int i) {
        this.type = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Every branch makes the same call, and only the checked cast differs. A result of the
        // wrong type throws ClassCastException here rather than downstream, while null passes any
        // cast.
        switch (type) {
            case 0:
                // Types 0 to 4 return the result with no cast at all.
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 1:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 2:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 3:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 4:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 5:
                return (FeedbackPanelObject) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 6:
                // Types 6 and 9 require a SingleSource, and types 7 and 8 require a Boolean.
                return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 7:
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 8:
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            case 9:
                return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
            default:
                // The default also catches negative types, so any type outside 0 to 9 expects an
                // AdDetails.
                return (AdDetails) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(function, "$tmp0", obj, "p0", obj);
        }
    }
}
