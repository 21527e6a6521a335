/*
 * Holds two shared composable lambdas of different shapes. The first receives a RowScope along
 * with the composer and change mask; the second receives only the composer and mask. Each forwards
 * its arguments unchanged to a numbered singleton and returns Unit.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public abstract class NotificationPermissionButtonsLambdas {
    /**
     * Passing the scope through lets the delegate use Row-only modifiers, so this lambda belongs
     * only in a slot that provides a RowScope.
     */
    public static final ComposableLambda notificationPermissionButtonsLambda1 = ComposableLambdaKt.composableLambdaInstance(-10116603, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        NotificationPermissionButtonsLambda1.INSTANCE.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda notificationPermissionButtonsLambda2 = ComposableLambdaKt.composableLambdaInstance(-2092333067, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        NotificationPermissionButtonsLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
