/*
 * Holds four shared composable lambdas. The first takes a RowScope receiver, and the other three
 * take only a composer and change mask. Each wraps a numbered OptionsBottomSheetLambda singleton,
 * forwards its arguments unchanged and returns Unit. All four are built once when the class
 * initializes.
 */
package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

public abstract class OptionsBottomSheetLambdas {
    /**
     * Needs a RowScope receiver, so it can be placed only where Row content is expected. The scope
     * is passed straight to the delegate.
     */
    public static final ComposableLambda optionsBottomSheetLambda1 = ComposableLambdaKt.composableLambdaInstance(48682455, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        OptionsBottomSheetLambda1.INSTANCE.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * The three remaining fields share this two-argument shape and differ only in their key and
     * the singleton they call.
     */
    public static final ComposableLambda optionsBottomSheetLambda2 = ComposableLambdaKt.composableLambdaInstance(-660384383, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OptionsBottomSheetLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda optionsBottomSheetLambda3 = ComposableLambdaKt.composableLambdaInstance(517112775, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OptionsBottomSheetLambda3.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda optionsBottomSheetLambda4 = ComposableLambdaKt.composableLambdaInstance(459562983, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OptionsBottomSheetLambda4.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
