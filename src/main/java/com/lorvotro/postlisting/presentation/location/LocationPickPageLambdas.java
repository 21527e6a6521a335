package com.lorvotro.postlisting.presentation.location;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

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
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1975837725, false, DefaultTopBar.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1560951402, false, DefaultTopBarActions.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1050959988, false, PreviewContent.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(231059540, false, ThemedPreview.INSTANCE);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1863606646, false, SecondPreviewContent.INSTANCE);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1294073450, false, SecondThemedPreview.INSTANCE);
    }

    /**
     * The page's default top bar (LocationPickPageLambdas wraps INSTANCE in a
     * ComposableLambda): LocationPickPageLambda1, which draws nothing.
     */
    static final class DefaultTopBar {
        static final Function5<String, Function3<RowScope, Composer, Integer, Unit>, Function2<Composer, Integer, Unit>, Composer, Integer, Unit> INSTANCE =
            (text, icon, label, composer, changed) -> {
                LocationPickPageLambda1Kt.LocationPickPageLambda1(text, icon, label, composer, changed);
                return Unit.INSTANCE;
            };
    }

    /**
     * The top bar's empty actions row (LocationPickPageLambdas wraps INSTANCE in a
     * ComposableLambda): LocationPickPageLambda2, which adds nothing to the row.
     */
    static final class DefaultTopBarActions {
        static final Function3<RowScope, Composer, Integer, Unit> INSTANCE = (scope, composer, changed) -> {
            LocationPickPageLambda2Kt.LocationPickPageLambda2(scope, composer, changed);
            return Unit.INSTANCE;
        };
    }

    /**
     * LocationPickPageLambda3 (LocationPickPageLambdas wraps INSTANCE in a
     * ComposableLambda): the first preview's content, the picker with a default LocationState.
     */
    static final class PreviewContent {
        static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
            LocationPickPageLambda3Kt.LocationPickPageLambda3(composer, changed);
            return Unit.INSTANCE;
        };
    }

    /**
     * LocationPickPageLambda4 (LocationPickPageLambdas wraps INSTANCE in a
     * ComposableLambda): the first preview, lambda 3 inside TrumpetDSTheme.
     */
    static final class ThemedPreview {
        static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
            LocationPickPageLambda4Kt.LocationPickPageLambda4(composer, changed);
            return Unit.INSTANCE;
        };
    }

    /**
     * LocationPickPageLambda5 (LocationPickPageLambdas wraps INSTANCE in a
     * ComposableLambda): the second preview's content, the picker with a default LocationState.
     */
    static final class SecondPreviewContent {
        static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
            LocationPickPageLambda5Kt.LocationPickPageLambda5(composer, changed);
            return Unit.INSTANCE;
        };
    }

    /**
     * LocationPickPageLambda6 (LocationPickPageLambdas wraps INSTANCE in a
     * ComposableLambda): the second preview, lambda 5 inside TrumpetDSTheme.
     */
    static final class SecondThemedPreview {
        static final Function2<Composer, Integer, Unit> INSTANCE = (composer, changed) -> {
            LocationPickPageLambda6Kt.LocationPickPageLambda6(composer, changed);
            return Unit.INSTANCE;
        };
    }
}
