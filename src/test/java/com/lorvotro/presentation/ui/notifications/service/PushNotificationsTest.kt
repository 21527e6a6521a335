package com.lorvotro.presentation.ui.notifications.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.registerFcmToken
import com.lorvotro.mobile.AppComponentBuilder
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragment
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragmentArgs
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.shops.ShopObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread
import java.io.PrintStream
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * Pushes delivered to the manifest's messaging service post their notifications; a tap opens MainActivity at the
 * notification router, which opens the link or the screen of the notification's button. A new token goes to the
 * server for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val server = ApiServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun stop() = server.stop()

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(NotificationsService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun text(id: Int, key: String) = notifications.getNotification(id).extras.getCharSequence(key).toString()

    private fun open(intent: Intent): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /** Taps the notification and answers the activity the router then starts. */
    private fun tap(id: Int): Intent {
        open(shadowOf(notifications.getNotification(id).contentIntent).savedIntents.last())
        return shadowOf(app).nextStartedActivity
    }

    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    @Test
    fun serverNotificationsShowAndOpenTheirLinkOrTheirButtonsListing() {
        startApp(server)
        push("jsonButton" to """{"messageId":5,"title":"Your ad is live","message":"Bike is published","link":"https://www.classifieds.example/v/bike/AbC123","type":1}""")
        assertEquals("Bike is published", text(5, Notification.EXTRA_TEXT))
        val link = tap(5)
        assertEquals(MainActivity::class.java.name, link.component!!.className)
        assertEquals("https://www.classifieds.example/v/bike/AbC123", link.dataString)

        push("jsonButton" to """{"messageId":6,"title":"Price drop","message":"A listing you follow","type":2,"buttons":[{"text":"See it","viewID":3,"offerId":9001}]}""")
        assertEquals("Price drop", text(6, Notification.EXTRA_TITLE))
        val page = open(tap(6))
        val tabs = all(page.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
        assertTrue(tabs.screen is AdDetailsFragment)
    }

    /** A notification's shops button opens the shops directory (the graph's shops_navigation_host), listing the server's shops; a shop's row opens its page. */
    @Test
    fun theShopsButtonOpensTheShopsDirectoryAndItsShopPage() {
        startApp(server)
        push("jsonButton" to """{"messageId":8,"title":"Shops","message":"Shops near you","type":2,"buttons":[{"text":"See them","viewID":30}]}""")
        val tabs = all(open(tap(8)).supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
        val shops = tabs.screen as ShopsSerpFragment
        repeat(50) { if (shops.adapter.items.none { it is ShopObject }) idle() }
        // The search field takes a line of text; the location button names the place and opens its picker.
        val input = shops.requireView().findViewById<TextView>(R.id.shopsSerpInput)!!
        assertTrue(input.hint.toString() == "Search shops" && input.height >= 48 * input.resources.displayMetrics.density)
        // The header shows the policy's title; its search icon opens the search field.
        assertEquals(shops.getString(shops.getTitleRes()!!), shops.requireView().findViewById<TextView>(R.id.shopsSerpTitle)!!.text.toString())
        shops.requireView().findViewById<android.view.View>(R.id.shopsSerpActionButton)!!.performClick()
        assertTrue(input.isFocused)
        val at = shops.adapter.items.indexOfFirst { (it as? ShopObject)?.title == "Brightway Motors" }
        val row = shops.requireView().findViewById<RecyclerView>(R.id.secondary)!!.findViewHolderForAdapterPosition(at)!!.itemView
        // The row shows the shop's logo beside its lines, the last a labelled count of its listings.
        assertEquals(listOf("Brightway Motors", "Used cars, checked and fair", "Sunport | Cars", "1", "listing"), shownTexts(row))
        val logo = row.findViewById<ImageView>(R.id.shopItemImage)!!
        repeat(50) { if (logo.drawable !is BitmapDrawable) idle() }
        assertTrue("${logo.width}x${logo.height}", logo.drawable is BitmapDrawable && logo.height == logo.width && logo.height >= 48)
        row.performClick()
        idle()
        assertEquals("Brightway Motors", ShopDetailsFragmentArgs.fromBundle((tabs.screen as ShopDetailsFragment).requireArguments()).shopObject?.title)
        tabs.navController.navigateUp(); idle()
        val location = tabs.screen.requireView().findViewById<TextView>(R.id.shopsSerpPrimaryButton)!!
        assertEquals("All cities", location.text.toString())
        location.performClick(); idle()
        assertEquals(R.id.provinceSelectFragment, tabs.navController.currentDestination!!.id)
    }

    /** From the shops directory's location: a province, then one of its cities ticked in the city list's typed search, and Confirm bring the directory back listing that city's shops. */
    @Test
    fun aCityPickedFromTheShopsDirectoryListsItsShops() {
        startApp(server)
        push("jsonButton" to """{"messageId":9,"title":"Shops","message":"Shops near you","type":2,"buttons":[{"text":"See them","viewID":30}]}""")
        val tabs = all(open(tap(9)).supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
        for (text in listOf("All cities", "Northshire")) tap(tabs.screen.requireView(), text)
        tabs.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!.run {
            setText("harb")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        Thread.sleep(500)
        idle()
        for (text in listOf("Harborview", "Confirm")) tap(tabs.screen.requireView(), text)
        val shops = tabs.screen as ShopsSerpFragment
        repeat(50) { if (shops.adapter.items.none { (it as? ShopObject)?.title == "Quayside Phones" }) idle() }
        assertEquals("Harborview", shops.requireView().findViewById<TextView>(R.id.shopsSerpPrimaryButton)!!.text.toString())
        assertEquals(listOf("Quayside Phones"), shops.adapter.items.filterIsInstance<ShopObject>().map { it.title })
    }

    /** Firebase delivers on a worker thread; the image load starts on the main thread and its end posts the notification. */
    @Test
    fun aPushWithAnImageArrivingOffTheMainThreadIsPosted() {
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        thread { service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("jsonButton" to
            """{"messageId":7,"title":"With a picture","message":"M","type":1,"link":"https://x.example/a","imageUrl":"${server.baseUrl()}none.png"}""")).build()) }.join()
        repeat(50) { if (notifications.allNotifications.isEmpty()) { idle(); Thread.sleep(50) } }
        assertEquals("With a picture", text(7, Notification.EXTRA_TITLE))
    }

    @Test
    fun chatMessagesFromTwoRoomsShowOneSummaryThatOpensTheChats() {
        NotificationStore.notificationList.clear()
        push("additional" to """{"roomJID":"room-1@chat.example/a"}""", "last-message-body" to "Is it still available?", "last-message-sender" to "Sara")
        assertEquals("Sara", text(1367, Notification.EXTRA_TITLE))
        push("additional" to """{"roomJID":"room-2@chat.example/b"}""", "last-message-body" to "Can I see it today?", "last-message-sender" to "Ali")
        assertEquals(app.getString(R.string.notif_channel_chat_summary_title, "۲"), text(1367, Notification.EXTRA_TITLE))
        assertTrue(text(1367, Notification.EXTRA_TEXT).startsWith("Is it still available?\n"))
        assertEquals(R.id.fragmentMailbox, tap(1367).getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.last())
        push("other" to "payload")
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun aNewTokenReachesTheServerForTheSignedInUser() {
        startApp(server, "09121234567")
        // As on a later start with the server setting stored: the app's graph and its WorkManager are built again.
        val lorvotro = app as Lorvotro
        AppComponentBuilder().create(lorvotro).inject(lorvotro)
        // Android names the app's process after its package (Robolectric leaves ApplicationInfo.processName null here);
        // WorkManager runs work at once only in that, the default, process.
        app.applicationInfo.processName = app.packageName
        val config = lorvotro.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        registerFcmToken("fcm-token-1")
        val out = System.out
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        try {
            Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken("fcm-token-1")
            repeat(20) { if (!log.toString().contains("push token")) idle() }
        } finally {
            System.setOut(out)
            WorkManagerImpl.setDelegate(null)
        }
        assertTrue(log.toString(), Regex("push token of user \\d+: fcm-token-1").containsMatchIn(log.toString()))
    }
}
