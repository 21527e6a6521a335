package com.lorvotro.trumpetds.ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Eight lambdas, each created once at class load and then reused by every caller.
 */
public abstract class OutlinedButtonComposables {
    /**
     * False leaves each lambda untracked. A field wraps the INSTANCE of the lambda_N block whose
     * number matches its own suffix.
     */
    public static final ComposableLambda outlinedButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(-1573209960, false, ComposableSingletons$OutlinedButtonKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda outlinedButtonLambda2 = ComposableLambdaKt.composableLambdaInstance(-1508867335, false, ComposableSingletons$OutlinedButtonKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda outlinedButtonLambda3 = ComposableLambdaKt.composableLambdaInstance(-175670659, false, ComposableSingletons$OutlinedButtonKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda outlinedButtonLambda4 = ComposableLambdaKt.composableLambdaInstance(641961950, false, ComposableSingletons$OutlinedButtonKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda outlinedButtonLambda5 = ComposableLambdaKt.composableLambdaInstance(-1335067478, false, ComposableSingletons$OutlinedButtonKt$lambda_5$1.INSTANCE);
    /**
     * Initializers are independent, so reordering these fields changes nothing.
     */
    public static final ComposableLambda outlinedButtonLambda6 = ComposableLambdaKt.composableLambdaInstance(-988932853, false, ComposableSingletons$OutlinedButtonKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda outlinedButtonLambda7 = ComposableLambdaKt.composableLambdaInstance(-624868234, false, ComposableSingletons$OutlinedButtonKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda outlinedButtonLambda8 = ComposableLambdaKt.composableLambdaInstance(57953696, false, ComposableSingletons$OutlinedButtonKt$lambda_8$1.INSTANCE);
}
