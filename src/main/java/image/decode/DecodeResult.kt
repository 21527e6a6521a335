/*
 * Pairs a drawable with its isSampled flag; PlaceholderDecoder always passes false.
 */
package image.decode

import android.graphics.drawable.Drawable

data class DecodeResult(val drawable: Drawable, val isSampled: Boolean)
