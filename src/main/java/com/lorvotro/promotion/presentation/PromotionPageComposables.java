package com.lorvotro.promotion.presentation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PromotionPageComposables {
    /**
     * Built once at class load, so every caller shares this one lambda instead of creating one per
     * call.
     */
    public static final ComposableLambda promotionPageLambda1 = ComposableLambdaKt.composableLambdaInstance(-1065917590, false, PageContent.INSTANCE);

    /**
     * The promotions page content (PromotionPageComposables wraps INSTANCE in a
     * ComposableLambda): PromotionPageImpl's content, the page drawn with the view-model factory it is given.
     */
    static final class PageContent {
        static final Object INSTANCE = new PromotionPageImpl().getContent();
    }
}
