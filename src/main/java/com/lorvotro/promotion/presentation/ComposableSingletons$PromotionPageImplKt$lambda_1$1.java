package com.lorvotro.promotion.presentation;

/**
 * The promotions page content under the name the compiler gave it (PromotionPageComposables wraps INSTANCE in a
 * ComposableLambda): PromotionPageImpl's content, the page drawn with the view-model factory it is given.
 */
final class ComposableSingletons$PromotionPageImplKt$lambda_1$1 {
    static final Object INSTANCE = new PromotionPageImpl().getContent();
}
