package com.lorvotro.trumpetds.ui.radiobutton;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for the radio button. Both are created once when the class loads.
 */
public abstract class DSRadioButtonLambdas {
    public static final ComposableLambda dsRadioButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(1485468551, false, LightPreviewContent.INSTANCE);
    public static final ComposableLambda dsRadioButtonLambda2 = ComposableLambdaKt.composableLambdaInstance(1192094641, false, DarkPreviewContent.INSTANCE);

    /**
     * The light radio button preview's content (its Lambdas class wraps INSTANCE in a
     * ComposableLambda); the content is written in RadioButtonSamples.kt.
     */
    static final class LightPreviewContent {
        static final Object INSTANCE = RadioButtonSamplesKt.getDsRadioButtonSamples();
    }

    /**
     * The dark radio button preview's content (its Lambdas class wraps INSTANCE in a
     * ComposableLambda); the content is written in RadioButtonSamples.kt.
     */
    static final class DarkPreviewContent {
        static final Object INSTANCE = RadioButtonSamplesKt.getDsRadioButtonSamples();
    }
}
