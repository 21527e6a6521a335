package com.lorvotro.postlisting.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class PostListingPageLambdas {

    /**
     * Built once when the class loads and shared, so every caller reuses this single instance: the top bar's
     * first, empty content.
     */
    public static final ComposableLambda composableLambda =
            ComposableLambdaKt.composableLambdaInstance(1765977215, false,
                    (Function2<Composer, Integer, Unit>) (composer, changed) -> Unit.INSTANCE);
}
