/*
 * Holds two shared composable lambdas of different shapes. The first takes a RowScope receiver
 * plus the composer and change mask; the second takes only the composer and mask. Both forward
 * their arguments unchanged to numbered singletons.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public abstract class ConfirmationBottomSheetLambdas {
    /**
     * The RowScope receiver is forwarded as is, so this lambda fits only a slot that supplies a
     * Row's scope.
     */
    public static final ComposableLambda confirmationBottomSheetLambda1 = ComposableLambdaKt.composableLambdaInstance(-536908459, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        ConfirmationBottomSheetLambda1.INSTANCE.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda confirmationBottomSheetLambda2 = ComposableLambdaKt.composableLambdaInstance(-40322235, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ConfirmationBottomSheetLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
