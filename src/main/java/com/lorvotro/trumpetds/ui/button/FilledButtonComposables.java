package com.lorvotro.trumpetds.ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Eight lambdas, each created once at class load and then reused by every caller.
 */
public abstract class FilledButtonComposables {
    /**
     * False leaves each lambda untracked. A field wraps the INSTANCE of the lambda_N block whose
     * number matches its own suffix.
     */
    public static final ComposableLambda filledButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(384608988, false, ComposableSingletons$FilledButtonKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda filledButtonLambda2 = ComposableLambdaKt.composableLambdaInstance(-29403779, false, ComposableSingletons$FilledButtonKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda filledButtonLambda3 = ComposableLambdaKt.composableLambdaInstance(1114994621, false, ComposableSingletons$FilledButtonKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda filledButtonLambda4 = ComposableLambdaKt.composableLambdaInstance(-1404924546, false, ComposableSingletons$FilledButtonKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda filledButtonLambda5 = ComposableLambdaKt.composableLambdaInstance(-1067149206, false, ComposableSingletons$FilledButtonKt$lambda_5$1.INSTANCE);
    /**
     * Initializers are independent, so reordering these fields changes nothing.
     */
    public static final ComposableLambda filledButtonLambda6 = ComposableLambdaKt.composableLambdaInstance(-1957646037, false, ComposableSingletons$FilledButtonKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda filledButtonLambda7 = ComposableLambdaKt.composableLambdaInstance(-488080074, false, ComposableSingletons$FilledButtonKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda filledButtonLambda8 = ComposableLambdaKt.composableLambdaInstance(1835616480, false, ComposableSingletons$FilledButtonKt$lambda_8$1.INSTANCE);
}
