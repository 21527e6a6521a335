/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose apply runs it through
 * CheckedFunctionCall.invoke, passing the argument twice, for every variant. The integer variant
 * fixed at construction chooses only the cast applied to the result: none for 0 and 1,
 * CompletableSource for 2, Boolean for 3, ProfileResponse for 4, and SingleSource for 5 and any
 * other value, including negatives.
 */
package com.lorvotro.data.datasource.user;

import com.lorvotro.data.entity.model.remote.profile.ProfileResponse;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SmartUserDataMapper
implements Function {
    public final int variant;
    public final Function1 function;

    public SmartUserDataMapper(Function1 function1, int variant) {
        super();
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 return whatever invoke yields, with no type check.
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 1:
                return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 2:
                // A result of another type makes this cast, and those below, throw
                // ClassCastException inside apply; inside an RxJava operator, that reaches
                // subscribers as an error.
                return (CompletableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 3:
                return (Boolean) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 4:
                return (ProfileResponse) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            case 5:
                return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
            default:
                return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.function, "$tmp0", object, "p0", object);
        }
    }
}
