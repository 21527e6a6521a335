package com.lorvotro.postlisting.presentation.location;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Six composable lambdas built once at class load and shared, so callers reuse one instance each.
 */
public abstract class LocationPickPageLambdas {

    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;

    static {
        // Each wraps the same-numbered singleton body with tracked set to false; every final field
        // must be assigned here.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1975837725, false, ComposableSingletons$LocationPickPageKt$lambda_1$1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1560951402, false, ComposableSingletons$LocationPickPageKt$lambda_2$1.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1050959988, false, ComposableSingletons$LocationPickPageKt$lambda_3$1.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(231059540, false, ComposableSingletons$LocationPickPageKt$lambda_4$1.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1863606646, false, ComposableSingletons$LocationPickPageKt$lambda_5$1.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1294073450, false, ComposableSingletons$LocationPickPageKt$lambda_6$1.INSTANCE);
    }
}
