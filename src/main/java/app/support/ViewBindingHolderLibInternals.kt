// The library internals (gRPC balancer state, lock pool, type registry, shape mapper, messenger) the shrinker had merged into ViewBindingHolder; nothing in the app calls them, kept out of the build.
package app.support

import app.balancer.GroupBalancer
import app.binding.ToolbarBinding
import app.decoding.DecoderEntry
import app.geometry.Element
import app.geometry.PolyShape
import app.geometry.Shape
import app.geometry.ShapeMapper
import app.geometry.Transform
import app.keys.ClassTripleKey
import app.refcount.ReferenceCounter
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.common.base.B_2
import com.lorvotro.presentation.common.widget.RoundCornerImageView
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import androidx.viewpager.widget.ViewPager
import io.grpc.ConnectivityState
import io.grpc.G_2
import io.grpc.internal.Q0_2
import io.grpc.internal.R0_2
import io.grpc.q_2
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds two untyped slots, primary and secondary, whose contents depend on the constructor used.
 * Every method casts the slots to the types it needs, so calling a method on an instance whose
 * slots hold other types throws ClassCastException. Kind 18 suits register, kind 19 suits
 * getListFor and findRegisteredTypes, and other int kinds suit releaseLock. map, f and sendMessage
 * need the slots to be assigned other types after construction.
 */
class ViewBindingHolderLibInternals : ShapeMapper, G_2 {
    /**
     * Fixed at construction and read by no method here; only the slot contents decide which
     * methods work.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so other code can read or replace the object directly.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null


    /**
     * Kind 18 gets an AtomicReference and an ArrayMap. Kind 19 gets a HashMap of lists keyed by
     * name plus an ArrayList of those names in first-seen order. Any other kind gets a HashMap of
     * locks plus a LockPool.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }
            19 -> {
                secondary = ArrayList<String>()
                primary = HashMap<String, Any?>()
            }
            else -> {
                primary = HashMap<String, Any?>()
                secondary = LockPool(0)
            }
        }
    }

    /**
     * Stores both objects unchanged and marks the instance as kind 28; no method of this class
     * reads this pair.
     */
    constructor(imageLoader: coil.i_2, referenceCounter: ReferenceCounter) {
        kind = 28
        primary = imageLoader
        secondary = referenceCounter
    }


    /**
     * Ignores its argument and transforms the PolyShape in primary with the Transform held by the
     * MultiTypeHelper in secondary: first the anchor when present, then each point. The result is
     * a new PolyShape, and the source is left as it was.
     */
    override fun map(shape: Shape?): Shape {
        val owner = secondary as MultiTypeHelper
        val result = PolyShape()
        val source = primary as PolyShape
        val anchor = source.anchor
        if (anchor != null) {
            result.anchor = anchor.applied(owner.target as Transform)
        }
        val points = source.points
        val length = points.size
        val mapped = arrayOfNulls<Element>(length)
        for (i in points.indices) {
            mapped[i] = points[i].applied(owner.target as Transform)
        }
        result.points = mapped
        // Filled only after every point is mapped, so each derived entry comes from the
        // transformed point; for a source with 3 points, mapped and derived both hold 3 entries in
        // the same order.
        val derived = arrayOfNulls<Element>(length)
        for (i in 0 until length) {
            derived[i] = mapped[i]!!.derived()
        }
        result.derived = derived
        return result
    }


    /**
     * Fills a pooled Message with what, data and replyTo and sends it through the Messenger in
     * primary; a RemoteException from send reaches the caller.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.data = data
        message.replyTo = replyTo
        (primary as Messenger).send(message)
    }

    /**
     * Records the key in secondary's list the first time it is seen. It then returns the list
     * stored under that key in primary, creating and storing an empty one if none exists. Callers
     * add to the returned list itself. The method is synchronized on this, so both collections
     * change together.
     */
    @Synchronized
    fun getListFor(safeKey: String): MutableList<Any?> {
        val interestedThreads = secondary as ArrayList<String>
        if (!interestedThreads.contains(safeKey))
            interestedThreads.add(safeKey)
        val lockingThreads = primary as HashMap<String, MutableList<Any?>>
        var lockingThreadsList = lockingThreads[safeKey]
        if (lockingThreadsList == null) {
            lockingThreadsList = ArrayList()
            lockingThreads[safeKey] = lockingThreadsList
        }
        return lockingThreadsList
    }

    @Synchronized
    fun findRegisteredTypes(name: Class<*>, value: Class<*>): ArrayList<Any?> {
        val foundMappings = ArrayList<Any?>()
        // Walks keys in the order getListFor first saw them, so earlier keys contribute results
        // first; a key with no list is skipped.
        for (scope in secondary as ArrayList<String>) {
            val mappings = (primary as HashMap<String, List<DecoderEntry>>)[scope] ?: continue
            for (mapping in mappings) {
                // A mapping qualifies when its source type accepts name and its result type is a
                // value. Each result class is kept once. For example, name ArrayList with value
                // Collection matches a mapping from List to ArrayList.
                if (mapping.sourceClass.isAssignableFrom(name)
                        && value.isAssignableFrom(mapping.resultClass)
                        && !foundMappings.contains(mapping.resultClass)) {
                    foundMappings.add(mapping.resultClass)
                }
            }
        }
        return foundMappings
    }

    /**
     * Locks on the ArrayMap itself rather than on this, so it does not wait for the synchronized
     * methods.
     */
    fun register(name: Class<*>, value: Class<*>, mapping: Class<*>, list: List<Any?>?) {
        synchronized(secondary as ArrayMap<Any, Any?>) { (secondary as ArrayMap<Any, Any?>).put(ClassTripleKey(name, value, mapping), list) }
    }

    /**
     * Acts only when the balancer's subchannels map still holds this exact subchannel, compared by
     * identity, under the key built from its sole group; otherwise the update is ignored.
     */
    override fun f(stateInfo: io.grpc.j) {
        val balancer = secondary as GroupBalancer
        val subchannel = primary as Q0_2
        val subchannels = balancer.subchannels
        subchannel.k.m.d()
        B_2.u(subchannel.h, "not started")
        val groups = subchannel.f
        B_2.s("%s does not have exactly one group", groups.size == 1, groups)
        val group = groups[0] as q_2
        if (subchannels.get(q_2(group.a, io.grpc.a_2.b)) === subchannel) {
            val state = stateInfo.a
            val failure = ConnectivityState.TRANSIENT_FAILURE
            // On TRANSIENT_FAILURE or IDLE, the balancer's resolveTrigger is marked requested and
            // a task for it is queued on the helper's context.
            if (state == failure || state == ConnectivityState.IDLE) {
                val trigger = balancer.resolveTrigger
                val context = (trigger.helper as R0_2).m
                context.d()
                trigger.requested = true
                context.execute(io.grpc.internal.f(trigger, 5))
            }
            val idle = ConnectivityState.IDLE
            if (state == idle) {
                subchannel.a()
            }
            val tracked = GroupBalancer.stateOf(subchannel)
            // Keeps the stored state when it is TRANSIENT_FAILURE and the new one is CONNECTING or
            // IDLE; any other update is stored and the balancing state is recomputed.
            if (tracked.info.a != failure || state != ConnectivityState.CONNECTING && state != idle) {
                tracked.info = stateInfo
                balancer.updateBalancingState()
            }
        }
    }

    // Drops one holder of the lock for the key and hands the lock back to the pool once nobody holds it.
    fun releaseLock(safeKey: String) {
        val bt: KeyLock
        // The count and the map change under this object's monitor, while the unlock at the end
        // runs after the block exits.
        synchronized(this) {
            val found = (primary as HashMap<String, Any?>)[safeKey]
            org.osmdroid.tileprovider.modules.FlowableUseCase.nonNullOrThrow(found, "Argument must not be null")
            bt = found as KeyLock
            val count = bt.holders
            // Releasing a key whose count is already 0 throws IllegalStateException before
            // anything changes.
            check(count >= 1) { "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + bt.holders }
            bt.holders = count - 1
            // For example, with two holders the first release leaves 1 and keeps the entry; the
            // second leaves 0, removes the entry from primary and recycles it into the pool in
            // secondary.
            if (bt.holders == 0) {
                val removed = (primary as HashMap<String, Any?>).remove(safeKey) as KeyLock
                check(removed == bt) { "Removed the wrong lock, expected to remove: " + bt + ", but actually removed: " + removed + ", safeKey: " + safeKey }
                (secondary as LockPool).recycle(removed)
            }
        }

        // Uses the reference taken inside the block, so it runs even when this call just recycled
        // the lock.
        bt.lock.unlock()
    }
}
