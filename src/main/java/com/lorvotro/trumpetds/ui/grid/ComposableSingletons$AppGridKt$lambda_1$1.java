package com.lorvotro.trumpetds.ui.grid;

/**
 * The grid preview's cell under the name the compiler gave it (GridComposables wraps INSTANCE in a
 * ComposableLambda); the content is written in AppGridPreviewItem.kt.
 */
final class ComposableSingletons$AppGridKt$lambda_1$1 {
    static final Object INSTANCE = AppGridPreviewItemKt.getAppGridPreviewItem();
}
