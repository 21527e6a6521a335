package com.lorvotro.trumpetds.ui.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the app grid. */
public abstract class GridComposables {
    
    /**
     * Built once at class load and shared, so every recomposition gets the same instance.
     */
    public static final ComposableLambda AppGridContent = ComposableLambdaKt.composableLambdaInstance(1831150459, false,
            PreviewItem.INSTANCE);
    
    public GridComposables() {
        super();
    }

    /**
     * The grid preview's cell (GridComposables wraps INSTANCE in a
     * ComposableLambda); the content is written in AppGridPreviewItem.kt.
     */
    static final class PreviewItem {
        static final Object INSTANCE = AppGridPreviewItemKt.getAppGridPreviewItem();
    }
}
