/*
 * Wraps a Kotlin Function1 as an RxJava Function. apply casts the output of
 * CheckedFunctionCall.invoke to UserObject when the stored number is 0, and to CompletableSource
 * for any other number.
 */
package com.lorvotro.data.repository;

import com.google.android.gms.internal.ads.CheckedFunctionCall;
import com.lorvotro.domain.entity.UserObject;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class UserCompletableFunction implements Function {
    // Selects which call site's result type is applied to the wrapped function's output.
    public final int caseId;
    public final Function1 function;

    /**
     * Any nonzero value, negative ones included, selects the CompletableSource cast.
     */
    public UserCompletableFunction(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                return (UserObject) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            default:
                return (CompletableSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
