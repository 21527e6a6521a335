/*
 * Packs several unrelated roles into one class, where `kind` picks the behaviour and the three
 * untyped slots `first`, `second` and `third` hold the data for that role. The roles are view
 * bindings over layouts, a strong/weak bitmap memory cache, a drawable transcoder, a factory for
 * hash- or HMAC-based DRBG seed generators, and a type-variable value. The companion functions
 * look up required child views, throw with the name of the first missing ID, and build a holder
 * whose layout kind `getRoot` later maps to the root's container class. The cache methods need the
 * constructor taking a `WeakMemoryCache`, which builds the `StrongLruCache` in `third`, and they
 * synchronize on the instance. `equals`, `hashCode` and `toString` differ from `Any` only for kind
 * 0, and `create` uses HMAC only for kind 24.
 */
package com.google.common.reflect

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import arrays.ByteArrays
import app.binding.FilterFormBinding
import coil.memory.CacheValue
import coil.memory.MemoryCache
import coil.memory.MemoryValue
import coil.memory.StrongLruCache
import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache
import coil.util.BitmapUtils
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.common.collect.ImmutableList
import digest.HashFunction
import drbg.DrbgUtils
import drbg.HashDrbg
import drbg.HmacDrbg
import drbg.SeedGenerator
import gif.AnimatedDrawable
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.URL
import load.LoadOptions
import mac.HmacFunction
import app.pool.BitmapTracker
import prng.SeedGeneratorFactory
import prng.SeedProvider
import request.RequestHeaders
import transcode.AnimatedTranscoder
import transcode.BitmapTranscoder
import transcode.Transcoder

class ViewBindingHolder : ViewBinding, Transcoder, SeedGeneratorFactory, StrongMemoryCache {
    // Selects which of the combined roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Meaning depends on `kind`: the root view for bindings, the generic declaration for kind 0,
     * the weak cache for kind 27, or the hash/HMAC function for seed generators.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var third: Any?

    constructor() : this(null, 29, null, null)

    /**
     * Only `root` and the two image views are stored, as `first`, `second` and `third`. Kind 20
     * makes `getRoot` cast `root` back to `LinearLayout`.
     */
    constructor(root: LinearLayout, topLevelMargin: Spinner, layoutParams: AppCompatImageView, buttonParams: AppCompatImageView, defaultButton: LinearLayout, buttonPadding: AppCompatTextView, defaultButtonText: ConstraintLayout, defaultButtonDrawable: AppCompatTextView, label: AppCompatTextView
    ) : this(root, 20, layoutParams, buttonParams) {
    }

    /**
     * `third` is assigned after delegation because the `StrongLruCache` is given `this`. `get`,
     * `set`, `trimMemory` and `clearMemory` cast `third` to that cache, so they only work on
     * holders built here.
     */
    constructor(weakMemoryCache: WeakMemoryCache, referenceCounter: BitmapTracker, maxSize: Int) : this(weakMemoryCache, 27, referenceCounter, null) {
        third = StrongLruCache(this, maxSize)
    }

    /**
     * Kind 0: the bounds are checked and then copied into an `ImmutableList`, so later writes to
     * the caller's array don't change `equals`, which compares that list.
     */
    constructor(genericDeclaration: GenericDeclaration, name: String, bounds: Array<Type>) : this(genericDeclaration, 0, name, run {
        Types.disallowPrimitiveType(bounds, "bound for type variable")
        ImmutableList.copyOf(bounds)
    }) {
    }

    /**
     * Stores the URL in `first`, the string value in `second` and the headers in `third`, under
     * kind 26.
     */
    constructor(postalAddress: URL, topLevelBinding: RequestHeaders, value: String) : this(postalAddress, 26, value, topLevelBinding) {
    }

    /**
     * Primary constructor that all others delegate to. It does no validation, so the slot contents
     * must match what the methods for `kind` will cast them to.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }


    companion object {
        @JvmStatic
        fun bindRadioOption(rootView: View): ViewBindingHolder {
            // `missingViewId` is advanced before each lookup, so the thrown message names the
            // first ID that was not found.
            var missingViewId = 2131362838
            val root = ViewBindings.findChildViewById<MaterialRadioButton>(rootView, 2131362838)
            if (root != null) {
                missingViewId = 2131362839
                val sortRevenue = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131362839)
                if (sortRevenue != null) {
                    val sortValuesLayout = rootView as LinearLayout
                    // Kind 19 falls in the `LinearLayout` branch of `getRoot`.
                    return ViewBindingHolder(sortValuesLayout, 19, root, sortRevenue)
                }
            }
            val missingId = rootView.getResources().getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        @JvmStatic
        fun inflateChipList(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBindingHolder {
            // Inflates without attaching to `parent` (`false`), so the caller decides when the
            // root joins the hierarchy.
            val rootView = layoutInflater.inflate(2131558718, parent, false)
            var missingViewId = 2131363160
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131363160)
            if (recyclerView != null) {
                missingViewId = 2131364239
                val filterForm = ViewBindings.findChildViewById<View>(rootView, 2131364239)
                if (filterForm != null) {
                    // The nested view is bound through `bindAppBar`, which throws if that view's
                    // own required child is missing. The outer holder uses kind 11, a
                    // `LinearLayout` root.
                    return ViewBindingHolder(rootView as LinearLayout, 11, recyclerView, bindAppBar(filterForm))
                }
            }
            val missingId = rootView.getResources().getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        @JvmStatic
        fun inflateTextPair(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBindingHolder {
            val rootView = layoutInflater.inflate(2131558796, parent, false)
            var missingViewId = 2131362555
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131362555)
            if (firstText != null) {
                missingViewId = 2131362556
                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131362556)
                if (secondText != null) {
                    // Kind 18 maps to a `LinearLayout` root; the two text views are kept in order
                    // as `second` and `third`.
                    return ViewBindingHolder(rootView as LinearLayout, 18, firstText, secondText)
                }
            }
            val missingId = rootView.getResources().getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        @JvmStatic
        fun bindAppBar(f: View): ViewBindingHolder {
            // The cast throws `ClassCastException` if `f` is not an `AppBarLayout`, before any
            // lookup is done.
            val rootView = f as AppBarLayout
            val viewTop = ViewBindings.findChildViewById<View>(f, 2131364216)
            if (viewTop == null) {
                val missingId = f.getResources().getResourceName(2131364216)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val filterForm = FilterFormBinding.bind(viewTop)
            // Kind 22 is in no explicit `getRoot` branch, so it reaches the `else` cast to
            // `AppBarLayout`. The root is stored in both `first` and `second`.
            return ViewBindingHolder(rootView, 22, rootView, filterForm)
        }
    }

    /**
     * The cast is chosen by `kind`. For example, kind 11 returns `first` as a `LinearLayout`, and
     * any kind not listed, such as 22, is cast to `AppBarLayout`.
     */
    override fun getRoot(): View {
        when (kind) {
            2, 3, 6, 9, 13, 14, 15, 17 -> {
                return first as ConstraintLayout }
            1, 5, 7, 10, 11, 18, 19, 20 -> {
                return first as LinearLayout }
            4 -> {
                return first as FrameLayout }
            8, 21 -> {
                return first as CardView }
            12, 16 -> {
                return first as CoordinatorLayout }
            else -> {
                return first as AppBarLayout } }
    }

    @Synchronized
    override fun get(key: MemoryCache.Key): MemoryValue? {
        return (third as StrongLruCache).get(key) as MemoryValue?
    }

    @Synchronized
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        // Cost is the bitmap's allocation byte count, compared against the strong cache's max
        // size.
        val size = BitmapUtils.getAllocationByteCount(bitmap)
        if (size > (third as StrongLruCache).maxSize()) {
            // Too large for the strong cache: keep it only weakly.
            if ((third as StrongLruCache).remove(key) as CacheValue? == null) {
                (first as WeakMemoryCache).set(key, bitmap, isSampled, size)
            }
            // Returning here skips both the tracker increment and the strong put, so an oversized
            // bitmap is never counted as strongly held.
            return
        }
        (second as BitmapTracker).increment(bitmap)
        (third as StrongLruCache).put(key, CacheValue(bitmap, isSampled, size))
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Level 40 and above empties the strong cache. Levels 10 to 19 halve it, for example size
        // 1000 trims to 500. Levels 20 to 39 and below 10 change nothing.
        if (level >= 40) {
            clearMemory()
        } else if (10 <= level && level < 20) {
            val cache = third as StrongLruCache
            cache.trimToSize(cache.size() / 2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: Resource<Drawable>, options: LoadOptions): Resource<*>? {
        val drawable = resource.get() as Drawable
        // Bitmap drawables are wrapped in a `BitmapResource` using the pool in `first` and sent to
        // the bitmap transcoder in `second`. Animated drawables go unchanged to the transcoder in
        // `third`, and any other drawable gives `null`.
        return if (drawable is BitmapDrawable) {
            (this.second as BitmapTranscoder).transcode(BitmapResource.obtain(drawable.bitmap, this.first as BitmapPool), options)
        } else if (drawable is AnimatedDrawable) {
            (this.third as AnimatedTranscoder).transcode(resource as Resource<AnimatedDrawable>, options)
        } else {
            null
        }
    }

    /**
     * Empties the strong cache by trimming to a target below zero; `trimMemory` calls it at high
     * levels.
     */
    @Synchronized
    fun clearMemory() {
        (third as StrongLruCache).trimToSize(-1)
    }

    override fun equals(`object`: Any?): Boolean {
        when (kind) {
            0 -> {
                val genericDeclaration = first as GenericDeclaration
                val name = second as String
                if (NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY) {
                    // In native-only mode, only a proxy whose handler is a
                    // `TypeVariableInvocationHandler` can be equal; its wrapped holder is compared
                    // by name, declaration and bounds.
                    val handler = if (`object` == null || !Proxy.isProxyClass(`object`.javaClass)) {
                        null
                    } else {
                        Proxy.getInvocationHandler(`object`) as? TypeVariableInvocationHandler
                    }
                    return if (handler != null) {
                        val other: ViewBindingHolder = handler.typeVariableImpl
                        name.equals(other.second as String?) && genericDeclaration.equals(other.first as GenericDeclaration?) && (third as ImmutableList<*>).equals(other.third as ImmutableList<*>?)
                    } else {
                        false
                    }
                } else {
                    return if (`object` is TypeVariable<*>) {
                        // Otherwise any `TypeVariable` with the same name and declaration is
                        // equal, and bounds are ignored.
                        name.equals(`object`.name) && genericDeclaration.equals(`object`.genericDeclaration)
                    } else {
                        false
                    }
                }
            }
            else -> return super.equals(`object`)
        }
    }

    /**
     * Both branches fix security strength at 256 bits. They reject a source reporting less
     * entropy, then need at least (256 + 7) / 8 = 32 bytes from `getEntropy`. The seed material is
     * entropy, then nonce (`second`), then personalization (`third`), and the reseed counter
     * starts at 1.
     */
    override fun create(entropySource: SeedProvider): SeedGenerator {
        when (kind) {
            24 -> {
                val hmac = first as HmacFunction
                val personalization = third as ByteArray
                val nonce = second as ByteArray
                val drbg = HmacDrbg()
                // The strength table is keyed by the text before the slash, here "SHA-512".
                if (256 > (DrbgUtils.maxSecurityStrengths.get("SHA-512/HMAC".substring(0, "SHA-512/HMAC".indexOf("/"))) as Int)) {
                    throw IllegalArgumentException("Requested security strength is not supported by the derivation function")
                }
                if (entropySource.entropySize() < 256) {
                    throw IllegalArgumentException("Not enough entropy for security strength required")
                }
                drbg.securityStrength = 256
                drbg.entropySource = entropySource
                drbg.hmac = hmac
                val entropy = entropySource.getEntropy()
                if (entropy.size < (drbg.securityStrength + 7) / 8) {
                    throw IllegalStateException("Insufficient entropy provided by entropy source")
                }
                val seedMaterial = ByteArrays.concatenate(entropy, nonce, personalization)
                val macSize = hmac.macSize
                // The key starts as mac-size zero bytes and the value as mac-size bytes of 1. The
                // two updates, tagged 0 then 1, mix the seed material into both.
                drbg.key = ByteArray(macSize)
                val value = ByteArray(macSize)
                drbg.value = value
                for (i in 0 until macSize) {
                    value[i] = 1
                }
                drbg.update(seedMaterial, 0.toByte())
                if (seedMaterial != null) {
                    drbg.update(seedMaterial, 1.toByte())
                }
                drbg.reseedCounter = 1L
                return drbg
            }
            else -> {
                val digest = first as HashFunction
                val personalization = third as ByteArray
                val nonce = second as ByteArray
                val drbg = HashDrbg()
                if (256 > (DrbgUtils.maxSecurityStrengths.get("SHA-512") as Int)) {
                    throw IllegalArgumentException("Requested security strength is not supported by the derivation function")
                }
                if (entropySource.entropySize() < 256) {
                    throw IllegalArgumentException("Not enough entropy for security strength required")
                }
                drbg.digest = digest
                drbg.entropySource = entropySource
                drbg.securityStrength = 256
                val seedLength = HashDrbg.seedLengths.get("SHA-512") as Int
                drbg.seedLength = seedLength
                val entropy = drbg.entropySource.getEntropy()
                if (entropy.size < (drbg.securityStrength + 7) / 8) {
                    throw IllegalStateException("Insufficient entropy provided by entropy source")
                }
                // The value is the seed material hashed out to the SHA-512 seed length.
                val value = DrbgUtils.hashDerivation(digest, ByteArrays.concatenate(entropy, nonce, personalization), seedLength)
                drbg.value = value
                // The new array's first byte stays zero, so the constant is derived from a zero
                // byte followed by the value.
                val prefixed = ByteArray(value.size + 1)
                System.arraycopy(value, 0, prefixed, 1, value.size)
                drbg.constant = DrbgUtils.hashDerivation(digest, prefixed, seedLength)
                drbg.reseedCounter = 1L
                return drbg
            }
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            0 -> {
                // Uses the same declaration and name that `equals` compares, so equal kind-0
                // holders hash alike.
                return (first as GenericDeclaration).hashCode() xor (second as String).hashCode()
            }
            else -> return super.hashCode()
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 0 prints just the type variable's name.
            0 -> return second as String
            else -> return super.toString()
        }
    }
}
