/*
 * Holds eight Compose lambda singletons created when the class loads. Each field wraps a Java
 * lambda that hands its composer and changed flags to the OutlinedButtonLambdaN singleton with the
 * same number, then returns Unit. Every caller gets one shared ComposableLambda per sample,
 * identified by its fixed int key.
 */
package com.lorvotro.trumpetds.ui.button;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Only static fields live here, and the class is abstract, so the fields are used through the
 * class name.
 */
public abstract class OutlinedButtonComposables {
    /**
     * False leaves each lambda untracked. A field wraps the OutlinedButtonLambdaN sample whose
     * number matches its own suffix.
     */
    public static final ComposableLambda outlinedButtonLambda1 = ComposableLambdaKt.composableLambdaInstance(-1573209960, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // The arguments pass through unchanged; what gets drawn is decided inside the called
        // singleton.
        OutlinedButtonLambda1.INSTANCE.invoke(composer, changed);
        // The Unit singleton satisfies the Function2<Composer, Integer, Unit> return type.
        return Unit.INSTANCE;
    });
    /**
     * Each field has its own key, and changing a key makes Compose see a different lambda group.
     */
    public static final ComposableLambda outlinedButtonLambda2 = ComposableLambdaKt.composableLambdaInstance(-1508867335, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda outlinedButtonLambda3 = ComposableLambdaKt.composableLambdaInstance(-175670659, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda3.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda outlinedButtonLambda4 = ComposableLambdaKt.composableLambdaInstance(641961950, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda4.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda outlinedButtonLambda5 = ComposableLambdaKt.composableLambdaInstance(-1335067478, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda5.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda outlinedButtonLambda6 = ComposableLambdaKt.composableLambdaInstance(-988932853, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda6.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda outlinedButtonLambda7 = ComposableLambdaKt.composableLambdaInstance(-624868234, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda7.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * This eighth and last wrapper is built the same way as the rest.
     */
    public static final ComposableLambda outlinedButtonLambda8 = ComposableLambdaKt.composableLambdaInstance(57953696, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OutlinedButtonLambda8.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
