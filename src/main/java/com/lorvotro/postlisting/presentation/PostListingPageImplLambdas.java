package com.lorvotro.postlisting.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PostListingPageImplLambdas {
    /**
     * Built once when the class loads and shared, so every caller reuses this single instance.
     */
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(885673171, false, ComposableSingletons$PostListingPageImplKt$lambda_1$1.INSTANCE);
}
