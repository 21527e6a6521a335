/*
 * Bridges Play Services task callbacks and an RxJava predicate to whatever target holds. A failure
 * is reported through the service's reportError, while onSuccess and test call target as a
 * function. Each method casts target to the type it needs and throws ClassCastException on a
 * mismatch.
 */
package com.lorvotro.data.network.chat

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate
import io.sentry.android.core.SentryLogcatAdapter

class SwitchingCallbackAdapter(
        val target: Any,
        val kind: Int) : OnFailureListener, OnSuccessListener<Any?>,
        Predicate<Any?> {
    override fun onFailure(e: Exception) {
        val message = "Couldn't get FCM token: ${e.message}"
        SentryLogcatAdapter.e("ChatXmppServiceImpl", message)
        (target as ChatXmppServiceImpl).reportError(message)
    }

    override fun onSuccess(p0: Any?) {
        val onSuccessCallback = target as (Any?) -> Unit
        onSuccessCallback(p0)
    }

    override fun test(p0: Any): Boolean {
        val filter = target as (Any?) -> Boolean
        return filter(p0)
    }

}
