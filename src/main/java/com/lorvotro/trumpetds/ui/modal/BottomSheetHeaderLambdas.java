package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two shared composable lambdas for the bottom sheet header, each created once when the class
 * loads.
 */
public abstract class BottomSheetHeaderLambdas {
    public static final ComposableLambda bottomSheetHeaderLambda1 = ComposableLambdaKt.composableLambdaInstance(-2111773695, false, ComposableSingletons$BottomSheetHeaderKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda bottomSheetHeaderLambda2 = ComposableLambdaKt.composableLambdaInstance(2075871265, false, ComposableSingletons$BottomSheetHeaderKt$lambda_2$1.INSTANCE);
}
