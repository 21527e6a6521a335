package com.lorvotro.postlisting.presentation.location;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The top bar's empty actions row under the name the compiler gave it (LocationPickPageLambdas wraps INSTANCE in a
 * ComposableLambda): LocationPickPageLambda2, which adds nothing to the row.
 */
final class ComposableSingletons$LocationPickPageKt$lambda_2$1 {
    static final Function3<RowScope, Composer, Integer, Unit> INSTANCE = (scope, composer, changed) -> {
        LocationPickPageLambda2Kt.LocationPickPageLambda2(scope, composer, changed);
        return Unit.INSTANCE;
    };
}
