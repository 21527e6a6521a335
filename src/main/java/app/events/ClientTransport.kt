/*
 * Bundles several unrelated roles in one class: the constructor picks a kind, and each method
 * casts value, pending and processed to what its kind stores, so calling a method meant for
 * another kind fails at the cast. An int kind of 6 yields a bare lock guarding a Callback queue
 * that addListener fills and drainListeners empties; other ints give the weak set and list used by
 * removeRequest. The String kind rewrites placeholder markers, the map kind picks a Gson object
 * constructor, and the s0_2/p0_2 kind expects shutdownWithStatus before transportTerminated2.
 */
package app.events

import callback.Callback
import com.google.common.base.B_2
import com.google.common.base.D_2
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.ReflectionAccessFilter.FilterResult
import com.google.gson.internal.m_2
import com.google.gson.internal.p_2
import com.google.gson.reflect.TypeToken
import io.grpc.ChannelLogger.ChannelLogLevel
import io.grpc.ConnectivityState
import io.grpc.e0_2
import io.grpc.g0_2
import io.grpc.internal.G_2
import io.grpc.internal.K0_2
import io.grpc.internal.R0_2
import io.grpc.internal.Y0_2
import io.grpc.internal.o0_2
import io.grpc.internal.p0_2
import io.grpc.internal.q0_2
import io.grpc.internal.s0_2
import io.grpc.y_2
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ScheduledFuture
import java.util.regex.Pattern

class ClientTransport : Y0_2 {

    private val kind: Int
    /**
     * Holds, by kind: a lock object, a weak-keyed set, the text to rewrite, the instance-creator
     * map, or a p0_2 transport.
     */
    var value: Any? = null
    /**
     * Holds, by kind: a strong request list, (position, text) pairs, reflection filters, an s0_2,
     * an R0_2, a scheduled future or the Callback queue.
     */
    var pending: Any? = null
    /**
     * Means, by kind: text already rewritten, JDK Unsafe allowed, shutdown seen, paused (in
     * toString), or a drain in progress.
     */
    var processed = false

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 leaves pending null so addListener creates its queue on first use.
        if (kind == 6) {
            value = Any()
        } else {
            // Set members are held only through WeakHashMap keys, so they can vanish once
            // unreferenced elsewhere; the list in pending holds its entries strongly.
            value = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            pending = ArrayList<Any?>()
        }
    }

    constructor(text: String) {
        kind = 2
        this.value = text
        pending = ArrayList<Pair<Int, String>>()
    }

    constructor(value: Any?) {
        kind = 5
        this.value = value
    }

    constructor(value: kotlin.collections.Map<*, *>?, pending: List<*>?, processed: Boolean) {
        // For buildConstructor: value maps a Type or raw Class to an InstanceCreator, pending
        // lists ReflectionAccessFilters, and processed allows the Unsafe fallback.
        kind = 1
        this.value = value
        this.processed = processed
        this.pending = pending
    }

    constructor(pending: s0_2?, value: p0_2?) {
        kind = 3
        this.pending = pending
        processed = false
        this.value = value
    }

    constructor(pending: R0_2?) {
        kind = 4
        this.pending = pending
    }

    /**
     * Both removals always run, set first, and c() is called if either collection held the
     * request. A request only in the list gives removed = false and a list removal of true, so c()
     * runs and true is returned. A null request returns true and changes nothing.
     */
    fun removeRequest(request: com.bumptech.glide.request.b_2?): Boolean {
        if (request != null) {
            val removed = (value as MutableSet<Any?>).remove(request)
            val mustCallClear: Boolean =
                (pending as ArrayList<Any?>).remove(request) || removed
            if (mustCallClear) {
                (request as com.bumptech.glide.request.f).c()
            }
            return mustCallClear
        }
        return true
    }

    /**
     * processed blocks a second pass, so the offsets list is filled once.
     */
    fun replacePlaceholders() {
        if (processed) return
        val runningOfs = pending as ArrayList<Pair<Int, String>>
        // Inner text is limited to digits, X, x, + and -, none of which appendReplacement treats
        // specially, so it is inserted literally.
        val m = Pattern.compile("\\{%-[0-9Xx+\\-]+-%\\}").matcher(value as String)
        var buf = StringBuffer()
        while (m.find()) {
            val r = m.group()
            // Strips the three-character delimiters on each side, so every replacement shortens
            // the text by six.
            val esc = r.substring(3, r.length - 3)
            // Gives the marker's position in the rewritten text by subtracting six per earlier
            // marker. In "a{%-12-%}b{%-3-%}" the second marker starts at 10 and is recorded at 4,
            // where "3" sits in "a12b3".
            val pos = m.start() - 6 * runningOfs.size
            runningOfs.add(Pair(pos, esc))
            m.appendReplacement(buf, esc)
        }
        m.appendTail(buf)
        value = buf.toString()
        processed = true
    }

    /**
     * Tries, in order, a registered InstanceCreator, EnumSet/EnumMap, a no-args constructor, raw
     * collections and maps, then Unsafe allocation; most failures come back as an m_2 built from a
     * message instead of being thrown here.
     */
    fun buildConstructor(
        type: TypeToken<*>
    ): m_2<*> {
        // jsonType keeps the generic arguments read by the map branch below; classOfT is the
        // erased class used by every other check.
        val jsonType = type.type
        val classOfT = type.rawType
        // first try an instance creator registered for the type, then one for its raw class
        val creator = ((value as kotlin.collections.Map<Any?, Any?>)[jsonType]
            ?: (value as kotlin.collections.Map<Any?, Any?>)[classOfT]) as InstanceCreator<*>?
        if (creator != null) {
            return object : m_2<Any?> { override fun a(): Any? = creator.createInstance(jsonType) }
        }
        // Next try an EnumSet instance creator
        var constructor: m_2<*>? = null
        // Any EnumSet subtype matches, but only EnumMap itself, not a subclass.
        if (EnumSet::class.java.isAssignableFrom(classOfT)) {
            constructor = com.google.gson.internal.c(0, jsonType)
        } else if (classOfT == EnumMap::class.java) {
            constructor = com.google.gson.internal.c(1, jsonType)
        }
        if (constructor != null) {
            return constructor
        }
        // Computed once and reused by both the no-args step and the final Unsafe step.
        val filterResult: FilterResult =
            com.google.gson.internal.a_2.h(pending as List<ReflectionAccessFilter>)

        // Next try the no-args constructor
        constructor = run noArgs@{
            // Abstract classes and classes without a no-args constructor give null here, letting
            // the collection and map defaults apply; any non-null result, even a failure, ends the
            // search.
            if (Modifier.isAbstract(classOfT.modifiers)) {
                return@noArgs null
            }
            val declaredConstructor = try {
                classOfT.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@noArgs null
            }
            // Unless the result is ALLOW, the constructor is rejected when p_2.a.a does not accept
            // it, or under BLOCK_ALL when it is not public.
            if (filterResult != FilterResult.ALLOW && (!p_2.a.a(declaredConstructor, null)
                        || filterResult == FilterResult.BLOCK_ALL
                        && !Modifier.isPublic(declaredConstructor.modifiers))
            ) {
                val message = androidx.exifinterface.media.a_2.p(
                    "Unable to invoke no-args constructor of ",
                    "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.",
                    classOfT
                )
                return@noArgs com.google.android.play.core.internal.a_2(message, 5, false)
            }
            // Only under ALLOW is the constructor forced accessible; other accepted results use it
            // as declared.
            if (filterResult == FilterResult.ALLOW) {
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    // A class com.x.Foo taking (int, String) gives com.x.Foo#Foo(int, String) in
                    // the message.
                    val signature = StringBuilder(declaredConstructor.declaringClass.name)
                    signature.append('#')
                    signature.append(declaredConstructor.declaringClass.simpleName)
                    signature.append('(')
                    val parameterTypes = declaredConstructor.parameterTypes
                    for (i in parameterTypes.indices) {
                        if (i > 0) {
                            signature.append(", ")
                        }
                        signature.append(parameterTypes[i].simpleName)
                    }
                    StringBuilder("Failed making constructor '")
                        .append(signature.append(')').toString())
                        .append("' accessible; either change its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ")
                        .append(e.message)
                        .toString()
                }
                if (failure != null) {
                    return@noArgs com.google.android.play.core.internal.a_2(failure, 6, false)
                }
            }
            D_2(declaredConstructor, 4)
        }
        if (constructor != null) {
            return constructor
        }

        // Next try raw collections and maps
        if (MutableCollection::class.java.isAssignableFrom(classOfT)) {
            // Checks run from most to least specific, since a SortedSet is also a Set and a Queue
            // is also a Collection.
            constructor = if (SortedSet::class.java.isAssignableFrom(classOfT)) {
                com.bumptech.glide.load.engine.bitmap_recycle.h_2(28)
            } else if (MutableSet::class.java.isAssignableFrom(classOfT)) {
                com.bumptech.glide.load.engine.bitmap_recycle.h_2(29)
            } else if (Queue::class.java.isAssignableFrom(classOfT)) {
                com.google.gson.internal.b_2(0)
            } else {
                com.google.gson.internal.b_2(1)
            }
        } else if (MutableMap::class.java.isAssignableFrom(classOfT)) {
            // ConcurrentNavigableMap comes first because it is both a ConcurrentMap and a
            // SortedMap.
            constructor = if (ConcurrentNavigableMap::class.java.isAssignableFrom(classOfT)) {
                com.google.gson.internal.b_2(2)
            } else if (ConcurrentMap::class.java.isAssignableFrom(classOfT)) {
                com.google.gson.internal.b_2(3)
            } else if (SortedMap::class.java.isAssignableFrom(classOfT)) {
                com.google.gson.internal.b_2(4)
            } else if (jsonType is ParameterizedType
                && !String::class.java.isAssignableFrom(
                    TypeToken.get(jsonType.actualTypeArguments[0]).rawType
                )
            ) {
                // Reached for a parameterized map whose key type is not String, such as
                // Map<Integer, V>; Map<String, V> and a raw Map take the branch below.
                com.google.gson.internal.b_2(5)
            } else {
                com.google.gson.internal.b_2(6)
            }
        }
        if (constructor != null) {
            return constructor
        }

        // Check whether the type is instantiable at all
        val unsupportedMessage = com.google.gson.internal.a_2.d(classOfT)
        // A non-null message ends the search before any Unsafe attempt.
        if (unsupportedMessage != null) {
            return com.google.android.play.core.internal.a_2(
                unsupportedMessage,
                3,
                false
            )
        }

        // Next try reflection-based creation using Unsafe
        if (filterResult == FilterResult.ALLOW) {
            // With processed false, the result is a failure message rather than an Unsafe
            // allocation.
            return if (processed) {
                com.bumptech.glide.load.engine.bitmap_recycle.d(classOfT)
            } else {
                val exceptionMessage = androidx.exifinterface.media.a_2.p(
                    "Unable to create instance of ",
                    "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.",
                    classOfT
                )
                com.google.android.play.core.internal.a_2(exceptionMessage, 2, false)
            }
        } else {
            val exceptionMessage = androidx.exifinterface.media.a_2.p(
                "Unable to create instance of ",
                "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.",
                classOfT
            )
            return com.google.android.play.core.internal.a_2(exceptionMessage, 4, false)
        }
    }

    /**
     * The future is stored only while processed is false; value must be non-null or the !! throws.
     */
    fun setScheduledFuture(f: ScheduledFuture<*>?) {
        synchronized(value!!) {
            if (!processed) {
                pending = f
            }
        }
    }

    /**
     * The o0_2 task goes to stream.j_2.execute, so when it runs depends on that executor.
     */
    fun notifyShutdown(isImmediate: Boolean) {
        val stream: s0_2 = pending as s0_2
        val tr: p0_2 = value as p0_2
        stream.j_2.execute(
            o0_2(stream, tr, isImmediate)
        )
    }

    fun shutdownWithStatus(status: e0_2?) {
        val stream: s0_2 = pending as s0_2
        stream.i.n(
            ChannelLogLevel.INFO,
            "{0} SHUTDOWN with {1}",
            (value as p0_2).a(),
            s0_2.h(status)
        )
        // Set before the task is queued so a later transportTerminated2 passes its check.
        processed = true
        stream.j_2.execute(K0_2(17, this, status))
    }

    fun transportTerminated2() {
        // Fails unless shutdownWithStatus has already set processed on this object.
        B_2.u(
            processed,
            "transportShutdown() must be called before transportTerminated()."
        )
        val stream: s0_2 = pending as s0_2
        stream.i.n(
            ChannelLogLevel.INFO,
            "{0} Terminated",
            (value as p0_2).a()
        )
        val oobTransportsByAddress: y_2?
        oobTransportsByAddress =
            stream.g.c.remove(
                (value as p0_2).a().c
            ) as y_2?
        stream.j_2.execute(o0_2(stream, value as p0_2, false))
        stream.j_2.execute(q0_2(this, 1))
    }

    fun updateState(newState: ConnectivityState?, newPicker: io.grpc.d?) {
        val stream: R0_2 = pending as R0_2
        val syncContext: g0_2 = stream.m
        syncContext.d()
        B_2.n(newState, "newState")
        // The state change and newPicker, which may be null, are queued on syncContext rather than
        // applied here.
        syncContext.execute(
            G_2(this, 2, newPicker, newState)
        )
    }

    /**
     * ArrayDeque rejects null elements, so a null onComplete throws NullPointerException.
     */
    fun addListener(
        onComplete: Callback?
    ) {
        synchronized(value!!) {
            if (pending == null) {
                pending = ArrayDeque<Any?>()
            }
            (pending as ArrayDeque<Any?>).add(onComplete)
        }
    }

    /**
     * processed marks a drain in progress, so a concurrent or nested call returns at once and only
     * one caller runs callbacks, in FIFO order.
     */
    fun drainListeners(returnedFrame: io.grpc.internal.a_2?) {
        synchronized(value!!) {
            if (pending == null || processed) {
                return
            }
            processed = true
        }
        while (true) {
            // Poll under the lock, but run each callback outside of it
            val callback = synchronized(value!!) {
                // Callbacks added during the drain are picked up by this same loop.
                val next = (pending as ArrayDeque<Callback>).poll()
                if (next == null) {
                    // Cleared under the lock once the queue is empty, so a listener added
                    // afterwards is run by the next drainListeners call.
                    processed = false
                    return
                }
                next
            }
            callback.onResult(returnedFrame)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // The weak set's size can shrink as members are collected; processed is reported as
            // isPaused.
            0 -> super.toString() + "{numRequests=" + (value as Set<*>).size + ", isPaused=" + processed + "}"
            1 -> (value as kotlin.collections.Map<*, *>).toString()
            else -> super.toString()
        }
    }
}
