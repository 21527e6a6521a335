package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The one shared composable lambda for the confirmation buttons, created at class load.
 */
public abstract class ConfirmationButtonsLambdas {
    public static final ComposableLambda confirmationButtonsLambda1 = ComposableLambdaKt.composableLambdaInstance(-1682095957, false, ComposableSingletons$ConfirmationButtonsKt$lambda_1$1.INSTANCE);
}
