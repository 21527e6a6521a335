/*
 * Scales source image dimensions toward a requested size by one shared factor, so the aspect ratio
 * is kept; pixelSizeFor gets that factor from scaleFactor.
 */
package image.decode

import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import okio.ByteString.Companion.encodeUtf8

internal abstract class SizeCalculator {

    companion object {
        /**
         * Example: a 200x100 source and a 100x100 target give ratios 0.5 and 1.0; FILL takes 1.0
         * to cover the target, and FIT takes 0.5 to fit inside it. A zero source side gives
         * Infinity or NaN here, not an exception.
         */
        fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthPercent = dstWidth / srcWidth.toDouble()
            val heightPercent = dstHeight / srcHeight.toDouble()
            return when (scale) {
                Scale.FILL -> max(widthPercent, heightPercent)
                Scale.FIT -> min(widthPercent, heightPercent)
            }
        }

        fun pixelSizeFor(srcWidth: Int, srcHeight: Int, dstSize: Size, scale: Scale): PixelSize {
            // The original size keeps the source dimensions.
            if (dstSize is OriginalSize) return PixelSize(srcWidth, srcHeight)

            // Any Size other than OriginalSize or PixelSize throws here.
            val dstPixelSize = dstSize as? PixelSize ?: throw NoWhenBranchMatchedException()
            val factor = scaleFactor(srcWidth, srcHeight, dstPixelSize.width, dstPixelSize.height, scale)

            // Each side rounds to the nearest pixel, so 200x100 with factor 0.5 gives 100x50.
            return PixelSize((srcWidth * factor).roundToInt(), (srcHeight * factor).roundToInt())
        }

        const val DEFAULT_FLAGS = 0

        private val GIF87a    = "GIF87a".encodeUtf8()
        private val GIF89a    = "GIF89a".encodeUtf8()
        private val RIFF      = "RIFF".encodeUtf8()
        private val WEBP      = "WEBP".encodeUtf8()
        private val VP8X      = "VP8X".encodeUtf8()
        private val ftyp      = "ftyp".encodeUtf8()
        private val msf1      = "msf1".encodeUtf8()
        private val HEVC      = "hevc".encodeUtf8()
        private val HEVX      = "hevx".encodeUtf8()
    }
}
