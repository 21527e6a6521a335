package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the image card with overlay. */
public abstract class ImageCardWithOverlayComposables {
    
    /**
     * Each field wraps its own sample, numbered to match: Content1 with ImageCardWithOverlayLambda1, up to 4.
     * All four are built at class load and shared.
     */
    public static final ComposableLambda ImageCardWithOverlayContent1 = ComposableLambdaKt.composableLambdaInstance(1169189851, false,
            ImageCardWithOverlayLambda1Kt.getImageCardWithOverlayLambda1());
    
    public static final ComposableLambda ImageCardWithOverlayContent2 = ComposableLambdaKt.composableLambdaInstance(2039134393, false,
            ImageCardWithOverlayLambda2Kt.getImageCardWithOverlayLambda2());
    
    /**
     * Keys may be negative. Each must stay distinct from the others in this class.
     */
    public static final ComposableLambda ImageCardWithOverlayContent3 = ComposableLambdaKt.composableLambdaInstance(-1238728543, false,
            ImageCardWithOverlayLambda3Kt.getImageCardWithOverlayLambda3());
    
    public static final ComposableLambda ImageCardWithOverlayContent4 = ComposableLambdaKt.composableLambdaInstance(-250085273, false,
            ImageCardWithOverlayLambda4Kt.getImageCardWithOverlayLambda4());
    
    public ImageCardWithOverlayComposables() {
        super();
    }
}
