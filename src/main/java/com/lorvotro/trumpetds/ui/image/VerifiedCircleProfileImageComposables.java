/*
 * Wraps the verified circle profile image sample in one static ComposableLambda, made when the
 * class initializes and shared by all readers.
 */
package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the verified circle profile image. */
public abstract class VerifiedCircleProfileImageComposables {
    
    public static final ComposableLambda VerifiedCircleProfileImageContent = ComposableLambdaKt.composableLambdaInstance(-2055078759, false,
            VerifiedCircleProfileImageLambda1Kt.getVerifiedCircleProfileImageLambda1());
    
    /**
     * Being abstract, the class is never instantiated directly; it only carries the static field.
     */
    public VerifiedCircleProfileImageComposables() {
        super();
    }
}
