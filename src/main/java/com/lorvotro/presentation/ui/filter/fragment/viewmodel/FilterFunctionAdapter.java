/*
 * Adapts a Kotlin Function1 to an RxJava Function. The kind set at construction picks how apply()
 * runs the function and what type its result is cast to.
 */
package com.lorvotro.presentation.ui.filter.fragment.viewmodel;

import com.google.android.gms.internal.ads.CheckedFunctionCall;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FilterFunctionAdapter implements Function {
    // Selects which mapping apply() performs.
    public final int kind;
    public final Function1 function;

    public FilterFunctionAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kinds 0 and 1 delegate to the two FilterViewModel helper classes. Kinds 2 to 5 cast to
        // Iterable, Pair, Long and String, and any other kind casts to ObservableSource.
        switch (this.kind) {
            case 0:
                return FilterViewModelCountSubjectFunctions.applyFunction(this.function, obj);
            case 1:
                return FilterViewModelSelectedLocationFunctions.applyFunction(this.function, obj);
            case 2:
                // A result of another type throws ClassCastException here, so each kind must be
                // paired with a function whose return type matches.
                return (Iterable) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 3:
                return (Pair) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 4:
                return (Long) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            case 5:
                return (String) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
            default:
                return (ObservableSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
