package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds composable lambdas that capture nothing. Each body is wrapped once, when the class loads,
 * and that one instance is shared by every caller instead of being rebuilt on each recomposition.
 * The class is abstract and has no instance members, so only its static fields are used.
 */
public abstract class PromotionCardLambdas {
    /**
     * The false argument marks the lambda as untracked. Its body is a fixed singleton, so nothing
     * can replace it later and force composition to be invalidated. To change what a field draws,
     * edit the singleton it refers to; the field itself only wraps it.
     */
    public static final ComposableLambda promotionCardLambda1 = ComposableLambdaKt.composableLambdaInstance(-13722199, false, ComposableSingletons$PromotionCardKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda2 = ComposableLambdaKt.composableLambdaInstance(777226697, false, ComposableSingletons$PromotionCardKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda3 = ComposableLambdaKt.composableLambdaInstance(23750246, false, ComposableSingletons$PromotionCardKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda4 = ComposableLambdaKt.composableLambdaInstance(1940516422, false, ComposableSingletons$PromotionCardKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda5 = ComposableLambdaKt.composableLambdaInstance(-2139454299, false, ComposableSingletons$PromotionCardKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda6 = ComposableLambdaKt.composableLambdaInstance(1445722309, false, ComposableSingletons$PromotionCardKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda7 = ComposableLambdaKt.composableLambdaInstance(1646729664, false, ComposableSingletons$PromotionCardKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda8 = ComposableLambdaKt.composableLambdaInstance(1118054816, false, ComposableSingletons$PromotionCardKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda9 = ComposableLambdaKt.composableLambdaInstance(-1219214765, false, ComposableSingletons$PromotionCardKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda10 = ComposableLambdaKt.composableLambdaInstance(-1276764557, false, ComposableSingletons$PromotionCardKt$lambda_10$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda11 = ComposableLambdaKt.composableLambdaInstance(819160208, false, ComposableSingletons$PromotionCardKt$lambda_11$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda12 = ComposableLambdaKt.composableLambdaInstance(-431227792, false, ComposableSingletons$PromotionCardKt$lambda_12$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda13 = ComposableLambdaKt.composableLambdaInstance(1377585999, false, ComposableSingletons$PromotionCardKt$lambda_13$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda14 = ComposableLambdaKt.composableLambdaInstance(1270263663, false, ComposableSingletons$PromotionCardKt$lambda_14$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda15 = ComposableLambdaKt.composableLambdaInstance(-1292707094, false, ComposableSingletons$PromotionCardKt$lambda_15$1.INSTANCE);

    public static final ComposableLambda promotionCardLambda16 = ComposableLambdaKt.composableLambdaInstance(-324732214, false, ComposableSingletons$PromotionCardKt$lambda_16$1.INSTANCE);
}
