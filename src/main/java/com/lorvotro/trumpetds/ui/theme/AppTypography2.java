package com.lorvotro.trumpetds.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the app's Material 3 type scale. It is built once, when the class is first loaded, and
 * shared by every caller.
 */
public abstract class AppTypography2 {

    public static final Typography typography;

    static {
        // Every style below uses this one family, so changing it changes the whole scale.
        FontFamily fontFamily = FontsKt.primaryFontFamily;

        // The trailing int is the mask of parameters left at their defaults.
        TextStyle H1Light = new TextStyle(0L, TextUnitKt.getSp(29), FontWeight.Companion.getLight(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, null, 0, 0, null, 16645977, null);

        // The Medium styles, here and below, use FontWeight Normal, not Medium.
        TextStyle H1Medium = new TextStyle(0L, TextUnitKt.getSp(29), FontWeight.Companion.getNormal(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, null, 0, 0, null, 16645977, null);

        TextStyle H1Bold = new TextStyle(0L, TextUnitKt.getSp(29), FontWeight.Companion.getBold(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, null, 0, 0, null, 16645977, null);


        TextStyle H2Light = new TextStyle(0L, TextUnitKt.getSp(25), FontWeight.Companion.getLight(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16645977, null);

        TextStyle H2Medium = new TextStyle(0L, TextUnitKt.getSp(25), FontWeight.Companion.getNormal(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16645977, null);

        TextStyle H2Bold = new TextStyle(0L, TextUnitKt.getSp(25), FontWeight.Companion.getBold(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16645977, null);


        // Each line height adds fixed leading over the font size. H1 is 29sp on 36sp, a 7sp gap,
        // and H3 is 15sp on 20sp.
        TextStyle H3Bold = new TextStyle(0L, TextUnitKt.getSp(15), FontWeight.Companion.getBold(), null, null,
                fontFamily, null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null);


        // Body styles pass letter spacing as 0L rather than 0 sp, and they carry a different mask
        // from the headings. Keep each mask matched to the arguments passed with it.
        TextStyle Body1Medium = new TextStyle(0L, TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), null, null,
                fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16646105, null);

        TextStyle Body2Medium = new TextStyle(0L, TextUnitKt.getSp(13), FontWeight.Companion.getNormal(), null, null,
                fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16646105, null);

        TextStyle Body3Medium = new TextStyle(0L, TextUnitKt.getSp(11), FontWeight.Companion.getNormal(), null, null,
                fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);


        // Same size and line height as Body3Medium: 11sp on 16sp.
        TextStyle CaptionMedium = new TextStyle(0L, TextUnitKt.getSp(11), FontWeight.Companion.getNormal(), null, null,
                fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16646105, null);

        // Arguments are positional in Material 3 order: display, headline, title, body, label,
        // three of each. H1 fills display, H2 fills headline, H3Bold fills only titleLarge and
        // CaptionMedium only labelSmall.
        typography = new Typography(H1Light, H1Medium, H1Bold,
                H2Light, H2Medium, H2Bold,
                H3Bold, null, null,
                Body1Medium, Body2Medium, Body3Medium,
                null, null, CaptionMedium, 12672, null);
    }
}
