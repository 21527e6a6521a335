/*
 * Decodes image bytes into a bitmap whose sides are at most 1024 pixels and can rotate a bitmap to
 * match its EXIF orientation. decodeSampledBitmap first reads only the image bounds, then uses
 * calculateInSampleSize to pick a coarse subsample for the real decode, and finally
 * scaleDownBitmap resizes exactly.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Decode a byte array using a suitable sample size to reduce memory.
 */
fun decodeSampledBitmap(content: ByteArray): Bitmap? {

    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // The bounds pass fills outWidth and outHeight without allocating pixels, and the second
    // decode needs a new stream over the same bytes.
    BitmapFactory.decodeStream(ByteArrayInputStream(content), null, options)

    // Calculate sample size
    options.inSampleSize = calculateInSampleSize(options)

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    val bitmap1: Bitmap? = BitmapFactory.decodeStream(ByteArrayInputStream(content), null, options)
    if (bitmap1 == null) return null
    return scaleDownBitmap(bitmap1)
}

fun scaleDownBitmap(bitmap: Bitmap): Bitmap {
    val imageSize = 1024
    var newWidth = bitmap.width
    var newHeight = bitmap.height
    if (bitmap.width > imageSize) {
        // For example, 3000x2000 becomes 1024x682 (1024*2000/3000).
        newHeight = imageSize * bitmap.height / bitmap.width
        newWidth = imageSize
    }
    // Also catches tall images: 800x2000 skips the width step and becomes 409x1024.
    if (newHeight > imageSize) {
        newWidth = imageSize * bitmap.width / bitmap.height
        newHeight = imageSize
    }

    // The input instance is returned unchanged when no resize is needed, and it is not recycled
    // when a scaled copy is made.
    if (newHeight != bitmap.height || newWidth != bitmap.width) {
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        return scaledBitmap
    }
    return bitmap
}

fun calculateInSampleSize(options: BitmapFactory.Options): Int {
    // Raw image dimensions
    val height: Int = options.outHeight
    val width: Int = options.outWidth
    var inSampleSize = 1
    val reqWidth = 1024
    val reqHeight = 1024

    // For 4000x3000 the ratios round to 3 and 4, so 4 is used. Rounding can leave sides above 1024
    // (a 1.4 ratio gives 1), which scaleDownBitmap then handles.
    if (height > reqHeight || width > reqWidth) {

        // Calculate ratios of height and width to requested height and width
        val heightRatio: Int = Math.round(height.toFloat() / reqHeight.toFloat())
        val widthRatio: Int = Math.round(width.toFloat() / reqWidth.toFloat())

        // Choose the larger ratio as inSampleSize value
        inSampleSize = if (heightRatio > widthRatio) heightRatio else widthRatio
    }

    return inSampleSize
}

fun rotateByExif(bitmap: Bitmap?, ei: ExifInterface): Bitmap? {
    val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    return when (orientation) {
        // Only the three pure rotations change the bitmap, and mirrored orientations fall to else
        // unchanged.
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
        else -> bitmap
    }
}

fun rotateBitmap(bitmap: Bitmap?, angle: Float): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return try {
        // Null input returns null before any allocation, and an OutOfMemoryError also yields null
        // instead of propagating.
        val source = bitmap ?: return null
        val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        rotated
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        null
    }
}

fun readAllBytes(inputStream: InputStream): ByteArray {
    val baos = ByteArrayOutputStream()
    // readBytes reads to the end of the stream but does not close it.
    baos.write(inputStream.readBytes())
    return baos.toByteArray()
}
