/*
 * Holds four composable lambdas as static singletons, each wrapping a call to the matching
 * LoadingDotsLambdaNKt function and passing the composer and change flags through untouched. Each
 * is built once when the class initializes, so every caller gets the same instance.
 */
package com.lorvotro.trumpetds.ui.loading;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class LoadingDotsLambdas {
    /**
     * The first argument is the key Compose gives this lambda's group, and each field here uses a
     * different one. The false argument creates the lambda untracked.
     */
    public static final ComposableLambda loadingDotsLambda1 = ComposableLambdaKt.composableLambdaInstance(-13375738, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        LoadingDotsLambda1Kt.LoadingDotsLambda1(composer, changed);
        // Returning Unit satisfies Function2's declared return type.
        return Unit.INSTANCE;
    });
    public static final ComposableLambda loadingDotsLambda2 = ComposableLambdaKt.composableLambdaInstance(1675699142, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        LoadingDotsLambda2Kt.LoadingDotsLambda2(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda loadingDotsLambda3 = ComposableLambdaKt.composableLambdaInstance(-340634980, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        LoadingDotsLambda3Kt.LoadingDotsLambda3(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda loadingDotsLambda4 = ComposableLambdaKt.composableLambdaInstance(-1980551332, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        LoadingDotsLambda4Kt.LoadingDotsLambda4(composer, changed);
        return Unit.INSTANCE;
    });
}
