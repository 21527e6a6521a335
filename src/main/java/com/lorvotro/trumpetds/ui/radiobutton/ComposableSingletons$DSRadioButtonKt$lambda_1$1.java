package com.lorvotro.trumpetds.ui.radiobutton;

/**
 * The light radio button preview's content under the name the compiler gave it (its Lambdas class wraps INSTANCE in a
 * ComposableLambda); the content is written in RadioButtonSamples.kt.
 */
final class ComposableSingletons$DSRadioButtonKt$lambda_1$1 {
    static final Object INSTANCE = RadioButtonSamplesKt.getDsRadioButtonSamples();
}
