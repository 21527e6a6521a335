/*
 * Exercises under Robolectric the components the manifest declares and the injected objects behind
 * them. These are the SMS receiver that forwards a verification code over LocalBroadcastManager,
 * the image FileProvider, and the chat use cases and DAOs built by the graph's factories. The
 * tests also cover AppCompat colour state lists and the player, debug and log viewer activities.
 * Finally they check the notification service and the keep-alive service that MainActivity starts
 * and stops. All tests share the one application context. The last test takes over RxJava's
 * computation scheduler and restores it in finally.
 */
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
import android.app.Application
import app.chat.usecase2.MessageProviderFactory
import app.chat.usecase2.StartChatServiceUseCase
import app.chat.usecase2.StopChatServiceUseCase
import app.defaults.DaoProvider
import app.repository.ChatCommonRepository
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.core.common.data.db.dao.NotificationDao
import com.lorvotro.core.common.data.db.dao.UserDao
import adapter.ProviderAdapter
import app.rx.CompletableThreadTransformer
import storage.ProviderStorage
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import com.lorvotro.presentation.ui.debug.DebugActivity
import com.lorvotro.presentation.ui.debug.fragment.view.DebugFragment
import com.lorvotro.presentation.ui.player.entity.Media
import com.lorvotro.presentation.ui.player.entity.PlayList
import com.lorvotro.presentation.ui.player.view.PlayerActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import android.preference.PreferenceManager
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.log.LogViewActivity
import com.lorvotro.presentation.ui.notifications.service.NotificationsService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import stubs.server.ApiServer

/** The receiver, provider, activities and services that the manifest declares for the app's start. */
@RunWith(RobolectricTestRunner::class)
class StartComponentsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Registers a local receiver for "app-verify-code-detected" and then sends a system broadcast
     * so the manifest's receiver handles the SMS. It idles the main looper so both deliveries run
     * before the collected codes are returned.
     */
    private fun codesFromSms(status: Int, message: String): List<String?> {
        val codes = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                // Records the "object" extra, which may be null; an empty list means nothing was
                // forwarded at all.
                codes.add(intent?.getStringExtra("object"))
            }
        }, IntentFilter("app-verify-code-detected"))
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        // Goes through the receiver the manifest declares.
        context.sendBroadcast(sms)
        // Robolectric delivers broadcasts on the main looper, so this runs the manifest receiver
        // and then the local one.
        shadowOf(Looper.getMainLooper()).idle()
        return codes
    }

    @Test
    fun otpSmsPassesTheFirstFourDigitsOn() {
        // From "12345" only the first four digits, "1234", are forwarded.
        assertEquals(listOf("1234"), codesFromSms(CommonStatusCodes.SUCCESS, "Your code: 12345"))
    }

    @Test
    fun smsWithoutCodeOrWithFailedStatusPassesNothing() {
        // No digits in the text means no forward.
        assertEquals(emptyList<String?>(), codesFromSms(CommonStatusCodes.SUCCESS, "no code here"))
        // A TIMEOUT status forwards nothing even though the text holds digits.
        assertEquals(emptyList<String?>(), codesFromSms(CommonStatusCodes.TIMEOUT, "Your code: 5678"))
    }

    @Test
    fun fileProviderSharesCacheFiles() {
        val file = File(context.cacheDir, "instagram_card.png").apply { writeText("x") }
        // The authority is the package name plus ".ImageProvider" and has to match a declared
        // provider whose paths cover the cache directory; otherwise getUriForFile fails.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".ImageProvider", file)
        assertEquals("content", uri.scheme)
        assertTrue(uri.toString().startsWith("content://com.lorvotro.mobile.ImageProvider/"))
    }

    @Test
    fun graphStartsAndStopsTheChatServiceOffTheMainThread() {
        val calls = mutableListOf<String>()
        // One count per use case; waiting on the latch is needed because the completables run off
        // the test thread.
        val done = CountDownLatch(2)
        val repository = object : ChatCommonRepository {
            override fun startChatService() = Completable.fromAction { calls.add("start"); done.countDown() }
            override fun stopChatService() = Completable.fromAction { calls.add("stop"); done.countDown() }
            // These observables never emit; the two use cases under test do not need them.
            override fun observeXmppConnection() = Observable.never<Any>()
            override fun chatEnabled() = Observable.never<Any>()
        }
        // Each get() builds a new transformer, so the two factories do not share one.
        val transformer = Provider { CompletableThreadTransformer(ProviderAdapter(), ProviderStorage()) }
        // The factory's last argument selects what get() builds; the casts fail if it selects
        // another type.
        val start = MessageProviderFactory(Provider { repository }, transformer, 0).get() as StartChatServiceUseCase
        val stop = MessageProviderFactory(Provider { repository }, transformer, 1).get() as StopChatServiceUseCase
        start.execute(Unit).subscribe()
        stop.execute(Unit).subscribe()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // Compared as a set because start and stop run concurrently and may finish in either
        // order.
        assertEquals(setOf("start", "stop"), calls.toSet())
    }

    @Test
    fun graphDaoFactoryOpensTheDatabaseAndReadsItsDaos() {
        // DaoProvider's second argument selects what get() returns. Here the result is the
        // database opened on the application, which then serves as the source for the two DAO
        // lookups.
        val database = DaoProvider(Provider { context as Application }, 8).get() as LorvotroDatabase
        try {
            assertTrue(DaoProvider(Provider { database }, 16).get() is NotificationDao)
            assertTrue(DaoProvider(Provider { database }, 29).get() is UserDao)
        } finally {
            // Closed in finally so a failed assertion does not leave the database open for later
            // tests.
            database.close()
        }
    }

    /** Every screen's tinted views inflate AndroidX colour state lists, which read the framework's lStar attribute. */
    @Test
    fun compatColourStateListsInflate() {
        // The theme is set first because the colour state list is resolved against theme
        // attributes.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val colours = androidx.appcompat.content.res.AppCompatResources.getColorStateList(
            context, androidx.appcompat.R.color.abc_tint_switch_track
        )
        // The !! makes a null result fail the test as well as a wrong default colour.
        assertEquals(0x4d000000, colours!!.defaultColor)
    }

    /** The graph's other activities resolve from the manifest and open injected: the player with its playlist, debug. */
    @Test
    fun graphActivitiesResolveAndOpen() {
        // A one-item playlist passed as the "playlist" extra; the test only creates the activity
        // and does not start it.
        val playlist = PlayList(0, listOf(Media(null, "file:///android_asset/none.mp4")))
        val intent = Intent(context, PlayerActivity::class.java).putExtra("playlist", playlist)
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        // Only create() runs, so the injected playerController must already be set by onCreate.
        assertNotNull(Robolectric.buildActivity(PlayerActivity::class.java, intent).create().get().playerController)
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // setup() runs the full lifecycle, after which DebugActivity must hold a DebugFragment.
        assertTrue(debug.supportFragmentManager.fragments.any { it is DebugFragment })
    }

    /** The log viewer's injector hands a notification processor to the processor's own injector. */
    @Test
    fun logViewerInjectsANotificationProcessor() {
        // The processor is read after the service's create(), so the service's own injection has
        // already run.
        val processor = Robolectric.buildService(NotificationsService::class.java).create().get().serviceHandler.myMessagingService
        val viewer = Robolectric.buildActivity(LogViewActivity::class.java).setup().get()
        // The test has no assertion; it passes when inject does not throw.
        viewer.androidInjector().inject(processor)
    }

    /** The app in the foreground starts the chat keep-alive service; ten seconds in the background stop the chat and it. */
    @Test
    fun foregroundStartsTheChatKeepAliveServiceAndTheBackgroundStopsIt() {
        // A local server for the requests MainActivity makes once APP_URL points at it.
        val server = ApiServer.start(0)
        val clock = TestScheduler()
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("APP_URL", server.baseUrl()).commit()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            val app = shadowOf(context as Application)
            // Robolectric records started services in a queue, and the first one after
            // MainActivity's setup must be ActiveService.
            assertEquals(ActiveService::class.java.name, app.nextStartedService.component!!.className)
            assertNotNull(Robolectric.buildService(ActiveService::class.java).create().get().notificationHandler)
            // Installed after setup and before the activity goes to the background.
            // Computation-scheduler work scheduled from then on waits for advanceTimeBy instead of
            // real time.
            RxJavaPlugins.setComputationSchedulerHandler { clock }
            main.pause().stop()
            // Moves virtual time 10 s in one step, which runs everything due by then.
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            var stopped: Intent? = null
            // The stop can arrive through other threads, so the test tries up to 50 rounds of idle
            // plus 100 ms, about 5 s in all. It stops at the first stopped-service intent.
            repeat(50) { if (stopped == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); stopped = app.nextStoppedService } }
            assertEquals(ActiveService::class.java.name, stopped?.component?.className)
        } finally {
            // Restores the default handler so later tests in the same JVM get real computation
            // schedulers.
            RxJavaPlugins.setComputationSchedulerHandler(null)
            server.stop()
        }
    }
}
