package com.lorvotro.trumpetds.ui.grid;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the app grid. */
public abstract class GridComposables {
    
    /**
     * Built once at class load and shared, so every recomposition gets the same instance.
     */
    public static final ComposableLambda AppGridContent = ComposableLambdaKt.composableLambdaInstance(1831150459, false,
            ComposableSingletons$AppGridKt$lambda_1$1.INSTANCE);
    
    public GridComposables() {
        super();
    }
}
