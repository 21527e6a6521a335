/*
 * Fetches the current Firebase Cloud Messaging token and spreads it to AdTrace, to RudderStack's
 * traits and, when a ticket is stored, to the server through SendTokenUseCase. getToken turns the
 * Firebase Task callbacks into a suspending call that doWork awaits. A null or blank token still
 * ends in success with nothing sent; any exception from fetching or sending ends the work in
 * failure.
 */
package com.lorvotro.presentation.ui.notifications.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.rudderstack.android.sdk.core.RudderClient
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase
import io.adtrace.sdk.AdTrace
import kotlinx.coroutines.suspendCancellableCoroutine
import util.isNotNullOrEmpty
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MyFirebaseInstanceIdWorker(
    context: Context,
    params: WorkerParameters,
    val sendToken: SendTokenUseCase,
    val preferencesHelper: PreferencesStore,
    val rudderClient: RudderClient
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Resumes with the token on success and throws the Task's exception on failure; cancelling
         * the coroutine does not cancel the Firebase request.
         */
        suspend fun getToken(): String? = suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { result ->
                    cont.resume(result)
                }
                .addOnFailureListener { e ->
                    cont.resumeWithException(e)
                }
        }
    }

    override suspend fun doWork(): Result {

        // Failure rather than retry, so WorkManager does not rerun this request after an error.
        return try {
            getToken()?.let { token ->
                if (token.isNotBlank()) {
                    AdTrace.setPushToken(token, applicationContext)
                    // The token is sent to the server only for a signed-in user.
                    if (preferencesHelper.getXTicket().isNotNullOrEmpty())
                        sendToken.execute(token)
                    // Stored under the trait key "push token" on the shared RudderStack context.
                    rudderClient.rudderContext.traits["push token"] = token
                    Result.success()
                } else {
                    Result.success()
                }
            } ?: Result.success()

        } catch (e: Exception) {
            Result.failure()
        }
    }
}
