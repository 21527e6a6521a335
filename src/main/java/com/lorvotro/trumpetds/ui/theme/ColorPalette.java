/*
 * Defines the design system's colors as packed longs produced by Compose's ColorKt.Color from a
 * 32-bit ARGB argument. swatch1–39 form one set and swatch40–78 a second set, and ThemeColorsImpl
 * builds its eight color schemes from one set or the other depending on its mode. No field reads
 * another, so the scattered declaration order has no effect on the values.
 */
package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract and made only of static finals, so it is not instantiated. All values are fixed once
 * the class initializer finishes: the field initializers run first, in source order, and then the
 * static block.
 */
public abstract class ColorPalette {

    public static final long swatch1 = ColorKt.Color(4280032296L);

    /**
     * Last color of the first GreyLightColorScheme; no field of the second set repeats its
     * argument.
     */
    public static final long swatch10 = ColorKt.Color(4294967295L);

    /**
     * swatch11 and swatch12 are built from the same argument, so the first two BrandColorScheme
     * slots start equal. They remain separate constants, though, so editing one leaves the other
     * unchanged.
     */
    public static final long swatch11 = ColorKt.Color(4282285050L);

    public static final long swatch12 = ColorKt.Color(4282285050L);

    public static final long swatch13 = ColorKt.Color(4284913914L);

    public static final long swatch14 = ColorKt.Color(4291616255L);

    public static final long swatch15 = ColorKt.Color(4293211445L);

    public static final long swatch16 = ColorKt.Color(4294916923L);

    public static final long swatch17 = ColorKt.Color(4294925404L);

    public static final long swatch18 = ColorKt.Color(4294934656L);

    public static final long swatch19 = ColorKt.Color(4294960613L);

    public static final long swatch2 = ColorKt.Color(4280822077L);

    public static final long swatch20 = ColorKt.Color(4293229056L);

    public static final long swatch21 = ColorKt.Color(4294936576L);

    public static final long swatch22 = ColorKt.Color(4294814786L);

    public static final long swatch23 = ColorKt.Color(4294757493L);

    public static final long swatch24 = ColorKt.Color(4294965477L);

    public static final long swatch25 = ColorKt.Color(4278560352L);

    public static final long swatch26 = ColorKt.Color(4278633072L);

    public static final long swatch27 = ColorKt.Color(4281981322L);

    public static final long swatch28 = ColorKt.Color(4283952033L);

    public static final long swatch29 = ColorKt.Color(4293132273L);

    public static final long swatch3 = ColorKt.Color(4283783024L);

    public static final long swatch30 = ColorKt.Color(4278210500L);

    public static final long swatch31 = ColorKt.Color(4278215671L);

    public static final long swatch32 = ColorKt.Color(4284190191L);

    public static final long swatch33 = ColorKt.Color(4288528377L);

    public static final long swatch34 = ColorKt.Color(4293259519L);

    public static final long swatch35 = ColorKt.Color(4293244928L);

    public static final long swatch36 = ColorKt.Color(4294953984L);

    public static final long swatch37 = ColorKt.Color(4294827336L);

    public static final long swatch38 = ColorKt.Color(4294831474L);

    public static final long swatch39 = ColorKt.Color(4294967013L);

    public static final long swatch4 = ColorKt.Color(4287598758L);

    /**
     * swatch40 through swatch78 are blank finals, and the language requires the static block to
     * assign each one exactly once. A new field declared without an initializer needs its
     * assignment there too.
     */
    public static final long swatch40;

    public static final long swatch41;

    public static final long swatch42;

    public static final long swatch43;

    public static final long swatch44;

    public static final long swatch45;

    public static final long swatch46;

    public static final long swatch47;

    public static final long swatch48;

    public static final long swatch49;

    public static final long swatch5 = ColorKt.Color(4291283417L);

    public static final long swatch50;

    public static final long swatch51;

    public static final long swatch52;

    public static final long swatch53;

    public static final long swatch54;

    public static final long swatch55;

    public static final long swatch56;

    public static final long swatch57;

    public static final long swatch58;

    public static final long swatch59;

    public static final long swatch6 = ColorKt.Color(4293190891L);

    public static final long swatch60;

    public static final long swatch61;

    public static final long swatch62;

    public static final long swatch63;

    public static final long swatch64;

    public static final long swatch65;

    public static final long swatch66;

    public static final long swatch67;

    public static final long swatch68;

    public static final long swatch69;

    public static final long swatch7 = ColorKt.Color(4293651440L);

    public static final long swatch70;

    public static final long swatch71;

    public static final long swatch72;

    public static final long swatch73;

    public static final long swatch74;

    public static final long swatch75;

    public static final long swatch76;

    public static final long swatch77;

    public static final long swatch78;

    public static final long swatch8 = ColorKt.Color(4294111989L);

    public static final long swatch9 = ColorKt.Color(4294638332L);

    static {
        ColorKt.Color(4278237124L);
        ColorKt.Color(4278243294L);
        ColorKt.Color(4285784039L);
        ColorKt.Color(4289327090L);
        ColorKt.Color(4293263359L);
        ColorKt.Color(4283170969L);
        ColorKt.Color(4284874956L);
        ColorKt.Color(4289486297L);
        ColorKt.Color(4292716009L);
        ColorKt.Color(4294960639L);
        // The second set's grey values reuse first-set arguments in a new order. swatch40 and 41
        // repeat swatch9, swatch42 repeats swatch5, 43 and 44 repeat swatch4, 45–47 repeat
        // swatch3, 48 repeats swatch1 and 49 repeats swatch2.
        swatch40 = ColorKt.Color(4294638332L);
        swatch41 = ColorKt.Color(4294638332L);
        swatch42 = ColorKt.Color(4291283417L);
        swatch43 = ColorKt.Color(4287598758L);
        swatch44 = ColorKt.Color(4287598758L);
        swatch45 = ColorKt.Color(4283783024L);
        swatch46 = ColorKt.Color(4283783024L);
        swatch47 = ColorKt.Color(4283783024L);
        swatch48 = ColorKt.Color(4280032296L);
        swatch49 = ColorKt.Color(4280822077L);
        // From here swatch50–78 repeat the arguments of swatch11–39 one for one, shifted by 39;
        // for example, swatch55 and swatch16 share an argument. The two sets therefore differ only
        // in their grey values, and an edit to a first-set color does not reach its partner here.
        swatch50 = ColorKt.Color(4282285050L);
        swatch51 = ColorKt.Color(4282285050L);
        swatch52 = ColorKt.Color(4284913914L);
        swatch53 = ColorKt.Color(4291616255L);
        swatch54 = ColorKt.Color(4293211445L);
        swatch55 = ColorKt.Color(4294916923L);
        swatch56 = ColorKt.Color(4294925404L);
        swatch57 = ColorKt.Color(4294934656L);
        swatch58 = ColorKt.Color(4294960613L);
        swatch59 = ColorKt.Color(4293229056L);
        swatch60 = ColorKt.Color(4294936576L);
        swatch61 = ColorKt.Color(4294814786L);
        swatch62 = ColorKt.Color(4294757493L);
        swatch63 = ColorKt.Color(4294965477L);
        swatch64 = ColorKt.Color(4278560352L);
        swatch65 = ColorKt.Color(4278633072L);
        swatch66 = ColorKt.Color(4281981322L);
        swatch67 = ColorKt.Color(4283952033L);
        swatch68 = ColorKt.Color(4293132273L);
        // swatch69–73 fill the second BlueColorScheme and swatch74–78 the second
        // YellowColorScheme, matching swatch30–34 and swatch35–39 of the first set.
        swatch69 = ColorKt.Color(4278210500L);
        swatch70 = ColorKt.Color(4278215671L);
        swatch71 = ColorKt.Color(4284190191L);
        swatch72 = ColorKt.Color(4288528377L);
        swatch73 = ColorKt.Color(4293259519L);
        swatch74 = ColorKt.Color(4293244928L);
        swatch75 = ColorKt.Color(4294953984L);
        swatch76 = ColorKt.Color(4294827336L);
        swatch77 = ColorKt.Color(4294831474L);
        swatch78 = ColorKt.Color(4294967013L);
        ColorKt.Color(4278237124L);
        ColorKt.Color(4278243294L);
        ColorKt.Color(4285784039L);
        ColorKt.Color(4289327090L);
        ColorKt.Color(4293263359L);
        ColorKt.Color(4283236505L);
        ColorKt.Color(4284874956L);
        ColorKt.Color(4289486297L);
        ColorKt.Color(4292716009L);
        ColorKt.Color(4294960639L);
    }
}
