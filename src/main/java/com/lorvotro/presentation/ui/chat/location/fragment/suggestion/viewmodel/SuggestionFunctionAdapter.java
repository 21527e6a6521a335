package com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel;

import com.google.android.gms.internal.ads.CheckedFunctionCall;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Function.
 */
public final class SuggestionFunctionAdapter implements Function {
    // Selects which mapping apply() performs.
    public final int kind;
    public final Function1 function;

    public SuggestionFunctionAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kind 0 has its own branch. Any other kind casts the result to ObservableSource and
        // throws ClassCastException on another type.
        switch (this.kind) {
            case 0:
                // The search query's mapping (the view model's flatMap step): the function's own result.
                return this.function.invoke(obj);
            default:
                return (ObservableSource) CheckedFunctionCall.invoke(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
