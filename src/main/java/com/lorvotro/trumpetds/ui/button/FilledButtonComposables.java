/*
 * Holds eight Compose lambda singletons, each created once when the class loads. Every field wraps
 * a Java lambda that passes the composer and changed flags unchanged to the FilledButtonLambdaN
 * singleton and then returns Unit. All callers therefore share one ComposableLambda per sample,
 * each under its own fixed key.
 */
package com.lorvotro.trumpetds.ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The class is abstract and has only static members, so its fields are reached through the class
 * name, not through an instance.
 */
public abstract class FilledButtonComposables {
    /**
     * False leaves each lambda untracked. A field wraps the FilledButtonLambdaN sample whose
     * number matches its own suffix.
     */
    public static final ComposableLambda filledButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(384608988, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Both arguments are forwarded untouched, so the callee sees the same composer and changed
        // bitmask that Compose passed in.
        FilledButtonLambda1.INSTANCE.invoke(composer, changed);
        // Function2 is typed to return Unit, so the Unit singleton is returned after the forwarded
        // call.
        return Unit.INSTANCE;
    });
    /**
     * Each field has a different key, and editing one changes the group identity Compose gives
     * that lambda.
     */
    public static final ComposableLambda filledButtonLambda2 = ComposableLambdaKt.composableLambdaInstance(-29403779, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda filledButtonLambda3 = ComposableLambdaKt.composableLambdaInstance(1114994621, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda3.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda filledButtonLambda4 = ComposableLambdaKt.composableLambdaInstance(-1404924546, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda4.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda filledButtonLambda5 = ComposableLambdaKt.composableLambdaInstance(-1067149206, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda5.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda filledButtonLambda6 = ComposableLambdaKt.composableLambdaInstance(-1957646037, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda6.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda filledButtonLambda7 = ComposableLambdaKt.composableLambdaInstance(-488080074, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda7.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * This is the last of the eight and has the same forwarding shape as the others.
     */
    public static final ComposableLambda filledButtonLambda8 = ComposableLambdaKt.composableLambdaInstance(1835616480, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        FilledButtonLambda8.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
