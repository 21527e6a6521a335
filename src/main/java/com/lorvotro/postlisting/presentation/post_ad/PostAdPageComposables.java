package com.lorvotro.postlisting.presentation.post_ad;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PostAdPageComposables {
    /**
     * Held once as a static, so every caller reuses one lambda instance instead of creating a new
     * one.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1816277827, false, ComposableSingletons$PostAdPageKt$lambda_1$1.INSTANCE);
}
