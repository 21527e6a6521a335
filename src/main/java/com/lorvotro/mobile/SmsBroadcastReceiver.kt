/*
 * Listens for SMS Retriever broadcasts and pulls the first run of four digits out of a
 * successfully retrieved message. It re-sends that code inside the app as a local
 * "app-verify-code-detected" broadcast, with the code under the "object" extra, where receivers
 * registered with LocalBroadcastManager can pick it up.
 */
package com.lorvotro.mobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {
    /*
    * Receiver for incoming sms retriever broadcasts.
    * Helps to detect 4 digits retrieval code (sent to user via sms).
    * */
    override fun onReceive(context: Context?, intent: Intent?) {
        // If either is null there is nothing to read, so the broadcast is dropped.
        if (intent == null || context == null) return
        Log.d(TAG, "Received broadcast intent: $intent")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras == null) {
                Log.d(TAG, "The intent didn't contain information.")
                return
            }

            val status = extras[SmsRetriever.EXTRA_STATUS] as Status
            // Any other status, such as a timeout, is ignored without logging.
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                val code = message.extractCode()
                if (code != null) {
                    notifyEventBus(context, code)
                } else {
                    Log.d(TAG, "Couldn't extract code from the message: {$message}")
                }
            }
        }
    }

    private fun notifyEventBus(context: Context?, message: String) {
        val intent = Intent("app-verify-code-detected")
        intent.putExtra("object", message)
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
    }

    private fun String.extractCode(): String? {
        // Matches four digits anywhere, even inside a longer number: for "code 123456", find()
        // returns "1234".
        val pattern = Pattern.compile("\\d{4}")
        val matcher = pattern.matcher(this)
        var code: String? = null
        if (matcher.find()) code = matcher.group()
        return code
    }

    companion object {
        private const val TAG = "SmsBroadcastReceiver"
    }
}
