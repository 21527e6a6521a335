/*
 * Holds one composable lambda, created once, that hands the composer and change mask to
 * ConfirmationButtonsLambda1's singleton and returns Unit.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ConfirmationButtonsLambdas {
    public static final ComposableLambda confirmationButtonsLambda1 = ComposableLambdaKt.composableLambdaInstance(-1682095957, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ConfirmationButtonsLambda1.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
