package com.lorvotro.trumpetds.ui.loading;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the loading dots' composable lambdas. Each is created once when the class loads and shared
 * by every use. The false flag turns tracking off.
 */
public abstract class LoadingDotsLambdas {
    public static final ComposableLambda loadingDotsLambda1 = ComposableLambdaKt.composableLambdaInstance(-13375738, false, ComposableSingletons$LoadingDotsKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda loadingDotsLambda2 = ComposableLambdaKt.composableLambdaInstance(1675699142, false, ComposableSingletons$LoadingDotsKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda loadingDotsLambda3 = ComposableLambdaKt.composableLambdaInstance(-340634980, false, ComposableSingletons$LoadingDotsKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda loadingDotsLambda4 = ComposableLambdaKt.composableLambdaInstance(-1980551332, false, ComposableSingletons$LoadingDotsKt$lambda_4$1.INSTANCE);
}
