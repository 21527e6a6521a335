/*
 * Bundles many unrelated behaviours into one class: a constructor fixes `kind` and stores a single
 * `target`, and each method casts `target` to the type that its kind expects. Some kinds build
 * their own target, such as a sized cache, a security provider, a listener set, a shuffled address
 * list or a nested helper. Other kinds wrap an object passed in, such as a stream, an array pool,
 * an ad adapter or a zoom controller. `build` uses the nested target, and `d` builds its result
 * from two calls to `i`. Calling a method meant for a different kind fails with
 * ClassCastException.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callbacks.Callback
import app.common.RequestFragment
import app.common.RequestNode
import app.delegate.DelegateLoader
import app.encoding.EncodeOptions
import app.encoding.FileEncoder
import app.imaging.ImageTarget
import app.loader.CachedLoader
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LoaderSupport
import app.loader.SizedCache
import app.state.StateListener
import app.tasks.SuccessListener
import app.transition.EmptyTransition
import app.transition.FadeTransition
import app.transition.Transition
import app.transition.TransitionSource
import app.zoom.ZoomController
import coil.memory.MemoryCache
import coil.memory.t_2
import coil.memory.w_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.manager.RequestManagerFragment
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.assetpacks.B_2
import com.google.android.play.core.assetpacks.y_2
import io.sentry.instrumentation.file.SentryFileOutputStream
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.minidns.AbstractDnsClient
import org.minidns.dnsname.DnsName
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Random

class MultiTypeHelper : ViewBinding, LoaderFactory, FileEncoder, RequestNode, TransitionSource, ImageTarget,
    RewardedVideoAdListener, Callback, t_2, com.bumptech.glide.load.resource.bitmap.i_2,
    com.google.android.play.core.internal.s_2, SuccessListener {

    // Selects which of the bundled behaviours this instance serves.
    @JvmField
    val kind : Int

    /**
     * Stays null unless a constructor or `create` assigns it, so any method that casts it needs
     * the matching constructor to have run.
     */
    @JvmField
    var target : Any? = null

    /**
     * The marker is ignored and `target` stays null.
     */
    constructor(kind : Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Only the first view is kept, and `otherView` is dropped.
     */
    constructor(view: View?, otherView: View?, kind: Int) {
        this.kind = kind
        this.target = view
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(database: ChuckerDatabase) {
        kind = 24
        target = database
    }

    /**
     * Kind 11 unwraps `context` with `!!`, so a null context throws here, while every other kind
     * stores a ContextResource at index 0 that `zza_4` reads back.
     */
    constructor(context: Context?, type: Int) {
        kind = type
        when (kind) {
            11 -> target = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            else -> target = ContextResource(context, 0)
        }
    }

    /**
     * Only `root` is kept, and `getRoot` returns it for kind 3.
     */
    constructor(
        root: RelativeLayout?, layout: LinearLayout?, guideline: Guideline?, button: MaterialButton?,
        secondButton: MaterialButton?, list: RecyclerView?, thirdButton: MaterialButton?, fourthButton: MaterialButton?
    ) {
        kind = 3
        target = root
    }

    /**
     * `h` forwards every cached bitmap to this object.
     */
    constructor(weakMemoryCache: w_2) {
        kind = 22
        target = weakMemoryCache
    }

    constructor(type : Int) {
        kind = type
        when (kind) {
            8 -> {
                this.target = SizedCache(500L)
            }
            // Nests a kind-8 helper, whose target is a SizedCache, and `build` wraps that nested
            // helper in a DelegateLoader.
            10 -> this.target = MultiTypeHelper(8)
            17 -> {
                // Uses a provider registered under "BC" if there is one, and otherwise creates one
                // shared instance in the companion without registering it. The null check and the
                // assignment are separate steps, so concurrent first calls can each create an
                // instance.
                val provider: Provider?
                if (Security.getProvider("BC") != null) {
                    provider = Security.getProvider("BC")
                } else {
                    if (bouncyCastleProvider == null) {
                        bouncyCastleProvider = BouncyCastleProvider()
                    }
                    provider = bouncyCastleProvider
                }
                target = provider
            }
            // Backs `notifyStateUpdate` with a set, so a listener added twice is notified once.
            28 -> target = HashSet<StateListener>()
            else -> {
                // Any other type, 7 among them, gets a LoaderSupport, which `build` wraps in a
                // CachedLoader for kind 7.
                target = LoaderSupport(7)
            }
        }
    }

    constructor(v4Addresses : ArrayList<*>, v6Addresses: ArrayList<*>, random : Random) {
        kind = 16

        // The IP version setting is read from a global, so every instance built at the same time
        // follows the same policy.
        val setting = org.minidns.b_2.i
        // Only the allowed families are counted: with 3 v4 and 2 v6 addresses, v4only gives 3 and
        // a mixed setting gives 5.
        val size = when (setting) {
            AbstractDnsClient.IpVersionSetting.v4only -> v4Addresses.size
            AbstractDnsClient.IpVersionSetting.v6only -> v6Addresses.size
            else -> {
                val v4Size = v4Addresses.size
                v6Addresses.size + v4Size
            }
        }

        if (size == 0) {
            target = Collections.EMPTY_LIST
        } else {
            // The caller's own lists are shuffled in place before they are copied.
            if (setting.v4) {
                Collections.shuffle(v4Addresses, random)
            }
            if (setting.v6) {
                Collections.shuffle(v6Addresses, random)
            }
            val list = ArrayList<Any?>(size)
            // For a mixed setting, the first-named family comes first, so v6v4 puts the 2 shuffled
            // v6 addresses ahead of the 3 v4 ones.
            when (setting) {
                AbstractDnsClient.IpVersionSetting.v4only -> list.addAll(v4Addresses)
                AbstractDnsClient.IpVersionSetting.v6only -> list.addAll(v6Addresses)
                AbstractDnsClient.IpVersionSetting.v4v6 -> {
                    list.addAll(v4Addresses)
                    list.addAll(v6Addresses)
                }
                AbstractDnsClient.IpVersionSetting.v6v4 -> {
                    list.addAll(v6Addresses)
                    list.addAll(v4Addresses)
                }
                else -> {}
            }
            // The result is read-only, so callers can't reorder or extend the chosen list.
            target = Collections.unmodifiableList(list)
        }
    }

    override fun a(level: Int) {}

    override fun b(key: MemoryCache.Key): coil.memory.l? {
        return null
    }

    override fun c() {}

    @Throws(IOException::class)
    override fun d(): Int {
        return (i().toInt() shl 8) or i().toInt()
    }

    /**
     * Sources other than the memory cache all share one FadeTransition, which is created on first
     * use and kept in `target`.
     */
    override fun create(dataSource: DataSource?): Transition {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return EmptyTransition.instance
        }
        if ((target as FadeTransition?) == null) {
            target = FadeTransition()
        }
        return target as FadeTransition
    }

    override fun onResult(result: Drawable) {}

    /**
     * Publishes a new state to the painter held in `target`, wrapping the drawable, or null when
     * there is none.
     */
    override fun onStart(drawable: Drawable?) {
        val painter = target as coil.compose.m_2
        val state = coil.compose.i_2(if (drawable == null) null else coil.compose.d.a(drawable))
        painter.j.value = state
    }

    /**
     * Kinds 2 to 5 map to their own root types, and every other kind is treated as a CardView.
     */
    override fun getRoot(): View {
        return when (kind) {
            2 -> target as AppCompatImageView
            3 -> target as RelativeLayout
            4 -> target as LinearLayoutCompat
            5 -> target as RecyclerView
            else -> target as CardView
        }
    }

    /**
     * Forwards the entry to `target`, adding a fourth argument computed from the bitmap.
     */
    override fun h(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        (target as w_2).c(key, bitmap, isSampled, coil.util.c.a(bitmap))
    }

    /**
     * Returns one byte as 0 to 255, and turns the -1 end marker into an exception so that it is
     * never taken for data.
     */
    @Throws(IOException::class)
    override fun i(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Copies the stream to `file` through a 64 KiB buffer borrowed from the pool in `target`. It
     * returns true only if the whole copy and the close succeed, and an IOException is logged at
     * debug level and gives false.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions?): Boolean {
        val stream = data as InputStream
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.g
        val buffer = arrayPool.d(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            val opened = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            output = opened
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                opened.write(buffer, 0, read)
            }
            // Closes inside the try so that a failed flush counts as failure. The second close in
            // finally then changes nothing.
            opened.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            arrayPool.h(buffer)
        }
        return success
    }

    override fun build(registry: LoaderRegistry?): Loader {
        return when (kind) {
            7 -> CachedLoader(target as LoaderSupport, 1)
            else -> DelegateLoader(target as MultiTypeHelper)
        }
    }

    /**
     * Zooming in is ignored once the current scale has reached the maximum, but zooming out always
     * applies. At scale 3 with a maximum of 3, a factor of 1.1 is skipped and 0.9 is applied. A
     * factor above 1 near the maximum can still overshoot it.
     */
    fun applyScale(scaleFactor : Float, focusX: Float, focusY : Float) {
        val zoom = target as ZoomController
        if (!(zoom.currentScale() < zoom.maxScale) && !(scaleFactor < 1.0f)) {
            return
        }
        zoom.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        zoom.applyMatrix()
    }

    /**
     * Holds this instance's lock while every listener runs.
     */
    @Synchronized
    fun notifyStateUpdate(newState: Any?) {
        for (listener in (target as HashSet<StateListener>)) {
            listener.onStateUpdate(newState)
        }
    }

    /**
     * Each ad callback forwards to the listener that `AbstractAdViewAdapter.zza` returns for the
     * adapter in `target`.
     */
    override fun onRewarded(item: RewardItem?) {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onRewarded(adapter, item)
    }

    override fun onRewardedVideoAdClosed() {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onAdClosed(adapter)
        // Clears the adapter's stored value only after the close has been reported.
        AbstractAdViewAdapter.zza(adapter, null)
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onAdFailedToLoad(adapter, errorCode)
    }

    override fun onRewardedVideoAdLeftApplication() {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onAdLeftApplication(adapter)
    }

    override fun onRewardedVideoAdLoaded() {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onAdLoaded(adapter)
    }

    override fun onRewardedVideoAdOpened() {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onAdOpened(adapter)
    }

    override fun onRewardedVideoCompleted() {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onVideoCompleted(adapter)
    }

    override fun onRewardedVideoStarted() {
        val adapter = target as AbstractAdViewAdapter
        AbstractAdViewAdapter.zza(adapter).onVideoStarted(adapter)
    }

    /**
     * Deletes each file from the manager that is neither named in `result` nor tagged with the
     * manager's current value. A file is kept if either test matches.
     */
    override fun onSuccess(result: Any?) {
        val manager = target as com.google.android.play.core.assetpacks.r_2
        val list = result as List<*>
        val version = manager.b.a()
        for (file in manager.e() as ArrayList<File>) {
            if (!list.contains(file.name) && com.google.android.play.core.assetpacks.r_2.b(file, true) != version) {
                com.google.android.play.core.assetpacks.r_2.g(file)
            }
        }
    }

    /**
     * Negative counts skip nothing. When `skip` makes no progress, one byte is read to tell a
     * stall from the end of the stream. Asking for 10 bytes from a stream with 4 left returns 4.
     */
    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val input = target as InputStream
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = input.skip(remaining)
            if (skipped <= 0L) {
                if (input.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    override fun toString(): String {
        return when (kind) {
            13 -> super.toString() + "{fragment=" + (target as RequestManagerFragment?) + "}"
            14 -> super.toString() + "{fragment=" + (target as RequestFragment?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Kind 25 wraps the resolved value in a new object on each call, and every other kind reads
     * the value out of its ContextResource.
     */
    override fun zza_4(): Any? {
        return when (kind) {
            25 -> {
                val resolved = com.google.android.play.core.internal.r_2.a(target as B_2)
                y_2(resolved)
            }
            else -> (target as ContextResource).value
        }
    }

    companion object {

        /**
         * Shared by every kind-17 instance once created, and reused so that later instances don't
         * build another provider.
         */
        @Volatile
        @JvmField
        var bouncyCastleProvider: BouncyCastleProvider? = null

        // Compares the name against both bounds in DNS label order.
        @JvmStatic
        fun isInRange(start : DnsName, lowerBound: DnsName, upperBound: DnsName): Boolean {
            // Gives true when `start` is at or above `lowerBound` and below `upperBound`. Names
            // with more labels than a bound are compared by their leading labels, unless they are
            // children of that bound.
            val lowerIndex = lowerBound.labelCount
            val upperIndex = upperBound.labelCount
            val index = start.labelCount

            // True when `start` falls below the lower bound. A child of the lower bound never
            // counts as below it.
            val cmp0 = if (index > lowerIndex
                && !start.isChildOf(lowerBound)
                && start.stripToLabels( lowerIndex).compareTo(lowerBound) < 0) true else index <= lowerIndex && start.compareTo(
                lowerBound.stripToLabels(index)
            ) < 0

            if (cmp0) {
                return false
            }

            // True when `start` reaches or passes the upper bound, so `start` is accepted only if
            // it sorts strictly below it.
            val cmp1: Boolean = if (index > upperIndex
                && !start.isChildOf(upperBound)
                && start.stripToLabels(upperIndex)
                    .compareTo(upperBound) > 0
            ) true else index <= upperIndex && start.compareTo(
                upperBound.stripToLabels(index)
            ) >= 0

            return !cmp1

        }
    }
}
