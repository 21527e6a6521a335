package com.lorvotro.trumpetds.ui.snackbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared instance per snack bar composable lambda, so each is created once when the
 * class loads and then reused.
 */
public abstract class SnackBarComposableLambdas {
    /**
     * The int is the key Compose uses to identify each lambda, so keep the fourteen keys distinct
     * and unchanged. Each instance wraps the singleton INSTANCE of the lambda class with the
     * matching number.
     */
    public static final ComposableLambda snackBarLambda1 = ComposableLambdaKt.composableLambdaInstance(542605177, false, ComposableSingletons$SnackBarKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda snackBarLambda2 = ComposableLambdaKt.composableLambdaInstance(-2035307847, false, ComposableSingletons$SnackBarKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda snackBarLambda3 = ComposableLambdaKt.composableLambdaInstance(1507053385, false, ComposableSingletons$SnackBarKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda snackBarLambda4 = ComposableLambdaKt.composableLambdaInstance(-19379191, false, ComposableSingletons$SnackBarKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda snackBarLambda5 = ComposableLambdaKt.composableLambdaInstance(-1945457335, false, ComposableSingletons$SnackBarKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda snackBarLambda6 = ComposableLambdaKt.composableLambdaInstance(778956669, false, ComposableSingletons$SnackBarKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda snackBarLambda7 = ComposableLambdaKt.composableLambdaInstance(704187069, false, ComposableSingletons$SnackBarKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda snackBarLambda8 = ComposableLambdaKt.composableLambdaInstance(1080143965, false, ComposableSingletons$SnackBarKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda snackBarLambda9 = ComposableLambdaKt.composableLambdaInstance(-1741465687, false, ComposableSingletons$SnackBarKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda snackBarLambda10 = ComposableLambdaKt.composableLambdaInstance(1027069033, false, ComposableSingletons$SnackBarKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda snackBarLambda11 = ComposableLambdaKt.composableLambdaInstance(1357988113, false, ComposableSingletons$SnackBarKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda snackBarLambda12 = ComposableLambdaKt.composableLambdaInstance(1061309905, false, ComposableSingletons$SnackBarKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda snackBarLambda13 = ComposableLambdaKt.composableLambdaInstance(93068005, false, ComposableSingletons$SnackBarKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda snackBarLambda14 = ComposableLambdaKt.composableLambdaInstance(1782142885, false, ComposableSingletons$SnackBarKt$lambda_14$1.INSTANCE);
}
