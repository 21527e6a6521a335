package com.lorvotro.promotion.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromotionPageComposables {
    /**
     * Built once at class load, so every caller shares this one lambda instead of creating one per
     * call.
     */
    public static final ComposableLambda promotionPageLambda1 = ComposableLambdaKt.composableLambdaInstance(-1065917590, false, ComposableSingletons$PromotionPageImplKt$lambda_1$1.INSTANCE);
}
