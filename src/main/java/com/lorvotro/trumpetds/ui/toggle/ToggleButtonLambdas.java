/*
 * Holds four Compose lambdas, each built once during static initialization, that forward the
 * composer and change flags unchanged to a separate composable function and then return Unit.
 */
package com.lorvotro.trumpetds.ui.toggle;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ToggleButtonLambdas {

    /**
     * The integer is the key the Compose runtime uses to identify this lambda, and false is passed
     * as its tracked flag; changing the key changes the lambda's identity.
     */
    public static final ComposableLambda toggleLambda1 = ComposableLambdaKt.composableLambdaInstance(1771141340, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ToggleButtonLambda1Kt.ToggleButtonLambda1(composer, changed);
        // Returning Unit.INSTANCE satisfies the Function2 return type, since the composable itself
        // returns nothing.
        return Unit.INSTANCE;
    });
    public static final ComposableLambda toggleLambda2 = ComposableLambdaKt.composableLambdaInstance(1331622843, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ToggleButtonLambda2Kt.ToggleButtonLambda2(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda toggleLambda3 = ComposableLambdaKt.composableLambdaInstance(87142690, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ToggleButtonLambda3Kt.ToggleButtonLambda3(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * Same forwarding shape as the others, with its own distinct key.
     */
    public static final ComposableLambda toggleLambda4 = ComposableLambdaKt.composableLambdaInstance(667272245, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ToggleButtonLambda4Kt.ToggleButtonLambda4(composer, changed);
        return Unit.INSTANCE;
    });
}
