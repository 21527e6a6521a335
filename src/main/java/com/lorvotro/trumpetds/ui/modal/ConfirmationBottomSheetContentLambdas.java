/*
 * Holds a single composable lambda, created once with its own key. It forwards the composer and
 * change flags to ConfirmationBottomSheetContentLambda1's singleton and then returns Unit.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ConfirmationBottomSheetContentLambdas {
    public static final ComposableLambda confirmationBottomSheetContentLambda1 = ComposableLambdaKt.composableLambdaInstance(745693191, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ConfirmationBottomSheetContentLambda1.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
