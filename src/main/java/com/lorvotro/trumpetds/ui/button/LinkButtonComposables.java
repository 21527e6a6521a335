package com.lorvotro.trumpetds.ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LinkButtonComposables {
    /**
     * A single shared lambda, created once when the class loads and never rebuilt per call.
     */
    public static final ComposableLambda linkButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(1450815596, false, ComposableSingletons$LinkButtonKt$lambda_1$1.INSTANCE);
}
