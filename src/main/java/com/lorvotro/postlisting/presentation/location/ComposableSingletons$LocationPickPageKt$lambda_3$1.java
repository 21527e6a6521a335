package com.lorvotro.postlisting.presentation.location;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LocationPickPageLambda3 under the name the compiler gave it (LocationPickPageLambdas wraps INSTANCE in a
 * ComposableLambda): the first preview's content, the picker with a default LocationState.
 */
final class ComposableSingletons$LocationPickPageKt$lambda_3$1 {
    static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
        LocationPickPageLambda3Kt.LocationPickPageLambda3(composer, changed);
        return Unit.INSTANCE;
    };
}
