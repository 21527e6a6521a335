/*
 * Holds the verified square image sample as one static ComposableLambda, built on first class
 * initialization and shared thereafter.
 */
package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the verified square image. */
public abstract class VerifiedSquareImageComposables {
    
    /**
     * Passes false as the tracked flag and the getter's object straight through as the block.
     */
    public static final ComposableLambda VerifiedSquareImageContent = ComposableLambdaKt.composableLambdaInstance(-1806001979, false,
            VerifiedSquareImageLambda1Kt.getVerifiedSquareImageLambda1());
    
    public VerifiedSquareImageComposables() {
        super();
    }
}
