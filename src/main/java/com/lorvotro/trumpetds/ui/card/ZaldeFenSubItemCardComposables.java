package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Twenty-four lambdas shared by every caller, each created once when the class loads rather than
 * per use.
 */
public abstract class ZaldeFenSubItemCardComposables {
    /**
     * Each field wraps the INSTANCE of the lambda_N block with the same number as its suffix.
     * Renaming a field must keep that pairing.
     */
    public static final ComposableLambda zaldeFenSubItemLambda1 = ComposableLambdaKt.composableLambdaInstance(-32580940, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_1$1.INSTANCE);
    /**
     * Fields follow text order, so 10 through 19 come before 2, and 20 through 24 before 3. No
     * initializer reads another field, so this order has no effect at class load.
     */
    public static final ComposableLambda zaldeFenSubItemLambda10 = ComposableLambdaKt.composableLambdaInstance(-286988935, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda11 = ComposableLambdaKt.composableLambdaInstance(514310191, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda12 = ComposableLambdaKt.composableLambdaInstance(384512015, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda13 = ComposableLambdaKt.composableLambdaInstance(477966055, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda14 = ComposableLambdaKt.composableLambdaInstance(780079879, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda15 = ComposableLambdaKt.composableLambdaInstance(-1018883459, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda16 = ComposableLambdaKt.composableLambdaInstance(2071455389, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda17 = ComposableLambdaKt.composableLambdaInstance(314298931, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda18 = ComposableLambdaKt.composableLambdaInstance(-822988269, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda19 = ComposableLambdaKt.composableLambdaInstance(1739141065, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_19$1.INSTANCE);
    /**
     * Lambda2 follows Lambda19 only because of text sorting. A new field can go anywhere without
     * changing behaviour.
     */
    public static final ComposableLambda zaldeFenSubItemLambda2 = ComposableLambdaKt.composableLambdaInstance(1796414100, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda20 = ComposableLambdaKt.composableLambdaInstance(1609342889, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda21 = ComposableLambdaKt.composableLambdaInstance(-1349539209, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda22 = ComposableLambdaKt.composableLambdaInstance(1186443863, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_22$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda23 = ComposableLambdaKt.composableLambdaInstance(1250903565, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_23$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda24 = ComposableLambdaKt.composableLambdaInstance(2091933165, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_24$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda3 = ComposableLambdaKt.composableLambdaInstance(-380497974, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda4 = ComposableLambdaKt.composableLambdaInstance(-1200398422, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda5 = ComposableLambdaKt.composableLambdaInstance(1579851884, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_5$1.INSTANCE);
    /**
     * False marks every lambda here as untracked. Each wraps one shared INSTANCE object.
     */
    public static final ComposableLambda zaldeFenSubItemLambda6 = ComposableLambdaKt.composableLambdaInstance(232957068, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda7 = ComposableLambdaKt.composableLambdaInstance(-1507575422, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda8 = ComposableLambdaKt.composableLambdaInstance(-201511518, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda zaldeFenSubItemLambda9 = ComposableLambdaKt.composableLambdaInstance(850298265, false, ComposableSingletons$ZaldeFenSubItemCardKt$lambda_9$1.INSTANCE);
}
