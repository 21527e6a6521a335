/*
 * Holds one composable lambda, built once at class initialization. It forwards the composer and
 * change mask to NotificationPermissionSheetContentLambda1's singleton, keeping the same instance
 * for every caller.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class NotificationPermissionSheetContentLambdas {
    public static final ComposableLambda notificationPermissionSheetContentLambda1 = ComposableLambdaKt.composableLambdaInstance(678728391, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        NotificationPermissionSheetContentLambda1.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
