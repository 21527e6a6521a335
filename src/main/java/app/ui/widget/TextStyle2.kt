/*
 * Holds a title together with its text size, typeface, color and alignment.
 */
package app.ui.widget

import android.graphics.Typeface

class TextStyle2(
    val title: String,
    val textSize: Float,
    val typeFace: Typeface,
    val color: Int,
    val alignment: Int
)
