/*
 * Adapts a Kotlin Function1 to an RxJava Predicate: test() runs it through
 * CheckedFunctionCall.invoke and unboxes the result as a Boolean.
 */
package com.lorvotro.presentation.ui.filter.fragment.viewmodel;

import com.google.android.gms.internal.ads.CheckedFunctionCall;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterPredicateAdapter implements Predicate {
    public final Function1 predicate;

    public FilterPredicateAdapter(Function1 function1) {
        this.predicate = function1;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // A null result throws NullPointerException when unboxed.
        return ((Boolean) CheckedFunctionCall.invoke(this.predicate, "$tmp0", obj, "p0", obj)).booleanValue();
    }
}
