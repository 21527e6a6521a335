package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the confirmation bottom sheet. Each is built once when the class
 * loads.
 */
public abstract class ConfirmationBottomSheetLambdas {
    public static final ComposableLambda confirmationBottomSheetLambda1 = ComposableLambdaKt.composableLambdaInstance(-536908459, false, ComposableSingletons$ConfirmationBottomSheetKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda confirmationBottomSheetLambda2 = ComposableLambdaKt.composableLambdaInstance(-40322235, false, ComposableSingletons$ConfirmationBottomSheetKt$lambda_2$1.INSTANCE);
}
