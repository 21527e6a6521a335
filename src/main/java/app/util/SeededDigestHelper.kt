/*
 * Bundles unrelated features behind one target and one size: seed bytes from a secure random
 * holder, bitmap compression into a byte resource, a keyed digest over key and address, and a view
 * lookup by id. Each method casts target to the type it needs, so calling one whose type the
 * target lacks throws ClassCastException.
 */
package app.util

import android.graphics.Bitmap
import android.view.View

import app.crypto.SecureRandomHolder
import app.crypto.SeedProvider
import app.digest.ExtendableDigest
import app.load.TranscodeOptions
import app.resource.BytesResource
import app.util3.ByteUtils

import com.bumptech.glide.load.engine.Resource
import com.lorvotro.presentation.common.util.EpoxyItem

import java.io.ByteArrayOutputStream

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import org.bouncycastle.crypto.prng.SP800SecureRandom
import org.bouncycastle.crypto.prng.X931SecureRandom

// What target and size hold depends on the constructor and the feature in use.
class SeededDigestHelper(target: Any, size: Int) : ResourceTransformer, SeedProvider, ReadOnlyProperty<EpoxyItem, View> {

    var size = size
        private set
    val target: Any = target

    /**
     * Defaults to JPEG at quality 100, the setup transform expects.
     */
    constructor() : this(Bitmap.CompressFormat.JPEG, 100)

    constructor(list: ArrayList<*>) : this(list, 0)

    override fun generateSeed(): ByteArray {
        val bits = size
        val sr = (target as SecureRandomHolder).secureRandom

        // Size counts bits, rounded up to whole bytes: 256 gives 32 and 12 gives 2. SP800 and X931
        // generators are read through nextBytes, all others through generateSeed.
        return if (sr !is SP800SecureRandom && sr !is X931SecureRandom) {
            sr.generateSeed((bits + 7) / 8)
        } else {
            val tmp = ByteArray((bits + 7) / 8)
            sr.nextBytes(tmp)
            tmp
        }

    }

    override fun seedSize(): Int {
        return size
    }

    override fun transform(resource: Resource<Bitmap>, options: TranscodeOptions): Resource<ByteArray> {
        val stream = ByteArrayOutputStream()
        resource.get().compress(target as Bitmap.CompressFormat, size, stream)
        // The source bitmap resource is recycled after compressing, so callers must not use it
        // again.
        resource.recycle()
        return BytesResource(stream.toByteArray())
    }

    fun computeKeyedDigest(key: ByteArray, address: ByteArray): ByteArray {
        // Key must be exactly size bytes and address exactly 32 bytes, else
        // IllegalArgumentException.
        require(key.size == size) { "wrong key length" }
        require(address.size == 32) { "wrong address length" }

        return computeDigest(3, key, address)
    }

    fun computeDigest(algorithm: Int, key: ByteArray, address: ByteArray): ByteArray {
        val bits = size
        val prefix = ByteUtils.toBytes(bits, algorithm)
        val digest = target as org.bouncycastle.crypto.c
        // Prefix, key and address are fed in that order; the returned array holds size bytes.
        digest.d(0, prefix.size, prefix)
        digest.d(0, key.size, key)
        digest.d(0, address.size, address)
        val c = ByteArray(bits)
        if (digest is ExtendableDigest) {
            digest.doFinal(0, bits, c)
        } else {
            digest.c(0, c)
        }
        return c
    }

    // The view is looked up in the item held as target, not in thisRef.
    override fun getValue(thisRef: EpoxyItem, property: KProperty<*>): View {
        // A null bound view or a missing id throws IllegalStateException naming the id and the
        // property.
        return (target as EpoxyItem).boundView?.findViewById<View>(size) ?: throw IllegalStateException("View ID $size for '${property.name}' not found.")
    }
}
