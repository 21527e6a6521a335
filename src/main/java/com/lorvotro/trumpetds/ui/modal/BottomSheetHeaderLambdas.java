/*
 * Holds two composable lambdas built once at class load. Each delegates to the INSTANCE of its
 * numbered BottomSheetHeaderLambda class and returns Unit.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BottomSheetHeaderLambdas {
    /**
     * Because the field is static final, this reference stays identical across recompositions, so
     * Compose can treat a parameter holding it as unchanged.
     */
    public static final ComposableLambda bottomSheetHeaderLambda1 = ComposableLambdaKt.composableLambdaInstance(-2111773695, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        BottomSheetHeaderLambda1.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda bottomSheetHeaderLambda2 = ComposableLambdaKt.composableLambdaInstance(2075871265, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        BottomSheetHeaderLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
