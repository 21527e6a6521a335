package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the options bottom sheet. All four are created once when the class
 * loads and reused by every call. Tracking is off for each.
 */
public abstract class OptionsBottomSheetLambdas {
    public static final ComposableLambda optionsBottomSheetLambda1 = ComposableLambdaKt.composableLambdaInstance(48682455, false, ComposableSingletons$OptionsBottomSheetKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda optionsBottomSheetLambda2 = ComposableLambdaKt.composableLambdaInstance(-660384383, false, ComposableSingletons$OptionsBottomSheetKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda optionsBottomSheetLambda3 = ComposableLambdaKt.composableLambdaInstance(517112775, false, ComposableSingletons$OptionsBottomSheetKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda optionsBottomSheetLambda4 = ComposableLambdaKt.composableLambdaInstance(459562983, false, ComposableSingletons$OptionsBottomSheetKt$lambda_4$1.INSTANCE);
}
