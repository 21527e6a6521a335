package com.lorvotro.data.datasource.favorite;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function whose kind selects the mapping step; mapper is passed through with each input.
 */
public final class FavoriteMappingFunction implements Function {
    public final Object mapper;
    public final int kind;

    public FavoriteMappingFunction(Object obj, int i) {
        this.kind = i;
        this.mapper = obj;
    }

    @Override  // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kinds 5 and 6, the only ones its callers pass, run the same call: mapper applied to the input.
        return com.google.android.gms.internal.ads.CheckedFunctionCall.invoke((Function1) this.mapper, "$tmp0", obj, "p0", obj);
    }
}
