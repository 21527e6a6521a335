package com.lorvotro.postlisting.presentation.location;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * The page's default top bar under the name the compiler gave it (LocationPickPageLambdas wraps INSTANCE in a
 * ComposableLambda): LocationPickPageLambda1, which draws nothing.
 */
final class ComposableSingletons$LocationPickPageKt$lambda_1$1 {
    static final Function5<String, Function3<RowScope, Composer, Integer, Unit>, Function2<Composer, Integer, Unit>, Composer, Integer, Unit> INSTANCE =
        (text, icon, label, composer, changed) -> {
            LocationPickPageLambda1Kt.LocationPickPageLambda1(text, icon, label, composer, changed);
            return Unit.INSTANCE;
        };
}
