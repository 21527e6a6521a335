package app.util3

import app.support.MultiTypeHelper
import app.timeout.TimeoutNode
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

// The library-internal parts the shrinker had merged into ByteUtils (a bouncycastle class-checked
// ObjectInputStream read, the HTTP inspector's repository holder, okio's timeout-queue wait), split
// from it so the app's byte helpers build on their own. Nothing in the app calls them.

@Throws(IOException::class, ClassNotFoundException::class)
fun fromBytes(inArr: ByteArray, clazz: Class<*>): Any? {
    val byteStream = ByteArrayInputStream(inArr)
    val objectInputStream: ObjectInputStream = org.bouncycastle.pqc.crypto.xmss.s_2(clazz, byteStream)
    val ret: Any? = objectInputStream.readObject()
    // Rejects bytes left over after the first object.
    if (objectInputStream.available() != 0) {
        throw IOException("unexpected data found at end of ObjectInputStream")
    }
    // isInstance is false for null, so a null object is rejected as well.
    if (!clazz.isInstance(ret)) {
        throw IOException("unexpected class found in ObjectInputStream")
    }
    return ret
}
@JvmField
var repository: com.chuckerteam.chucker.internal.data.repository.a_2? = null
@JvmField
var listener: MultiTypeHelper? = null


/**
 * Waits for the first queued node after the head to time out and removes it from the queue.
 * Returns null when it waited without a result, and the head itself when the queue stayed
 * empty for the whole idle period.
 */
@Throws(InterruptedException::class)
fun awaitTimeout(): TimeoutNode? {
    // This must run while holding the monitor of TimeoutNode's class, because Object.wait throws
    // IllegalMonitorStateException otherwise.
    val node = TimeoutNode.head!!.next
    if (node == null) {
        val startNanos = System.nanoTime()
        (TimeoutNode::class.java as Object).wait(TimeoutNode.idleTimeoutMillis)
        // Checked again after waking, since a node may have been queued or the wake may come
        // early. The head is returned only if the queue stayed empty for the full idle period.
        return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
            TimeoutNode.head
        } else {
            null
        }
    }
    val waitNanos = node.timeoutAt - System.nanoTime()
    if (waitNanos > 0L) {
        val waitMillis = waitNanos / 1000000L
        (TimeoutNode::class.java as Object).wait(waitMillis, (waitNanos - 1000000L * waitMillis).toInt())
        // Waking does not prove the deadline passed, so the node stays queued and null is
        // returned.
        return null
    }
    // Unlinks the expired node from the front of the queue.
    TimeoutNode.head!!.next = node.next
    node.next = null
    return node
}
