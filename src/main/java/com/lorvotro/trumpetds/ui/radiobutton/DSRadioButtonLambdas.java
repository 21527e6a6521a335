package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the radio button. Both are created once when the class loads.
 */
public abstract class DSRadioButtonLambdas {
    public static final ComposableLambda dsRadioButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(1485468551, false, ComposableSingletons$DSRadioButtonKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda dsRadioButtonLambda2 = ComposableLambdaKt.composableLambdaInstance(1192094641, false, ComposableSingletons$DSRadioButtonKt$lambda_2$1.INSTANCE);
}
