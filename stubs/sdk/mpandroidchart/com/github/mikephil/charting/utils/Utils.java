// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
// serves: only the classes and members the app calls; values are kept as given and nothing is charted.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {}

    /** Draws the text at (x, y); the anchor and angle are not applied by this stand-in. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        c.drawText(text, x, y, paint);
    }
}
