package com.lorvotro.postlisting.presentation.post_ad;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * PostAdPage's default top bar under the name the compiler gave it (PostAdPageComposables wraps INSTANCE in a
 * ComposableLambda): the page's only composable lambda that captures nothing, { _, _, _ -> }; it draws nothing.
 */
final class ComposableSingletons$PostAdPageKt$lambda_1$1 {
    static final Function5<String, Function3<RowScope, Composer, Integer, Unit>, Function2<Composer, Integer, Unit>, Composer, Integer, Unit> INSTANCE =
        (title, actions, navigationIcon, composer, changed) -> Unit.INSTANCE;
}
