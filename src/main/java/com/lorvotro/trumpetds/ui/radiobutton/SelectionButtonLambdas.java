package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The one shared composable lambda for the selection button, created at class load.
 */
public abstract class SelectionButtonLambdas {
    public static final ComposableLambda selectionButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(1895721195, false, ComposableSingletons$SelectionButtonKt$lambda_1$1.INSTANCE);
}
