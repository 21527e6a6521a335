/*
 * Adapts a Kotlin Function1 so it can serve as an RxJava Function. apply passes each input with
 * the stored transform to CheckedFunctionCall.invoke and casts the result to the type that variant
 * selects.
 */
package com.lorvotro.presentation.ui.main.viewmodel;

import com.lorvotro.domain.entity.AppVersionObject;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MappingFunction
implements Function {
    /**
     * Selects the cast in apply: 0 expects an ObservableSource and any other value an
     * AppVersionObject.
     */
    public final int variant;
    public final Function1 transform;

    public MappingFunction(Function1 transform, int variant) {
        this.variant = variant;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object o) {
        // Both variants apply the same function; only the expected result type differs.
        switch (this.variant) {
            // If the result is not of the expected type, the cast throws ClassCastException.
            case 0:
                return (ObservableSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.transform, "$tmp0", o, "p0", o);
            default:
                return (AppVersionObject) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(this.transform, "$tmp0", o, "p0", o);
        }
    }
}
