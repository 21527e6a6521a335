/*
 * Holds three composable lambdas as shared static instances. Each forwards the composer and change
 * mask to the INSTANCE singleton of the same-numbered BottomSheetContentLambda class. The keys
 * differ per field, so Compose can tell their groups apart.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BottomSheetContentLambdas {
    /**
     * The changed bitmask is passed on unmodified, so the wrapped content sees the same skip
     * information the caller computed.
     */
    public static final ComposableLambda bottomSheetContentLambda1 = ComposableLambdaKt.composableLambdaInstance(1044558067, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        BottomSheetContentLambda1.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda bottomSheetContentLambda2 = ComposableLambdaKt.composableLambdaInstance(-1773899033, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        BottomSheetContentLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda bottomSheetContentLambda3 = ComposableLambdaKt.composableLambdaInstance(-1831448825, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        BottomSheetContentLambda3.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
