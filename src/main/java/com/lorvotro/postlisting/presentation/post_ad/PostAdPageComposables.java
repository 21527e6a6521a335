package com.lorvotro.postlisting.presentation.post_ad;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public abstract class PostAdPageComposables {
    /**
     * Held once as a static, so every caller reuses one lambda instance instead of creating a new
     * one.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1816277827, false, DefaultTopBar.INSTANCE);

    /**
     * PostAdPage's default top bar (PostAdPageComposables wraps INSTANCE in a
     * ComposableLambda): the page's only composable lambda that captures nothing, { _, _, _ -> }; it draws nothing.
     */
    static final class DefaultTopBar {
        static final Function5<String, Function3<RowScope, Composer, Integer, Unit>, Function2<Composer, Integer, Unit>, Composer, Integer, Unit> INSTANCE =
            (title, actions, navigationIcon, composer, changed) -> Unit.INSTANCE;
    }
}
