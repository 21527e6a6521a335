package com.lorvotro.trumpetds.ui.modal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas for an option item. Each is created once when the class loads.
 */
public abstract class OptionItemLambdas {
    public static final ComposableLambda optionItemLambda1 = ComposableLambdaKt.composableLambdaInstance(1855072647, false, ComposableSingletons$OptionItemKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda optionItemLambda2 = ComposableLambdaKt.composableLambdaInstance(-1650440793, false, ComposableSingletons$OptionItemKt$lambda_2$1.INSTANCE);
}
