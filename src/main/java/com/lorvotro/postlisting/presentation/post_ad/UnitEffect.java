/*
 * Seven separate shared instances of one field-free effect class; with no equals override each
 * equals only itself, so a check must compare against the specific constant.
 */
package com.lorvotro.postlisting.presentation.post_ad;

public final class UnitEffect extends PostAdEffect {
    public static final UnitEffect firstEffect = new UnitEffect();

    public static final UnitEffect secondEffect = new UnitEffect();

    public static final UnitEffect thirdEffect = new UnitEffect();

    public static final UnitEffect fourthEffect = new UnitEffect();

    public static final UnitEffect fifthEffect = new UnitEffect();

    public static final UnitEffect sixthEffect = new UnitEffect();

    public static final UnitEffect seventhEffect = new UnitEffect();
}
