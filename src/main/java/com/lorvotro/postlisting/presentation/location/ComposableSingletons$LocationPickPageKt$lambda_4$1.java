package com.lorvotro.postlisting.presentation.location;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LocationPickPageLambda4 under the name the compiler gave it (LocationPickPageLambdas wraps INSTANCE in a
 * ComposableLambda): the first preview, lambda 3 inside TrumpetDSTheme.
 */
final class ComposableSingletons$LocationPickPageKt$lambda_4$1 {
    static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
        LocationPickPageLambda4Kt.LocationPickPageLambda4(composer, changed);
        return Unit.INSTANCE;
    };
}
