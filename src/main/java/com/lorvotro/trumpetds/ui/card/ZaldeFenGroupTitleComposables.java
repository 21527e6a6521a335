/*
 * Holds twelve untracked Compose lambda singletons for group-title samples, each made at class
 * load from the object a static getter returns, under a fixed int key. Each field's number matches
 * its getter's number, though the getter family varies.
 */
package com.lorvotro.trumpetds.ui.card;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has static fields only, so it is read through the class name.
 */
public abstract class ZaldeFenGroupTitleComposables {
    /**
     * Each field wraps the sample lambda numbered like its suffix. Renaming must
     * keep the pairing.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda1 = ComposableLambdaKt.composableLambdaInstance(2109602796, false, ZaldeFenGroupTitleLambda1Kt.getZaldeFenGroupTitleLambda1());
    /**
     * Suffixes sort as text, which places 10, 11 and 12 between 1 and 2.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda10 = ComposableLambdaKt.composableLambdaInstance(1263101283, false, ZaldeFenGroupTitleLambda10Kt.getZaldeFenGroupTitleLambda10());
    public static final ComposableLambda zaldeFenGroupTitleLambda11 = ComposableLambdaKt.composableLambdaInstance(-75069901, false, ZaldeFenGroupTitleLambda11Kt.getZaldeFenGroupTitleLambda11());
    /**
     * Field 12 and the even fields 2, 4, 6 and 8 take their block from a
     * ZaldeFenGroupTitlePreviewNKt getter, while 1, 3, 5, 7, 9, 10 and 11 use
     * ZaldeFenGroupTitleLambdaNKt.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda12 = ComposableLambdaKt.composableLambdaInstance(1120863763, false, ZaldeFenGroupTitlePreview12Kt.getZaldeFenGroupTitlePreview12());
    /**
     * Field 2 pairs with getZaldeFenGroupTitlePreview2, so its number still matches despite the
     * Preview name.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda2 = ComposableLambdaKt.composableLambdaInstance(1418769356, false, ZaldeFenGroupTitlePreview2Kt.getZaldeFenGroupTitlePreview2());
    public static final ComposableLambda zaldeFenGroupTitleLambda3 = ComposableLambdaKt.composableLambdaInstance(1892771481, false, ZaldeFenGroupTitleLambda3Kt.getZaldeFenGroupTitleLambda3());
    public static final ComposableLambda zaldeFenGroupTitleLambda4 = ComposableLambdaKt.composableLambdaInstance(1717537465, false, ZaldeFenGroupTitlePreview4Kt.getZaldeFenGroupTitlePreview4());
    public static final ComposableLambda zaldeFenGroupTitleLambda5 = ComposableLambdaKt.composableLambdaInstance(-781347959, false, ZaldeFenGroupTitleLambda5Kt.getZaldeFenGroupTitleLambda5());
    public static final ComposableLambda zaldeFenGroupTitleLambda6 = ComposableLambdaKt.composableLambdaInstance(-911146135, false, ZaldeFenGroupTitlePreview6Kt.getZaldeFenGroupTitlePreview6());
    public static final ComposableLambda zaldeFenGroupTitleLambda7 = ComposableLambdaKt.composableLambdaInstance(-1093270250, false, ZaldeFenGroupTitleLambda7Kt.getZaldeFenGroupTitleLambda7());
    public static final ComposableLambda zaldeFenGroupTitleLambda8 = ComposableLambdaKt.composableLambdaInstance(-70660874, false, ZaldeFenGroupTitlePreview8Kt.getZaldeFenGroupTitlePreview8());
    /**
     * This is the last of the twelve, and its getter runs once, during class initialization, in
     * field order.
     */
    public static final ComposableLambda zaldeFenGroupTitleLambda9 = ComposableLambdaKt.composableLambdaInstance(-810921661, false, ZaldeFenGroupTitleLambda9Kt.getZaldeFenGroupTitleLambda9());
}
