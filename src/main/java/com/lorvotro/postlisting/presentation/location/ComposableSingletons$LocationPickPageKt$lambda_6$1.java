package com.lorvotro.postlisting.presentation.location;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LocationPickPageLambda6 under the name the compiler gave it (LocationPickPageLambdas wraps INSTANCE in a
 * ComposableLambda): the second preview, lambda 5 inside TrumpetDSTheme.
 */
final class ComposableSingletons$LocationPickPageKt$lambda_6$1 {
    static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
        LocationPickPageLambda6Kt.LocationPickPageLambda6(composer, changed);
        return Unit.INSTANCE;
    };
}
