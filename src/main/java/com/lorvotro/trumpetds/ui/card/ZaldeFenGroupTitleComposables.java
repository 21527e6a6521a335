package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Twelve lambdas, each created once at class load and shared by every caller.
 */
public abstract class ZaldeFenGroupTitleComposables {
    /**
     * Each field wraps the INSTANCE of the lambda_N block numbered like its suffix. Renaming must
     * keep the pairing.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda1 = ComposableLambdaKt.composableLambdaInstance(2109602796, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_1$1.INSTANCE);
    /**
     * Text ordering puts 10 through 12 before 2. The initializers are independent, so the order
     * has no effect.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda10 = ComposableLambdaKt.composableLambdaInstance(1263101283, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda11 = ComposableLambdaKt.composableLambdaInstance(-75069901, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda12 = ComposableLambdaKt.composableLambdaInstance(1120863763, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda2 = ComposableLambdaKt.composableLambdaInstance(1418769356, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda3 = ComposableLambdaKt.composableLambdaInstance(1892771481, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda4 = ComposableLambdaKt.composableLambdaInstance(1717537465, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda5 = ComposableLambdaKt.composableLambdaInstance(-781347959, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda6 = ComposableLambdaKt.composableLambdaInstance(-911146135, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda7 = ComposableLambdaKt.composableLambdaInstance(-1093270250, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda8 = ComposableLambdaKt.composableLambdaInstance(-70660874, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda zaldeFenGroupTitleLambda9 = ComposableLambdaKt.composableLambdaInstance(-810921661, false, ComposableSingletons$ZaldeFenGroupTitleKt$lambda_9$1.INSTANCE);
}
