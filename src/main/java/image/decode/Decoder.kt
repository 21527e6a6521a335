package image.decode

import app.pool.BitmapPool
import coil.size.Size
import okio.BufferedSource

/** Turns an image source into a drawable; [handles] tells whether this decoder takes the source. */
interface Decoder {
    fun handles(source: BufferedSource, mimeType: String?): Boolean

    suspend fun decode(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult
}
