/*
 * Holds one untracked Compose lambda, built at class load, that forwards the composer and changed
 * flags to the LinkButtonLambda1 singleton.
 */
package com.lorvotro.trumpetds.ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class LinkButtonComposables {
    public static final ComposableLambda linkButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(1450815596, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        LinkButtonLambda1.INSTANCE.invoke(composer, changed);
        // Returns Unit because the Function2 is typed that way.
        return Unit.INSTANCE;
    });
}
