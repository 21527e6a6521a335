/*
 * Gathers stateless helpers: null-checked byte array copies, big-endian conversion between Long
 * values and byte arrays, bit interleaving for Morton-style codes, XML parser walking,
 * colon-joined keys, zoom checks and HTTP method tests. No function shares state with another, so
 * call order never matters.
 */
package app.util3

import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import io.reactivex.Flowable
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

fun ByteArray?.cloneBytes(): ByteArray {
    if (this == null) {
        throw NullPointerException("in == null")
    }
    return this.clone()
}

fun Array<ByteArray?>?.deepCopy(): Array<ByteArray?> {
    // One null element rejects the whole array, so the copy never holds nulls; each element is
    // cloned, not shared.
    if (this == null || this.any { it == null }) {
        throw NullPointerException("in has null pointers")
    }
    return Array(this.size) { i -> this[i]!!.cloneBytes() }
}

fun copyIntoAt(offset: Int, destination: ByteArray, src: ByteArray?) {
    if (src == null) {
        throw NullPointerException("src == null")
    }
    if (offset < 0) {
        throw IllegalArgumentException("offset hast to be >= 0")
    }
    // A sum equal to destination.size is allowed: 3 bytes at offset 5 fill indices 5 to 7 of an
    // 8-byte destination.
    if (src.size + offset > destination.size) {
        throw IllegalArgumentException("src length + offset must not be greater than size of destination")
    }
    for (i in 0 until src.size) {
        destination[i + offset] = src[i]
    }
}

fun copyRange(offset: Int, length: Int, source: ByteArray): ByteArray {
    if (offset < 0) {
        throw IllegalArgumentException("offset hast to be >= 0")
    }
    if (length < 0) {
        throw IllegalArgumentException("length hast to be >= 0")
    }
    // Length 0 returns an empty array, and offset + length may equal source.size.
    if (offset + length > source.size) {
        throw IllegalArgumentException("offset + length must not be greater then size of source array")
    }
    val ret = ByteArray(length)
    for (i in 0 until length) {
        ret[i] = source[offset + i]
    }
    return ret
}

fun toByteArray(size: Int, number: Long): ByteArray {
    val bytes = ByteArray(size)
    var value = number
    // Fills from the end for big-endian order: size 2 and 0x1234 give 0x12, 0x34; bytes beyond
    // size are dropped.
    for (i in size - 1 downTo 0) {
        bytes[i] = (value and 0xffL).toByte()
        value = value ushr 8
    }
    return bytes
}

fun bytesToLong(length: Int, bytes: ByteArray?): Long {
    if (bytes == null) {
        throw NullPointerException("in == null")
    }
    var value = 0L
    for (i in 0 until length) {
        value = value shl 8
        // Masking stops sign extension, so byte 0x80 adds 128, not -128.
        value = value or (bytes[i].toLong() and 0xFFL)
    }
    return value
}

// int-based morton (for < 2^16)
fun spreadBits16(x1: Int): Int {
    var x = x1
    x = x and 0xffff
    // Each step halves the shift until input bit i sits at bit 2i: 0b111 becomes 0b10101.
    x = (x or (x shl 8)) and 0x00ff00ff
    x = (x or (x shl 4)) and 0x0f0f0f0f
    x = (x or (x shl 2)) and 0x33333333
    x = (x or (x shl 1)) and 0x55555555

    return x
}

// Spreads the low 8 bits over every other bit of a 16-bit value
fun spreadBits8(x1: Int): Int {
    var x = x1
    x = x and 0xff
    x = (x or (x shl 4)) and 0x0f0f
    x = (x or (x shl 2)) and 0x3333
    x = (x or (x shl 1)) and 0x5555

    return x
}

// Shuffles the bits of an int, then puts the odd bits in the high half and the even bits in the low half
fun shuffleAndSplit(x1: Int): Long {
    var x = x1
    var t = ((x ushr 8) xor x) and 0x0000ff00
    x = x xor (t xor (t shl 8))
    t = ((x ushr 4) xor x) and 0x00f000f0
    x = x xor (t xor (t shl 4))
    t = ((x ushr 2) xor x) and 0x0c0c0c0c
    x = x xor (t xor (t shl 2))
    t = ((x ushr 1) xor x) and 0x22222222
    x = x xor (t xor (t shl 1))

    // Low-half bit i now sits at bit 2i and high-half bit i at bit 2i+1, so 0x00030001 returns
    // 0x0000000500000001.
    return (((x ushr 1).toLong() and 0x55555555L) shl 32) or (0x55555555L and x.toLong())
}

fun splitBitsInto(x1: Long, index: Int, out_arr: LongArray) {
    var x: Long = x1

    // Shuffle the bits of both halves together using delta swaps
    var t = ((x ushr 16) xor x) and 0xffff0000L
    x = x xor (t xor (t shl 16))
    t = ((x ushr 8) xor x) and 0xff000000ff00L
    x = x xor (t xor (t shl 8))
    t = ((x ushr 4) xor x) and 0xf000f000f000f0L
    x = x xor (t xor (t shl 4))
    t = ((x ushr 2) xor x) and 0x0c0c0c0c0c0c0c0cL
    x = x xor (t xor (t shl 2))
    t = ((x ushr 1) xor x) and 0x2222222222222222L
    x = x xor (t xor (t shl 1))

    // Separate the even and odd bits
    out_arr[index] = x and 0x5555555555555555L
    out_arr[index + 1] = (x ushr 1) and 0x5555555555555555L
}

fun fitsBits(bitCount: Int, index: Long): Boolean {
    if (index < 0) {
        throw IllegalStateException("index must not be negative")
    } else {
        // bitCount 4 accepts 0 to 15 and rejects 16.
        return index < (1L shl bitCount)
    }
}

// Reverse of the delta-swap shuffle used in splitBitsInto
fun unshuffleBits(x1: Long): Long {
    var x: Long = x1
    // Swaps run in reverse order, returning even bits to the low half and odd bits to the high
    // half: 0b1011 becomes 0x0000000300000001.
    var t = ((x ushr 1) xor x) and 0x2222222222222222L
    x = x xor (t xor (t shl 1))
    t = ((x ushr 2) xor x) and 0x0c0c0c0c0c0c0c0cL
    x = x xor (t xor (t shl 2))
    t = ((x ushr 4) xor x) and 0xf000f000f000f0L
    x = x xor (t xor (t shl 4))
    t = ((x ushr 8) xor x) and 0xff000000ff00L
    x = x xor (t xor (t shl 8))
    t = ((x ushr 16) xor x) and 0xffff0000L
    return x xor (t xor (t shl 16))
}

fun findAttributeValue(s: String, parser: XmlResourceParser): String? {
    // The first exact name match wins; null when none matches.
    for (i in 0 until parser.attributeCount) {
        if (parser.getAttributeName(i) == s) {
            return parser.getAttributeValue(i)
        }
    }
    return null

}

@Throws(IOException::class, XmlPullParserException::class)
fun skipSubtree(parser: XmlResourceParser) {
    // Expects the parser on a START_TAG: level 1 counts that tag, nested tags raise and lower it,
    // and the loop ends after its matching END_TAG.
    var level = 1
    while (level != 0) {
        when (parser.next()) {
            XmlPullParser.END_TAG -> level--
            XmlPullParser.START_TAG -> level++
        }
    }
}

fun buildKey(publicKeyPrefix: String, namespaceName: String?, permissionName: String?): String {
    // A null String is appended as the text null, giving prefix:null:permissionName.
    return buildString {
        append(publicKeyPrefix)
        append(':')
        append(namespaceName)
        append(':')
        append(permissionName)
    }
}

fun joinWithColon(first: String, second: String?): String {
    return buildString {
        append(first)
        append(':')
        append(second)
    }
}

fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
    // Equal values also throw, since each check requires strict ordering.
    if (minZoom >= midZoom) {
        throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
    }
    if (midZoom >= maxZoom) {
        throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
    }
}



fun isBodyMethod(m: String): Boolean {
    return m.equals("POST") || m.equals("PATCH") || m.equals("PUT") || m.equals("DELETE") || m.equals("MOVE")
}

fun isNonCacheableMethod(m: String): Boolean {
    // Case-sensitive like isBodyMethod: any string but exact GET or HEAD, lowercase get included,
    // returns true.
    return !m.equals("GET") && !m.equals("HEAD")
}


/**
 * Removes both prefixes wherever they occur, then parses; DYNAMIC-42 gives 42, and unparsable text
 * gives null instead of throwing.
 */
fun String.parseId(): Long? = this.replace("DYNAMIC-", "").replace("STATIC_", "").toLongOrNull()

fun <R> org.osmdroid.tileprovider.modules.FlowableUseCase<R, Unit>.executeFlowable(): Flowable<*> {
    return t(Unit)
}
