package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The single shared composable lambda for the confirmation sheet content, created once at class
 * load.
 */
public abstract class ConfirmationBottomSheetContentLambdas {
    public static final ComposableLambda confirmationBottomSheetContentLambda1 = ComposableLambdaKt.composableLambdaInstance(745693191, false, ComposableSingletons$ConfirmationBottomSheetContentKt$lambda_1$1.INSTANCE);
}
