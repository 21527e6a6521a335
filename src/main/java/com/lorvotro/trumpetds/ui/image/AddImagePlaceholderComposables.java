/*
 * Publishes one ComposableLambda for the add image placeholder, built once at class initialization
 * and shared by every reader.
 */
package com.lorvotro.trumpetds.ui.image;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Singleton composable lambdas of the add image placeholder. */
public abstract class AddImagePlaceholderComposables {
    
    /**
     * The getter is called once here, and its object becomes the block unwrapped, with false as
     * the tracked flag.
     */
    public static final ComposableLambda AddImagePlaceholderContent = ComposableLambdaKt.composableLambdaInstance(1106765759, false,
            AddImagePlaceholderLambda1Kt.getAddImagePlaceholderLambda1());
    
    public AddImagePlaceholderComposables() {
        super();
    }
}
