/*
 * Reacts to a timeout according to kind: 0 cancels an AsyncJob, 1 cancels a Stream and schedules a
 * ping through its watchdog, and any other value closes a socket, logging close failures.
 * throwIfTimedOut and mType turn a timeout into a SocketTimeoutException.
 */
package http2

import app.util3.BooleanIntMapper
import connection.PingTask
import connection.Stream
import okhttp3.internal.http2.ErrorCode
import timeout.LoggerHolder
import timeout.TimeoutWatcher
import java.net.SocketTimeoutException
import java.util.concurrent.RejectedExecutionException
import java.util.logging.Level

class TimeoutTask(
    private val target: Any,
    private val kind: Int,
) : TimeoutWatcher() {
    override fun timedOut() {
        when (kind) {
            0 -> (target as AsyncJob).cancel()
            1 -> {
                val stream = target as Stream
                stream.close(ErrorCode.CANCEL)
                val watchdog = stream.watchdog
                // Example: pending 4 and counter 5 returns early with no ping; pending 5 and
                // counter 5 raises counter to 6 and sets the deadline one second ahead.
                synchronized(watchdog) { if (watchdog.pending < watchdog.counter) return; watchdog.counter += 1; watchdog.deadline = System.nanoTime() + 1000000000 }
                // A rejected task is dropped silently, with counter already raised.
                try { watchdog.executor.execute(PingTask(watchdog, watchdog.payload)) } catch (_: RejectedExecutionException) { }
            }
            else -> {
                val socket = target as java.net.Socket
                try {
                    socket.close()
                } catch (e: Exception) {
                    LoggerHolder.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
                } catch (e: java.lang.AssertionError) {
                    if (BooleanIntMapper.isIgnorableCloseError(e)) {
                        LoggerHolder.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    fun throwIfTimedOut() {
        if (exit()) throw mType(null)
    }

    fun mType(cause: java.io.IOException?): java.io.IOException {
        // Both branches build the same exception, so kind does not change the result.
        val exception = when (kind) {
            1 -> { val timeout = SocketTimeoutException("timeout"); if (cause != null) { timeout.initCause(cause) }; timeout }
            else -> { val timeout = SocketTimeoutException("timeout"); if (cause != null) { timeout.initCause(cause) }; timeout }
        }
        return exception
    }

    /**
     * Socket targets get kind 2, handled by the else branch of timedOut.
     */
    constructor(
        socket: java.net.Socket,
    ) : this(socket, 2)
}
