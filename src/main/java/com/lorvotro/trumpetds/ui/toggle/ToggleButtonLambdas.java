package com.lorvotro.trumpetds.ui.toggle;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the toggle button. Each is created once with its own fixed key,
 * and the keys must stay distinct when one is added.
 */
public abstract class ToggleButtonLambdas {

    public static final ComposableLambda toggleLambda1 = ComposableLambdaKt.composableLambdaInstance(1771141340, false, ComposableSingletons$ToggleButtonKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda toggleLambda2 = ComposableLambdaKt.composableLambdaInstance(1331622843, false, ComposableSingletons$ToggleButtonKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda toggleLambda3 = ComposableLambdaKt.composableLambdaInstance(87142690, false, ComposableSingletons$ToggleButtonKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda toggleLambda4 = ComposableLambdaKt.composableLambdaInstance(667272245, false, ComposableSingletons$ToggleButtonKt$lambda_4$1.INSTANCE);
}
