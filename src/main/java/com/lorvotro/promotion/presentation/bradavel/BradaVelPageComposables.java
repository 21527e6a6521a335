/*
 * Holds six Compose lambda singletons, each created once at class load by wrapping a
 * ComposableSingletons$BradaVelPageKt lambda instance under a fixed int key.
 */
package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BradaVelPageComposables {
    /**
     * The first argument is the Compose key for this lambda group, and false marks the lambda
     * untracked. A key must stay paired with its body, because changing it makes Compose treat the
     * lambda as a new group.
     */
    public static final ComposableLambda bradaVelPageLambda1 = ComposableLambdaKt.composableLambdaInstance(-1231692970, false, ComposableSingletons$BradaVelPageKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda bradaVelPageLambda2 = ComposableLambdaKt.composableLambdaInstance(1744304488, false, ComposableSingletons$BradaVelPageKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda bradaVelPageLambda3 = ComposableLambdaKt.composableLambdaInstance(1108707832, false, ComposableSingletons$BradaVelPageKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda bradaVelPageLambda4 = ComposableLambdaKt.composableLambdaInstance(-595450568, false, ComposableSingletons$BradaVelPageKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda bradaVelPageLambda5 = ComposableLambdaKt.composableLambdaInstance(-1590532722, false, ComposableSingletons$BradaVelPageKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda bradaVelPageLambda6 = ComposableLambdaKt.composableLambdaInstance(-1319149362, false, ComposableSingletons$BradaVelPageKt$lambda_6$1.INSTANCE);
}
