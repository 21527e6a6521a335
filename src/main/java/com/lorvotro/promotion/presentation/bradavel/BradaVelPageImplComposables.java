/*
 * Holds one untracked Compose lambda, made at class load from the
 * ComposableSingletons$BradaVelPageImplKt lambda_1 instance under a fixed key.
 */
package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BradaVelPageImplComposables {
    public static final ComposableLambda bradaVelPageImplLambda1 = ComposableLambdaKt.composableLambdaInstance(-1188252736, false, ComposableSingletons$BradaVelPageImplKt$lambda_1$1.INSTANCE);
}
