/*
 * Runs callbacks while containing their exceptions. The core overload reports a failure to an
 * optional handler, then rethrows it or returns false, and runs the cleanup callback in every
 * case. The last overload passes a task to x_2.a under a fixed label.
 */
package com.microsoft.clarity.q

import android.util.Log
import com.microsoft.clarity.b.a_2
import com.microsoft.clarity.g.d0_2
import com.microsoft.clarity.i.o_2
import com.microsoft.clarity.models.LogLevel

internal object g {
    fun a(logic: () -> Unit, onError: ((Exception) -> Unit)? = null, onFinally: (() -> Unit)? = null) {
        a(logic, isNeedToThrow = false, onError, onFinally)
    }

    /**
     * Only Exception is caught, so an Error skips onError and propagates, though onFinally still
     * runs.
     */
    fun a(logic: () -> Unit, isNeedToThrow: Boolean, onError: ((Exception) -> Unit)? = null, onFinally: (() -> Unit)? = null): Boolean {
        try {
            logic()
            return true
        } catch (ex: Exception) {
            onError?.let {
                try {
                    it(ex)
                } catch (callbackException: Exception) {
                    // The error callback failed as well, so log it straight to the console.
                    val message = callbackException.message
                    if (l.a(LogLevel.Error)) {
                        Log.e("Clarity", l.a(message), callbackException)
                    }
                }
            }

            // The rethrow comes after onError, so the handler sees every failure even when the
            // caller wants it propagated.
            if (isNeedToThrow) throw ex

            return false
        } finally {
            // This runs on success, on a swallowed failure, and while a rethrown exception
            // propagates.
            onFinally?.invoke()
        }
    }

    fun a(task: () -> Unit, onException: ((Exception) -> Unit)? = null, contextExtra: o_2? = null): Boolean {
        var threadPolicy: d0_2? = null
        try {
            // If reading the policy fails, it stays null and is passed on unchanged.
            threadPolicy = a_2.d
        } catch (ex: Exception) {
            // go on without a thread policy
        }
        return x_2.a<Boolean>("Clarity_UIThreadWork", threadPolicy, f(task, false, onException, contextExtra))
    }
}
