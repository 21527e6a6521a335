package imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The extra transformation image loads may ask for: it blurs the image by scaling it down to an
 * eighth and back up with filtering.
 */
class ExtraTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / 8).coerceAtLeast(1),
            (toTransform.height / 8).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ExtraTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "imageloader.ExtraTransformation"
    }
}
