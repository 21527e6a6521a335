/*
 * Holds two composable lambdas, each created once with its own key. Each delegates to the INSTANCE
 * of its numbered OptionItemLambda class.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class OptionItemLambdas {
    /**
     * The changed flags are passed through untouched, so any skipping the delegate does relies on
     * the caller's mask.
     */
    public static final ComposableLambda optionItemLambda1 = ComposableLambdaKt.composableLambdaInstance(1855072647, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OptionItemLambda1.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda optionItemLambda2 = ComposableLambdaKt.composableLambdaInstance(-1650440793, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OptionItemLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
