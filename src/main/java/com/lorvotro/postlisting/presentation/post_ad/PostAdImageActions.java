/*
 * Holds three shared ImageEditOption constants, each built from an int, a string and an icon taken
 * from the FontIcons singleton; the ints 1, 2 and 3 keep the options distinct.
 */
package com.lorvotro.postlisting.presentation.post_ad;

import com.lorvotro.trumpetds.ui.icon.FontIcons;

public abstract class PostAdImageActions {
    /**
     * These fields initialize when the class loads, which reads FontIcons.INSTANCE at that moment.
     */
    public static final ImageEditOption SelectOriginalImage = new ImageEditOption(1, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u062a\u0635\u0648\u06cc\u0631 \u0627\u0635\u0644\u06cc", FontIcons.INSTANCE.getFilledCheckIcon());
    public static final ImageEditOption DeleteImage = new ImageEditOption(2, "\u062d\u0630\u0641 \u062a\u0635\u0648\u06cc\u0631", FontIcons.INSTANCE.getFilledTrashIcon());
    public static final ImageEditOption ReuploadImage = new ImageEditOption(3, "\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0645\u062c\u062f\u062f \u062a\u0635\u0648\u06cc\u0631", FontIcons.INSTANCE.getAttachIcon());
}
