/*
 * Holds 24 untracked Compose lambda singletons for sub-item card samples, each built once at class
 * load under a fixed int key. Three shapes are mixed. Fields 1 and 10 to 19 wrap a Java lambda
 * that forwards to a ZaldeFenSubItemLambdaN singleton. Fields 2, 3 to 7 and 20 to 24 pass the
 * static invoke field of ZaldeFenSubItemLambdaN straight through. Fields 8 and 9 forward to
 * ZaldeFenSubItemCardLambdaN singletons instead. Each field's suffix matches the number of the
 * class it reaches.
 */
package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The class is abstract with static fields only, and its fields initialize in text order when the
 * class loads.
 */
public abstract class ZaldeFenSubItemCardComposables {
    /**
     * Each field wraps the sample lambda with the same number as its suffix.
     * Renaming a field must keep that pairing.
     */
    public static final ComposableLambda zaldeFenSubItemLambda1 = ComposableLambdaKt.composableLambdaInstance(-32580940, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Forwards the composer and changed flags unchanged to the singleton's invoke.
        ZaldeFenSubItemLambda1.INSTANCE.invoke(composer, changed);
        // Function2 is typed to return Unit, so the Unit singleton ends each forwarding lambda.
        return Unit.INSTANCE;
    });
    /**
     * Text sorting puts 10 through 19 after 1 and before 2, so look fields up by name.
     */
    public static final ComposableLambda zaldeFenSubItemLambda10 = ComposableLambdaKt.composableLambdaInstance(-286988935, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda10.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda11 = ComposableLambdaKt.composableLambdaInstance(514310191, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda11.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda12 = ComposableLambdaKt.composableLambdaInstance(384512015, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda12.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda13 = ComposableLambdaKt.composableLambdaInstance(477966055, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda13.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda14 = ComposableLambdaKt.composableLambdaInstance(780079879, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda14.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda15 = ComposableLambdaKt.composableLambdaInstance(-1018883459, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda15.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda16 = ComposableLambdaKt.composableLambdaInstance(2071455389, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda16.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda17 = ComposableLambdaKt.composableLambdaInstance(314298931, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda17.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda zaldeFenSubItemLambda18 = ComposableLambdaKt.composableLambdaInstance(-822988269, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda18.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * Field 19 is the last one that wraps a forwarding lambda over a ZaldeFenSubItemLambdaN
     * singleton.
     */
    public static final ComposableLambda zaldeFenSubItemLambda19 = ComposableLambdaKt.composableLambdaInstance(1739141065, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemLambda19.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * From here through 7, no wrapper is built: the static invoke field of ZaldeFenSubItemLambdaN
     * is read once at class load, and that object becomes the block itself, so the
     * ComposableLambda calls it directly.
     */
    public static final ComposableLambda zaldeFenSubItemLambda2 = ComposableLambdaKt.composableLambdaInstance(1796414100, false, ZaldeFenSubItemLambda2.invoke);
    /**
     * Fields 20 through 24 follow the same direct pattern as 2.
     */
    public static final ComposableLambda zaldeFenSubItemLambda20 = ComposableLambdaKt.composableLambdaInstance(1609342889, false, ZaldeFenSubItemLambda20.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda21 = ComposableLambdaKt.composableLambdaInstance(-1349539209, false, ZaldeFenSubItemLambda21.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda22 = ComposableLambdaKt.composableLambdaInstance(1186443863, false, ZaldeFenSubItemLambda22.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda23 = ComposableLambdaKt.composableLambdaInstance(1250903565, false, ZaldeFenSubItemLambda23.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda24 = ComposableLambdaKt.composableLambdaInstance(2091933165, false, ZaldeFenSubItemLambda24.invoke);
    /**
     * Fields 3 through 7 also pass invoke directly; they sit after 24 only because of text order.
     */
    public static final ComposableLambda zaldeFenSubItemLambda3 = ComposableLambdaKt.composableLambdaInstance(-380497974, false, ZaldeFenSubItemLambda3.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda4 = ComposableLambdaKt.composableLambdaInstance(-1200398422, false, ZaldeFenSubItemLambda4.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda5 = ComposableLambdaKt.composableLambdaInstance(1579851884, false, ZaldeFenSubItemLambda5.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda6 = ComposableLambdaKt.composableLambdaInstance(232957068, false, ZaldeFenSubItemLambda6.invoke);
    public static final ComposableLambda zaldeFenSubItemLambda7 = ComposableLambdaKt.composableLambdaInstance(-1507575422, false, ZaldeFenSubItemLambda7.invoke);
    /**
     * Forwarding wrappers resume here, but 8 and 9 target ZaldeFenSubItemCardLambdaN singletons,
     * whose class names carry Card, unlike the others.
     */
    public static final ComposableLambda zaldeFenSubItemLambda8 = ComposableLambdaKt.composableLambdaInstance(-201511518, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // The composer and changed flags go through unchanged, as in the other wrappers.
        ZaldeFenSubItemCardLambda8.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
    /**
     * This is the last field in text order and has the same forwarding shape as 8.
     */
    public static final ComposableLambda zaldeFenSubItemLambda9 = ComposableLambdaKt.composableLambdaInstance(850298265, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        ZaldeFenSubItemCardLambda9.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
