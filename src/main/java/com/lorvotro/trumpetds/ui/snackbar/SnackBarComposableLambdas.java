/*
 * Holds fourteen Compose lambda singletons for the snackbar UI, each built once when the class is
 * loaded, by ComposableLambdaKt.composableLambdaInstance from a fixed int key, a false flag and a
 * Kotlin function object. Each wrapper only forwards its arguments to the matching
 * SnackBarLambdaN.INSTANCE and returns Unit. The drawing work therefore lives in those singletons,
 * and this class only gives them stable instances that callers can share. Twelve wrappers take a
 * Composer and the changed int, while numbers 5 and 8 also take a RowScope first.
 */
package com.lorvotro.trumpetds.ui.snackbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

/**
 * Abstract and made only of static final fields, so it is never instantiated. The JVM runs all
 * fourteen initializers in source order on first access to any field, and every caller then reuses
 * the same objects.
 */
public abstract class SnackBarComposableLambdas {
    /**
     * The int is the key Compose uses to identify each lambda, so keep the fourteen keys distinct
     * and unchanged. Each instance wraps the SnackBarLambdaN object with the
     * matching number.
     */
    public static final ComposableLambda snackBarLambda1 = ComposableLambdaKt.composableLambdaInstance(542605177, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Passes the Composer and the changed int through untouched; the wrapper adds no state of
        // its own.
        SnackBarLambda1.INSTANCE.invoke(composer, changed);
        // Kotlin's Function2 declares a Unit result, so the Java lambda has to return the Unit
        // singleton.
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda2 = ComposableLambdaKt.composableLambdaInstance(-2035307847, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda3 = ComposableLambdaKt.composableLambdaInstance(1507053385, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda3.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda4 = ComposableLambdaKt.composableLambdaInstance(-19379191, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda4.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * Typed as Function3 with a RowScope first parameter, unlike its neighbours, so it fits a
     * content slot that runs inside a Row. Changing it to Function2 would change which slots it
     * can fill.
     */
    public static final ComposableLambda snackBarLambda5 = ComposableLambdaKt.composableLambdaInstance(-1945457335, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        SnackBarLambda5.INSTANCE.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda6 = ComposableLambdaKt.composableLambdaInstance(778956669, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda6.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda7 = ComposableLambdaKt.composableLambdaInstance(704187069, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda7.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * Second of the two RowScope lambdas; it forwards the scope as the first argument to
     * SnackBarLambda8.
     */
    public static final ComposableLambda snackBarLambda8 = ComposableLambdaKt.composableLambdaInstance(1080143965, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        SnackBarLambda8.INSTANCE.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda9 = ComposableLambdaKt.composableLambdaInstance(-1741465687, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda9.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda10 = ComposableLambdaKt.composableLambdaInstance(1027069033, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda10.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda11 = ComposableLambdaKt.composableLambdaInstance(1357988113, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda11.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda12 = ComposableLambdaKt.composableLambdaInstance(1061309905, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda12.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda13 = ComposableLambdaKt.composableLambdaInstance(93068005, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda13.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda snackBarLambda14 = ComposableLambdaKt.composableLambdaInstance(1782142885, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        SnackBarLambda14.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
