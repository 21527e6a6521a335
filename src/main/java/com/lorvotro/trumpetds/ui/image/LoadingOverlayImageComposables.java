/*
 * Keeps a single ComposableLambda for the loading overlay image; every read of the static field
 * yields the same object.
 */
package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the loading overlay image. */
public abstract class LoadingOverlayImageComposables {
    
    /**
     * The getter runs once at class initialization; its result becomes the block directly.
     */
    public static final ComposableLambda LoadingOverlayImageContent = ComposableLambdaKt.composableLambdaInstance(1791706851, false,
            LoadingOverlayImageLambda1Kt.getLoadingOverlayImageLambda1());
    
    public LoadingOverlayImageComposables() {
        super();
    }
}
