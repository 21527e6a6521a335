package com.lorvotro.presentation.common.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales an image to the width of its view and keeps its aspect ratio, so a carousel image fills
 * the row across and takes the height that width gives it.
 */
class FitWidthTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.width == outWidth || toTransform.width == 0) return toTransform
        val height = (toTransform.height.toLong() * outWidth / toTransform.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is FitWidthTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.lorvotro.presentation.common.util.FitWidthTransformation"
    }
}
