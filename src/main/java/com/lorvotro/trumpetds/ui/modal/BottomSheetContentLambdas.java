package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the bottom sheet content. All three are created once when the
 * class loads, with tracking off.
 */
public abstract class BottomSheetContentLambdas {
    public static final ComposableLambda bottomSheetContentLambda1 = ComposableLambdaKt.composableLambdaInstance(1044558067, false, ComposableSingletons$BottomSheetContentKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda bottomSheetContentLambda2 = ComposableLambdaKt.composableLambdaInstance(-1773899033, false, ComposableSingletons$BottomSheetContentKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda bottomSheetContentLambda3 = ComposableLambdaKt.composableLambdaInstance(-1831448825, false, ComposableSingletons$BottomSheetContentKt$lambda_3$1.INSTANCE);
}
