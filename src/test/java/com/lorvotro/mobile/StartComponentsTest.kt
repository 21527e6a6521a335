package com.lorvotro.mobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File

/** The receiver and provider that the manifest declares for the start part. */
@RunWith(RobolectricTestRunner::class)
class StartComponentsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun codesFromSms(status: Int, message: String): List<String?> {
        val codes = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                codes.add(intent?.getStringExtra("object"))
            }
        }, IntentFilter("app-verify-code-detected"))
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        // Goes through the receiver the manifest declares.
        context.sendBroadcast(sms)
        shadowOf(Looper.getMainLooper()).idle()
        return codes
    }

    @Test
    fun otpSmsPassesTheFirstFourDigitsOn() {
        assertEquals(listOf("1234"), codesFromSms(CommonStatusCodes.SUCCESS, "Your code: 12345"))
    }

    @Test
    fun smsWithoutCodeOrWithFailedStatusPassesNothing() {
        assertEquals(emptyList<String?>(), codesFromSms(CommonStatusCodes.SUCCESS, "no code here"))
        assertEquals(emptyList<String?>(), codesFromSms(CommonStatusCodes.TIMEOUT, "Your code: 5678"))
    }

    @Test
    fun fileProviderSharesCacheFiles() {
        val file = File(context.cacheDir, "instagram_card.png").apply { writeText("x") }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".ImageProvider", file)
        assertEquals("content", uri.scheme)
        assertTrue(uri.toString().startsWith("content://com.lorvotro.mobile.ImageProvider/"))
    }
}
