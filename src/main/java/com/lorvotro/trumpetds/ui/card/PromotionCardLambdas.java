/*
 * Holds sixteen shared composable blocks, each wrapping one singleton's invoke(Composer, Integer)
 * in a ComposableLambda that is built once when the class is loaded. Callers read a field and pass
 * it wherever Compose expects composable content. The runtime then invokes it with the active
 * Composer and change flags, and these flow straight into the singleton. Because every field is
 * static final, each caller receives the same instance on every composition.
 */
package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Declared abstract, so it cannot be instantiated directly; all use goes through its static
 * fields.
 */
public abstract class PromotionCardLambdas {
    /**
     * The first argument is the group key the Compose runtime uses to identify this block across
     * compositions, so each field passes a distinct one. Passing false turns off the scope
     * tracking that would let a later change of the block invalidate its callers.
     */
    public static final ComposableLambda promotionCardLambda1 = ComposableLambdaKt.composableLambdaInstance(-13722199, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // The changed bitmask from the caller is forwarded unchanged, so the delegate's own
        // skipping logic sees the same flags the runtime supplied.
        PromotionCardLambda1.INSTANCE.invoke(composer, changed);
        // A Function2 typed with Unit must return a value, so the Kotlin Unit singleton is
        // returned to satisfy the signature; the block has no other result.
        return Unit.INSTANCE;
    });

    /**
     * Same construction as the first field with its own key; only the delegate differs.
     */
    public static final ComposableLambda promotionCardLambda2 = ComposableLambdaKt.composableLambdaInstance(777226697, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda2.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    /**
     * From here through the ninth field the delegate is a PromotionCardSingleton class rather than
     * a PromotionCardLambda one, but the call shape is identical.
     */
    public static final ComposableLambda promotionCardLambda3 = ComposableLambdaKt.composableLambdaInstance(23750246, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton3.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda4 = ComposableLambdaKt.composableLambdaInstance(1940516422, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton4.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda5 = ComposableLambdaKt.composableLambdaInstance(-2139454299, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton5.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda6 = ComposableLambdaKt.composableLambdaInstance(1445722309, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton6.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda7 = ComposableLambdaKt.composableLambdaInstance(1646729664, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton7.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda8 = ComposableLambdaKt.composableLambdaInstance(1118054816, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton8.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda9 = ComposableLambdaKt.composableLambdaInstance(-1219214765, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardSingleton9.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    /**
     * Fields ten to sixteen return to PromotionCardLambda delegates, keeping the same key,
     * untracked flag and forwarding pattern.
     */
    public static final ComposableLambda promotionCardLambda10 = ComposableLambdaKt.composableLambdaInstance(-1276764557, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda10.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda11 = ComposableLambdaKt.composableLambdaInstance(819160208, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda11.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda12 = ComposableLambdaKt.composableLambdaInstance(-431227792, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda12.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda13 = ComposableLambdaKt.composableLambdaInstance(1377585999, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda13.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda14 = ComposableLambdaKt.composableLambdaInstance(1270263663, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda14.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    public static final ComposableLambda promotionCardLambda15 = ComposableLambdaKt.composableLambdaInstance(-1292707094, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda15.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });

    /**
     * Static fields initialize in declaration order when the class is first loaded, so this last
     * field is built after the fifteen before it.
     */
    public static final ComposableLambda promotionCardLambda16 = ComposableLambdaKt.composableLambdaInstance(-324732214, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        PromotionCardLambda16.INSTANCE.invoke(composer, changed);
        return Unit.INSTANCE;
    });
}
