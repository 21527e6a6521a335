package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The one shared composable lambda for the selection button, created at class load.
 */
public abstract class SelectionButtonLambdas {
    public static final ComposableLambda selectionButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(1895721195, false, DisabledPreviewContent.INSTANCE);

    /**
     * The disabled selection button preview's content (its Lambdas class wraps INSTANCE in a
     * ComposableLambda); the content is written in RadioButtonSamples.kt.
     */
    static final class DisabledPreviewContent {
        static final Object INSTANCE = RadioButtonSamplesKt.getSelectionButtonDisabledSamples();
    }
}
