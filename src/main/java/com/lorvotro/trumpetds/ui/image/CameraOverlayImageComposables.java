/*
 * One shared ComposableLambda for the camera overlay image, created when the class first
 * initializes and returned unchanged on each read.
 */
package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the camera overlay image. */
public abstract class CameraOverlayImageComposables {
    
    public static final ComposableLambda CameraOverlayImageContent = ComposableLambdaKt.composableLambdaInstance(1238864857, false,
            CameraOverlayImageLambda1Kt.getCameraOverlayImageLambda1());
    
    /**
     * The class is abstract with no instance state, so this runs only from a subclass.
     */
    public CameraOverlayImageComposables() {
        super();
    }
}
