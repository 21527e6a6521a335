package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The single shared composable lambda for the notification permission sheet content, created at
 * class load.
 */
public abstract class NotificationPermissionSheetContentLambdas {
    public static final ComposableLambda notificationPermissionSheetContentLambda1 = ComposableLambdaKt.composableLambdaInstance(678728391, false, ComposableSingletons$NotificationPermissionSheetContentKt$lambda_1$1.INSTANCE);
}
