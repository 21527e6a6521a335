/*
 * A Decoder that discards its input and always returns one shared empty ColorDrawable result
 * marked not sampled.
 */
package image.decode

import android.graphics.drawable.ColorDrawable
import coil.size.Size
import okio.Buffer
import okio.BufferedSource
import app.pool.BitmapPool

object PlaceholderDecoder : Decoder {

    private val PLACEHOLDER = DecodeResult(ColorDrawable(), false)

    override fun handles(source: BufferedSource, mimeType: String?): Boolean = false

    override suspend fun decode(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult {
        // Drains the whole source into a throwaway buffer, and use closes it even if reading
        // fails.
        source.use {
            source.readAll(Buffer())
        }
        return PLACEHOLDER
    }
}
