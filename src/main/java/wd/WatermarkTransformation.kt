/*
 * A Glide bitmap transformation that stamps a drawable onto each loaded image. transform paints
 * the source onto a same-size bitmap from the pool and draws the drawable centred over it. equals,
 * hashCode and the disk cache key all depend only on the drawable resource, so Glide's caches
 * treat two instances with the same resource as one transformation.
 */
package wd

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.lorvotro.mobile.R
import java.security.MessageDigest

/**
 * Draws the watermark drawable over the centre of the loaded bitmap (on a mutable copy taken from
 * the pool); the source bitmap is returned unchanged when the drawable is missing.
 */
class WatermarkTransformation(
    private val context: Context,
    private val watermarkRes: Int = R.drawable.watermark
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val watermark = ContextCompat.getDrawable(context, watermarkRes) ?: return toTransform
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source's own size, not outWidth/outHeight. It falls back to
        // ARGB_8888 when the source reports no config.
        val result = pool.get(width, height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // A drawable with no intrinsic size takes a third of the bitmap. One wider than the bitmap
        // is clamped: 1200 on a 900-wide bitmap gives 900.
        val markWidth = minOf(watermark.intrinsicWidth.takeIf { it > 0 } ?: (width / 3), width)
        val markHeight = minOf(watermark.intrinsicHeight.takeIf { it > 0 } ?: (height / 3), height)
        // Centres the mark: a 900x600 bitmap with a 300x200 mark gives left 300 and top 200.
        val left = (width - markWidth) / 2
        val top = (height - markHeight) / 2
        watermark.setBounds(left, top, left + markWidth, top + markHeight)
        watermark.draw(canvas)
        return result
    }

    override fun equals(other: Any?): Boolean = other is WatermarkTransformation && other.watermarkRes == watermarkRes

    override fun hashCode(): Int = ID.hashCode() * 31 + watermarkRes

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + watermarkRes).toByteArray(Key.CHARSET))
    }

    private companion object {
        const val ID = "wd.WatermarkTransformation"
    }
}
