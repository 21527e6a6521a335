/*
 * Holds 26 Compose lambda singletons for the card samples, each made once when the class loads.
 * Unlike the button holders, no forwarding wrapper is built here: each field hands
 * composableLambdaInstance the object returned by a static getter, along with a fixed int key and
 * false for tracking. Two getter families supply the blocks, and the number in each getter's class
 * and method name equals the field's suffix. Fields initialize in text order, so each getter runs
 * once, at class load, in that order.
 */
package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and made only of static fields, so it is used through the class name.
 */
public abstract class ZaldeFenCardComposables {
    /**
     * Each field wraps the sample lambda with the same number as its suffix.
     * Renaming a field must keep that pairing.
     */
    public static final ComposableLambda zaldeFenCardLambda1 = ComposableLambdaKt.composableLambdaInstance(2109851953, false, ZaldeFenCardLambda1Kt.getZaldeFenCardLambda1());
    /**
     * Suffixes sort as text, so 10 through 17 follow 1 and come before 2; find a field by name,
     * not by position.
     */
    public static final ComposableLambda zaldeFenCardLambda10 = ComposableLambdaKt.composableLambdaInstance(1153868840, false, ZaldeFenCardLambda10Kt.getZaldeFenCardLambda10());
    public static final ComposableLambda zaldeFenCardLambda11 = ComposableLambdaKt.composableLambdaInstance(-1887677582, false, ZaldeFenCardLambda11Kt.getZaldeFenCardLambda11());
    public static final ComposableLambda zaldeFenCardLambda12 = ComposableLambdaKt.composableLambdaInstance(-58682542, false, ZaldeFenCardLambda12Kt.getZaldeFenCardLambda12());
    public static final ComposableLambda zaldeFenCardLambda13 = ComposableLambdaKt.composableLambdaInstance(-1373817657, false, ZaldeFenCardLambda13Kt.getZaldeFenCardLambda13());
    public static final ComposableLambda zaldeFenCardLambda14 = ComposableLambdaKt.composableLambdaInstance(1137106087, false, ZaldeFenCardLambda14Kt.getZaldeFenCardLambda14());
    public static final ComposableLambda zaldeFenCardLambda15 = ComposableLambdaKt.composableLambdaInstance(-1060127631, false, ZaldeFenCardLambda15Kt.getZaldeFenCardLambda15());
    public static final ComposableLambda zaldeFenCardLambda16 = ComposableLambdaKt.composableLambdaInstance(-1750961071, false, ZaldeFenCardLambda16Kt.getZaldeFenCardLambda16());
    /**
     * Field 17 ends the first run of fields sourced from ZaldeFenCardLambdaNKt getters.
     */
    public static final ComposableLambda zaldeFenCardLambda17 = ComposableLambdaKt.composableLambdaInstance(1332067880, false, ZaldeFenCardLambda17Kt.getZaldeFenCardLambda17());
    /**
     * For 18 through 26, and for 2, the block comes from a
     * ComposableSingletonsZaldeFenCardKtLambdaNKt getter instead; the number in that name still
     * equals the field's suffix.
     */
    public static final ComposableLambda zaldeFenCardLambda18 = ComposableLambdaKt.composableLambdaInstance(-1940290040, false, ComposableSingletonsZaldeFenCardKtLambda18Kt.getComposableSingletonsZaldeFenCardKtLambda18());
    public static final ComposableLambda zaldeFenCardLambda19 = ComposableLambdaKt.composableLambdaInstance(235056466, false, ComposableSingletonsZaldeFenCardKtLambda19Kt.getComposableSingletonsZaldeFenCardKtLambda19());
    /**
     * Field 2 sits here because of text order, and it uses the ComposableSingletons getter family
     * rather than a ZaldeFenCardLambda2Kt getter.
     */
    public static final ComposableLambda zaldeFenCardLambda2 = ComposableLambdaKt.composableLambdaInstance(-1832225455, false, ComposableSingletonsZaldeFenCardKtLambda2Kt.getComposableSingletonsZaldeFenCardKtLambda2());
    public static final ComposableLambda zaldeFenCardLambda20 = ComposableLambdaKt.composableLambdaInstance(-1710258894, false, ComposableSingletonsZaldeFenCardKtLambda20Kt.getComposableSingletonsZaldeFenCardKtLambda20());
    public static final ComposableLambda zaldeFenCardLambda21 = ComposableLambdaKt.composableLambdaInstance(-1782283352, false, ComposableSingletonsZaldeFenCardKtLambda21Kt.getComposableSingletonsZaldeFenCardKtLambda21());
    public static final ComposableLambda zaldeFenCardLambda22 = ComposableLambdaKt.composableLambdaInstance(728640392, false, ComposableSingletonsZaldeFenCardKtLambda22Kt.getComposableSingletonsZaldeFenCardKtLambda22());
    public static final ComposableLambda zaldeFenCardLambda23 = ComposableLambdaKt.composableLambdaInstance(-729632046, false, ComposableSingletonsZaldeFenCardKtLambda23Kt.getComposableSingletonsZaldeFenCardKtLambda23());
    public static final ComposableLambda zaldeFenCardLambda24 = ComposableLambdaKt.composableLambdaInstance(-1420465486, false, ComposableSingletonsZaldeFenCardKtLambda24Kt.getComposableSingletonsZaldeFenCardKtLambda24());
    public static final ComposableLambda zaldeFenCardLambda25 = ComposableLambdaKt.composableLambdaInstance(577077613, false, ComposableSingletonsZaldeFenCardKtLambda25Kt.getComposableSingletonsZaldeFenCardKtLambda25());
    /**
     * 26 is the highest suffix, so a new field needs a key distinct from the others and a getter
     * with the matching number.
     */
    public static final ComposableLambda zaldeFenCardLambda26 = ComposableLambdaKt.composableLambdaInstance(-1206965939, false, ComposableSingletonsZaldeFenCardKtLambda26Kt.getComposableSingletonsZaldeFenCardKtLambda26());
    /**
     * From 3 through 9, the source returns to ZaldeFenCardLambdaNKt getters.
     */
    public static final ComposableLambda zaldeFenCardLambda3 = ComposableLambdaKt.composableLambdaInstance(1400055698, false, ZaldeFenCardLambda3Kt.getZaldeFenCardLambda3());
    public static final ComposableLambda zaldeFenCardLambda4 = ComposableLambdaKt.composableLambdaInstance(-1258792014, false, ZaldeFenCardLambda4Kt.getZaldeFenCardLambda4());
    public static final ComposableLambda zaldeFenCardLambda5 = ComposableLambdaKt.composableLambdaInstance(1239419867, false, ZaldeFenCardLambda5Kt.getZaldeFenCardLambda5());
    public static final ComposableLambda zaldeFenCardLambda6 = ComposableLambdaKt.composableLambdaInstance(343255035, false, ZaldeFenCardLambda6Kt.getZaldeFenCardLambda6());
    public static final ComposableLambda zaldeFenCardLambda7 = ComposableLambdaKt.composableLambdaInstance(285823420, false, ZaldeFenCardLambda7Kt.getZaldeFenCardLambda7());
    public static final ComposableLambda zaldeFenCardLambda8 = ComposableLambdaKt.composableLambdaInstance(110589404, false, ZaldeFenCardLambda8Kt.getZaldeFenCardLambda8());
    /**
     * This is the last field in text order, and all 26 are set once the class finishes
     * initializing.
     */
    public static final ComposableLambda zaldeFenCardLambda9 = ComposableLambdaKt.composableLambdaInstance(1927771208, false, ZaldeFenCardLambda9Kt.getZaldeFenCardLambda9());
}
