/*
 * Supplies one ComposableLambda for the upload image placeholder, built at class initialization
 * from a block fetched once and shared afterwards.
 */
package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the upload image placeholder. */
public abstract class UploadImagePlaceholderComposables {
    
    /**
     * The getter's result is passed as is, so no cast or wrapper is involved.
     */
    public static final ComposableLambda UploadImagePlaceholderContent = ComposableLambdaKt.composableLambdaInstance(-857251527, false,
            UploadImagePlaceholderLambda1Kt.getUploadImagePlaceholderLambda1());
    
    public UploadImagePlaceholderComposables() {
        super();
    }
}
