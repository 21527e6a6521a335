/*
 * A singleton (Bitmap) -> Unit callback that ignores the bitmap it receives.
 */
package com.lorvotro.presentation.common.extension

import android.graphics.Bitmap

object LoadImageWithFlagBitmapCallback : (Bitmap) -> Unit {

    override fun invoke(p1: Bitmap) = Unit
}
