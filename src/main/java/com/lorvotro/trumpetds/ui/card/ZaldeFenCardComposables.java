package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Twenty-six lambdas shared by every caller. Each one is created once when the class loads, never
 * per use.
 */
public abstract class ZaldeFenCardComposables {
    /**
     * Each field wraps the INSTANCE of the lambda_N block with the same number as its suffix.
     * Renaming a field must keep that pairing.
     */
    public static final ComposableLambda zaldeFenCardLambda1 = ComposableLambdaKt.composableLambdaInstance(2109851953, false, ComposableSingletons$ZaldeFenCardKt$lambda_1$1.INSTANCE);
    /**
     * Fields are listed in text order, so 10 through 19 come before 2, and 20 through 26 before 3.
     * No initializer reads another field, so this order has no effect at class load.
     */
    public static final ComposableLambda zaldeFenCardLambda10 = ComposableLambdaKt.composableLambdaInstance(1153868840, false, ComposableSingletons$ZaldeFenCardKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda11 = ComposableLambdaKt.composableLambdaInstance(-1887677582, false, ComposableSingletons$ZaldeFenCardKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda12 = ComposableLambdaKt.composableLambdaInstance(-58682542, false, ComposableSingletons$ZaldeFenCardKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda13 = ComposableLambdaKt.composableLambdaInstance(-1373817657, false, ComposableSingletons$ZaldeFenCardKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda14 = ComposableLambdaKt.composableLambdaInstance(1137106087, false, ComposableSingletons$ZaldeFenCardKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda15 = ComposableLambdaKt.composableLambdaInstance(-1060127631, false, ComposableSingletons$ZaldeFenCardKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda16 = ComposableLambdaKt.composableLambdaInstance(-1750961071, false, ComposableSingletons$ZaldeFenCardKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda17 = ComposableLambdaKt.composableLambdaInstance(1332067880, false, ComposableSingletons$ZaldeFenCardKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda18 = ComposableLambdaKt.composableLambdaInstance(-1940290040, false, ComposableSingletons$ZaldeFenCardKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda19 = ComposableLambdaKt.composableLambdaInstance(235056466, false, ComposableSingletons$ZaldeFenCardKt$lambda_19$1.INSTANCE);
    /**
     * Lambda2 follows Lambda19 only because of text sorting. A new field can go anywhere without
     * changing behaviour.
     */
    public static final ComposableLambda zaldeFenCardLambda2 = ComposableLambdaKt.composableLambdaInstance(-1832225455, false, ComposableSingletons$ZaldeFenCardKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda20 = ComposableLambdaKt.composableLambdaInstance(-1710258894, false, ComposableSingletons$ZaldeFenCardKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda21 = ComposableLambdaKt.composableLambdaInstance(-1782283352, false, ComposableSingletons$ZaldeFenCardKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda22 = ComposableLambdaKt.composableLambdaInstance(728640392, false, ComposableSingletons$ZaldeFenCardKt$lambda_22$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda23 = ComposableLambdaKt.composableLambdaInstance(-729632046, false, ComposableSingletons$ZaldeFenCardKt$lambda_23$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda24 = ComposableLambdaKt.composableLambdaInstance(-1420465486, false, ComposableSingletons$ZaldeFenCardKt$lambda_24$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda25 = ComposableLambdaKt.composableLambdaInstance(577077613, false, ComposableSingletons$ZaldeFenCardKt$lambda_25$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda26 = ComposableLambdaKt.composableLambdaInstance(-1206965939, false, ComposableSingletons$ZaldeFenCardKt$lambda_26$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda3 = ComposableLambdaKt.composableLambdaInstance(1400055698, false, ComposableSingletons$ZaldeFenCardKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda4 = ComposableLambdaKt.composableLambdaInstance(-1258792014, false, ComposableSingletons$ZaldeFenCardKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda5 = ComposableLambdaKt.composableLambdaInstance(1239419867, false, ComposableSingletons$ZaldeFenCardKt$lambda_5$1.INSTANCE);
    /**
     * False marks every lambda here as untracked. Each wraps one shared INSTANCE object.
     */
    public static final ComposableLambda zaldeFenCardLambda6 = ComposableLambdaKt.composableLambdaInstance(343255035, false, ComposableSingletons$ZaldeFenCardKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda7 = ComposableLambdaKt.composableLambdaInstance(285823420, false, ComposableSingletons$ZaldeFenCardKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda8 = ComposableLambdaKt.composableLambdaInstance(110589404, false, ComposableSingletons$ZaldeFenCardKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda zaldeFenCardLambda9 = ComposableLambdaKt.composableLambdaInstance(1927771208, false, ComposableSingletons$ZaldeFenCardKt$lambda_9$1.INSTANCE);
}
