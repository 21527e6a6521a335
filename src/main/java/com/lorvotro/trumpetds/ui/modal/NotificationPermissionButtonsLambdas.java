package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the notification permission buttons. Both are built once when the
 * class loads, with tracking off.
 */
public abstract class NotificationPermissionButtonsLambdas {
    public static final ComposableLambda notificationPermissionButtonsLambda1 = ComposableLambdaKt.composableLambdaInstance(-10116603, false, ComposableSingletons$NotificationPermissionButtonsKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda notificationPermissionButtonsLambda2 = ComposableLambdaKt.composableLambdaInstance(-2092333067, false, ComposableSingletons$NotificationPermissionButtonsKt$lambda_2$1.INSTANCE);
}
