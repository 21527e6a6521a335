/*
 * Runs the app under Robolectric against a local ApiServer and a prosody XMPP server built over
 * it, with the seller as a separate Smack client signed in through the server's own sign-in. Each
 * test starts the app, creates or opens a room over the server's REST endpoints, acts on the
 * screens, then checks what reaches the seller's stanza queue and what the chat's adapter and
 * views show. Network and XMPP work run off the main thread, so waiting goes through until, which
 * idles the main looper and polls a condition. Both servers are stopped after every test.
 */
package com.lorvotro.presentation.ui.chat

import android.app.NotificationManager
import androidx.navigation.NavController
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.ui.main.MainActivity
import com.lorvotro.presentation.ui.notifications.service.NotificationStore
import com.lorvotro.presentation.ui.notifications.service.NotificationsService
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment
import org.robolectric.Robolectric
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment
import android.preference.PreferenceManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatMessageAdapter
import app.chat.adapter.MessageViewHolder
import app.binding.DetailCardBinding
import android.content.pm.ServiceInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.FirebaseOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.data.network.chat.ChatMessageFactory
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.screen
import com.lorvotro.presentation.nav.serverLog
import com.lorvotro.presentation.nav.startApp
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jxmpp.jid.impl.JidCreate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubs.server.ApiServer

/** Chat between a buyer in the app and the seller's own XMPP client over prosody, through the chat screen. */
@RunWith(RobolectricTestRunner::class)
class ChatOverProsodyTest {
    /**
     * The prosody server is built over this server's base URL, so each test instance runs both and
     * stop closes both.
     */
    private val server = ApiServer.start(0)
    private val prosody = ProsodyServer(server.baseUrl())

    @After
    fun stop() {
        server.stop()
        prosody.close()
    }

    /**
     * Sends a request to the API server with the ticket in the x-ticket header and parses the
     * reply as a JSON object. With a body it writes JSON, which HttpURLConnection sends as POST
     * because output is enabled. With only a ticket the method is set to POST explicitly; with
     * neither it is a GET.
     */
    private fun call(path: String, body: String? = null, ticket: String? = null): JsonObject =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            ticket?.let { setRequestProperty("x-ticket", it) }
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            } else if (ticket != null) requestMethod = "POST"
            // A non-2xx reply makes inputStream throw, so a failed call fails the test at this
            // point.
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    /** The seller signs in as the app's sign-in does (the code from the server's log) and answers the ticket. */
    private fun signIn(mobile: String): String {
        // The server prints the sign-in code to standard output, so output is captured around the
        // request and restored in finally even when the call throws.
        val out = System.out
        val log = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        val token = try { call("auth/state-request", """{"username":"$mobile"}""")["token"].asString } finally { System.setOut(out) }
        // The code is the run of digits after "code for <mobile>: " in the captured output.
        val code = Regex("code for $mobile: (\\d+)").find(log.toString())!!.groupValues[1]
        return call("auth/number-verification", """{"token":"$token","mobilePIN":"$code"}""")["x-ticket"].asString
    }

    /**
     * Checks up to 400 times, 50 ms apart (about 20 seconds in all), idling the main looper before
     * each check so posted UI work runs; it throws naming [what] if the check never holds.
     */
    private fun until(what: String, check: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The buyer's app opens the chat of the room the listing page's chat action asks the server for ([before] it opens). */
    private fun openChat(local: Boolean = false, before: (String) -> Unit = {}): Pair<String, ChatMessageAdapter> {
        // The ticket the app stored under X_TICKET is used to create the room for listing 9002 as
        // the buyer.
        host = startApp(server, "09120000001")
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        // [before] runs after the room exists but before the chat opens, so anything it sends is
        // already in the room's history when the screen loads.
        before(room)
        // createdInLocal is passed through from [local]; the other values describe listing 9002
        // and its seller.
        val chat = ChatObject("9002", room, "Sedan", "", null, "Brightway Motors", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal, createdInLocal = local)
        // The opened chat's view becomes [root], which the helpers and tests read afterwards.
        root = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)).requireView()
        return room to root.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
    }

    /** The chat sends once connected, which its toolbar shows by naming the seller. */
    private fun untilConnected() = until("the connection") { "Brightway Motors" in shownTexts(root.findViewById(R.id.toolbar_container)!!) }

    /**
     * root and host are set by openChat or by a test itself and read by the helpers, so a helper
     * must run after one of those has set them.
     */
    private lateinit var root: View
    private lateinit var host: NavHostFragment

    /** The shown chat's row of the first message that [item] picks. */
    private fun row(item: (Any) -> Boolean): DetailCardBinding {
        // Waits until the first adapter item [item] picks has a bound view holder;
        // findViewHolderForAdapterPosition returns null while that row is not laid out, which
        // keeps until polling.
        var row: MessageViewHolder? = null
        until("the row") {
            // The list is looked up again on every check because the shown screen can change
            // between checks.
            val list = host.screen.view?.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)
            row = (list?.adapter as ChatMessageAdapter?)?.items?.indexOfFirst(item)?.takeIf { it >= 0 }?.let { list!!.findViewHolderForAdapterPosition(it) } as MessageViewHolder?
            row != null
        }
        return row!!.binding
    }

    /** Back to the chat: no more messages with [extension] reach the seller, and the chat shows one row of the kind. */
    private fun backToTheChatSentOnce(got: LinkedBlockingQueue<Message>, extension: String, kind: (Any) -> Boolean) {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        until("the chat") { host.navController.currentDestination!!.id == R.id.chatFragment }
        idle()
        // Drains the seller's queue with polls of up to 3 seconds each until one returns null, and
        // counts messages carrying [extension] in the jabber:client namespace; a resent attachment
        // would make the count non-zero.
        assertEquals(0, generateSequence { got.poll(3, TimeUnit.SECONDS) }.count { it.hasExtension(extension, "jabber:client") })
        assertEquals(1, (host.screen.requireView().findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter).items.count(kind))
    }

    /**
     * Bodies of the text messages from [owner], in adapter order.
     */
    private fun ChatMessageAdapter.texts(owner: MessageOwner) =
        items.filterIsInstance<MessageObject.TextMessageObject>().filter { it.owner == owner }.map { it.body }

    /**
     * The seller signs in with its own mobile and connects to prosody as u1002; every message
     * stanza it receives is queued in arrival order for the tests to poll.
     */
    private fun seller(): Pair<XMPPTCPConnection, LinkedBlockingQueue<Message>> {
        val seller = prosody.client("u1002", signIn("09120000002"))
        val got = LinkedBlockingQueue<Message>()
        // The sync listener adds each message on the connection's thread, and the blocking queue
        // hands it to the test thread.
        seller.addSyncStanzaListener({ got.add(it as Message) }, StanzaTypeFilter.MESSAGE)
        return seller to got
    }

    @Test
    fun aTypedTextReachesTheSellerAndTheSellersReplyShowsInTheChat() {
        val (seller, got) = seller()
        val (room, adapter) = openChat()
        untilConnected()
        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("is it still for sale?")
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        // Waits up to 20 seconds for the first stanza; null there fails on the !!.
        val sent = got.poll(20, TimeUnit.SECONDS)!!
        assertEquals("is it still for sale?", sent.body)
        // The message comes from the buyer's occupant in the room: the room JID, a semicolon, then
        // the buyer's id u1001 at the chat domain.
        assertEquals("$room;u1001@im.chat.example", sent.from.toString())

        // A groupchat message addressed to the room JID is how the seller writes into the room.
        seller.sendStanza(Message(JidCreate.from(room), "yes it is").apply { type = Message.Type.groupchat })
        // The reply shows as the opponent's, while the buyer's own text stays one row owned by Me.
        until("the reply") { adapter.texts(MessageOwner.Opponent) == listOf("yes it is") }
        assertEquals(listOf("is it still for sale?"), adapter.texts(MessageOwner.Me))

        // The input's camera and attach buttons show an image; its field a hint.
        assertTrue(listOf(R.id.chatCameraButton, R.id.chatAttachButton).all { root.findViewById<android.widget.ImageView>(it)!!.drawable != null })
        assertEquals("Your message", root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.hint)
        seller.disconnect()
    }

    @Test
    fun aPlaceFoundThroughThePlacePickersSearchReachesTheSellerWithItsPosition() {
        val (seller, got) = seller()
        openChat()
        untilConnected()
        // Both permissions are granted before the attachment keyboard opens, so the location step
        // does not wait on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        root.findViewById<View>(R.id.chatAttachButton)!!.performClick()
        root.findViewById<View>(R.id.attachmentLocationButton)!!.performClick()
        until("the place picker") { host.navController.currentDestination!!.id == R.id.placePickerFragment }
        val picker = host.screen.requireView()
        assertEquals(listOf("Send a location", "Send this location", "Re-centre"), shownTexts(picker))
        assertEquals("Search", picker.findViewById<EditText>(R.id.searchedEditText)!!.hint)
        assertTrue(picker.findViewById<View>(R.id.placePickerPin)!!.run { isShown && height > 0 })
        picker.findViewById<View>(R.id.searchedEditText)!!.performClick()
        until("the place search") { host.navController.currentDestination!!.id == R.id.locationSuggestionFragment }
        val field = host.screen.requireView().findViewById<EditText>(R.id.searchedEditText)!!
        val list = host.screen.requireView().findViewById<RecyclerView>(R.id.locationSuggestionList)!!
        // A name typed right lists its place, one typed wrong an empty list; the search key keeps the list.
        field.setText("copperleaf")
        // Each search waits for its result list before the next text is typed, so one query's
        // answer is not read as another's.
        until("the place") { shownTexts(list) == listOf("Copperleaf Market") }
        field.setText("coperleaf")
        until("the empty list") { list.adapter!!.itemCount == 0 }
        field.setText("lantern")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        until("the place") { shownTexts(list) == listOf("Lantern Park") }
        tap(list, "Lantern Park")
        // Tapping a suggestion returns to the picker on that place.
        until("the picker on the place") { host.navController.currentDestination!!.id == R.id.placePickerFragment }
        idle()
        // The picker's bottom button sends the place shown.
        host.screen.requireView().findViewById<View>(R.id.placePickerBottom)!!.performClick()
        var location: StandardExtensionElement? = null
        // Polls without waiting, so until's 50 ms sleeps pace it; messages without a location
        // extension are dropped.
        until("the location") { location = got.poll()?.getExtension("location", "jabber:client") as StandardExtensionElement?; location != null }
        // The location extension holds lat and lon as child elements with the picked place's
        // coordinates.
        assertEquals(listOf("35.7123", "51.4087"), listOf("lat", "lon").map { location!!.getFirstElement(it).text })
        // Tapped in the chat, the place opens on the phone's map.
        (row { it is MessageObject.LocationMessageObject }.footerView as View).performClick()
        // The next started activity is the map intent, whose data is a geo: URI of the same
        // coordinates.
        assertEquals("geo:35.7123,51.4087?q=35.7123,51.4087", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // The place picker opened again and left with back: the place is not sent again and shows in one row.
        host.screen.requireView().findViewById<View>(R.id.chatAttachButton)!!.performClick()
        host.screen.requireView().findViewById<View>(R.id.attachmentLocationButton)!!.performClick()
        until("the place picker") { host.navController.currentDestination!!.id == R.id.placePickerFragment }
        backToTheChatSentOnce(got, "location") { it is MessageObject.LocationMessageObject }
        seller.disconnect()
    }

    /** The buyer signs in through My account's phone and code screens, as a user does. */
    private fun signInInTheApp(mobile: String): NavHostFragment {
        val host = startApp(server)
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentProfile
        idle()
        tap(host.screen.requireView(), "Sign in")
        val login = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.requireView().findViewById<EditText>(R.id.tertiaryView)!!.setText(mobile)
        idle()
        val log = serverLog {
            login.requireView().findViewById<View>(R.id.primaryView)!!.performClick()
            idle()
        }
        val code = Regex("code for $mobile: (\\d+)").find(log.toString())!!.groupValues[1]
        // The code arrives as an SMS Retriever broadcast with a success status and a message
        // holding it, so the app fills it in without typing.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your sign-in code: $code"))
        idle()
        // Leaves the sign-in screens before the caller opens the chat.
        host.navController.popBackStack()
        idle()
        return host
    }

    @Test
    fun aBuyerWhoSignedInInTheAppSendsOnceConnectedAndSeesTheReplyOnceAlsoAfterLeavingAndComingBack() {
        val (seller, got) = seller()
        host = signInInTheApp("09120000001")
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        val chat = ChatObject("9002", room, "Sedan", "", null, "Brightway Motors", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        root = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)).requireView()
        val adapter = root.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
        untilConnected()
        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("is it still for sale?")
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        assertEquals("is it still for sale?", got.poll(20, TimeUnit.SECONDS)!!.body)
        seller.sendStanza(Message(JidCreate.from(room), "yes it is").apply { type = Message.Type.groupchat })
        until("the reply") { adapter.texts(MessageOwner.Opponent) == listOf("yes it is") }
        // The toolbar names the listing and, once connected, the seller.
        assertEquals(listOf("Sedan", "Brightway Motors"), shownTexts(root.findViewById(R.id.toolbar_container)!!))
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "kitchen.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries the photo file's URI, as the gallery app would hand it back.
        host.screen.onActivityResult(1004, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The photo goes out as a message with an images extension.
        until("the image") { got.poll()?.getExtension("images", "jabber:client") as StandardExtensionElement? != null }
        // Away to the place picker and back: the history comes again, each message (the image too) still shows once
        // and the toolbar keeps the seller.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        root.findViewById<View>(R.id.chatAttachButton)!!.performClick()
        root.findViewById<View>(R.id.attachmentLocationButton)!!.performClick()
        until("the place picker") { host.navController.currentDestination!!.id == R.id.placePickerFragment }
        host.navController.popBackStack()
        idle()
        val images = { adapter.items.filterIsInstance<MessageObject.ImageMessageObject>() }
        // The archive's copy carries the server's whole-second time.
        until("the archive's image") { images().any { it.time % 1000 == 0L } }
        // After the archive's copy has arrived there is still only one image row, so that copy did
        // not add a second one.
        assertEquals(1, images().size)
        assertEquals(listOf("is it still for sale?"), adapter.texts(MessageOwner.Me))
        assertEquals(listOf("yes it is"), adapter.texts(MessageOwner.Opponent))
        assertEquals(listOf("Sedan", "Brightway Motors"), shownTexts(host.screen.requireView().findViewById(R.id.toolbar_container)!!))
        seller.disconnect()
    }

    @Test
    fun aPhotoTheGalleryAppHandsBackIsUploadedAndReachesTheSeller() {
        val (seller, got) = seller()
        openChat()
        // A 40×30 JPEG written to the app's files directory is the photo the gallery app hands
        // back.
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "kitchen.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The phone's gallery app answers the chat's pick request (1004) with the picked photo.
        host.screen.onActivityResult(1004, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        var image: StandardExtensionElement? = null
        until("the image") { image = got.poll()?.getExtension("images", "jabber:client") as StandardExtensionElement?; image != null }
        // The URL sits under image/url in the extension; reading its bytes back checks that the
        // server serves the upload.
        val url = image!!.getFirstElement("image").getFirstElement("url").text
        assertEquals(true, URL(url).readBytes().isNotEmpty())
        // Tapped in the chat, the picture opens on the chat's picture screen.
        (row { it is MessageObject.ImageMessageObject && it.url == url }.footerView as View).performClick()
        until("the picture screen") { host.navController.currentDestination!!.id == R.id.chatImageFragment }
        // The picture screen gets that same URL as its url argument.
        assertEquals(url, host.navController.currentBackStackEntry!!.arguments!!.getString("url"))
        seller.disconnect()
    }

    @Test
    fun twoPhotosPickedOnThePhoneGalleryAreUploadedAndEachReachesTheSellerOnceAsAnImage() {
        val (seller, got) = seller()
        openChat()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The attach button opens the attachment keyboard, whose gallery button opens the phone gallery.
        root.findViewById<View>(R.id.chatAttachButton)!!.performClick()
        root.findViewById<View>(R.id.attachmentGalleryButton)!!.performClick()
        until("the phone gallery") { host.navController.currentDestination!!.id == R.id.galleryFragment }
        val photos = listOf("car.jpg", "van.jpg").map { File(RuntimeEnvironment.getApplication().filesDir, it) }
        photos.forEach { photo -> photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // The phone gallery's done hands the picked photos back to the chat's back stack entry and returns.
        host.navController.previousBackStackEntry!!.savedStateHandle["PHOTO_FROM_GALLERY"] =
            photos.map { PostAdGalleryObject(Uri.fromFile(it), it.name, it.length().toInt()) }
        host.navController.popBackStack()
        // Both photos go out, one after the other, and their rows show them sent.
        val urls = mutableListOf<String>()
        // Each check takes at most one message without waiting and collects image URLs until two
        // have been seen.
        until("the images") {
            (got.poll()?.getExtension("images", "jabber:client") as StandardExtensionElement?)?.let { urls += it.getFirstElement("image").getFirstElement("url").text }
            urls.size == 2
        }
        // Two different URLs, both on the API server and both serving bytes.
        assertTrue(urls.distinct().size == 2 && urls.all { it.startsWith(server.baseUrl()) && URL(it).readBytes().isNotEmpty() })
        val adapter = host.screen.requireView().findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
        // Both image rows must reach Delivered, in adapter order.
        until("the rows sent") { adapter.items.filterIsInstance<MessageObject.ImageMessageObject>().map { it.status } == listOf(MessageStatus.Delivered, MessageStatus.Delivered) }
        // The picture screen opened and left with back: no photo is sent again and each shows in one row.
        (row { it is MessageObject.ImageMessageObject && it.url == urls[0] }.footerView as View).performClick()
        until("the picture screen") { host.navController.currentDestination!!.id == R.id.chatImageFragment }
        backToTheChatSentOnce(got, "images") { it is MessageObject.ImageMessageObject && it.url == urls[0] }
        seller.disconnect()
    }

    /** The phone's one photo, as MediaStore lists it and serves its bytes. */
    class PhonePhotos : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns the same one row, id 7, named car.jpg, size 900, added at 1,
         * whatever the URI, projection or selection.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            android.database.MatrixCursor(arrayOf("date_added", "_id", "_display_name", "_size")).apply { addRow(arrayOf(1L, 7L, "car.jpg", 900)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPhotoSelectedOnTheAttachmentKeyboardGoesOutAsAnImage() {
        val (seller, got) = seller()
        // "media" is the MediaStore authority, so the app's MediaStore queries reach PhonePhotos.
        org.robolectric.Robolectric.setupContentProvider(PhonePhotos::class.java, "media")
        val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The JPEG's bytes are served for photo 7's content URI, EXTERNAL_CONTENT_URI plus /7,
        // matching the _id the provider lists.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("7").build(), bytes.inputStream())
        openChat()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        root.findViewById<View>(R.id.chatAttachButton)!!.performClick()
        val photos = root.findViewById<RecyclerView>(R.id.attachmentMediaRecyclerView)!!
        // One child in the attachment keyboard's photo list means the provider's row is shown.
        until("the phone's photo") { photos.childCount == 1 }
        // Selecting the photo and then pressing send makes it go out as an image.
        photos.getChildAt(0).performClick()
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        until("the image") { (got.poll()?.getExtension("images", "jabber:client") as StandardExtensionElement?) != null }
        seller.disconnect()
    }

    private fun startFirebase() {
        // The test starts Firebase with messaging's components as the app's start would, so that the chat's start
        // (push registration) completes and history loads.
        val app = RuntimeEnvironment.getApplication()
        // initializeApp fails when a default app already exists, so it runs only when there is
        // none.
        if (FirebaseApp.getApps(app).isEmpty()) {
            val registrars = listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar")
            // Firebase finds component registrars through metadata on ComponentDiscoveryService,
            // so a service entry with one key per registrar is added to the package manager.
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = ComponentDiscoveryService::class.java.name
                // Each key is com.google.firebase.components: followed by the registrar's class
                // name, and its value is the ComponentRegistrar class name, as Firebase's
                // discovery reads them.
                metaData = bundleOf(*registrars.map { "com.google.firebase.components:com.google.firebase.$it" to ComponentRegistrar::class.java.name }.toTypedArray())
            })
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("local").setApiKey("local").build())
        }
    }

    @Test
    fun theChatLoadsTheRoomsHistoryFromTheArchive() {
        startFirebase()
        val (seller, got) = seller()
        // The seller's message is sent and its echo received before the chat opens, so it can
        // reach the screen only through the history.
        val (_, adapter) = openChat { room ->
            seller.sendStanza(Message(JidCreate.from(room), "hello, the price is firm").apply { type = Message.Type.groupchat })
            // Waiting for the echo makes sure the room holds the message before the chat asks for
            // its history.
            got.poll(20, TimeUnit.SECONDS)!!
        }
        until("the history") { adapter.texts(MessageOwner.Opponent) == listOf("hello, the price is firm") }
        // A long press on the text copies it.
        (row { it is MessageObject.TextMessageObject && it.owner == MessageOwner.Opponent }.contentView as View).performLongClick()
        // The long press puts the text on the system clipboard as its primary clip.
        assertEquals("hello, the price is firm", root.context.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        seller.disconnect()
    }

    @Test
    fun eachRoomsReadMarkerComesBackWithItsHistoryAndShowsTheMessagesSeen() {
        startFirebase()
        val (seller, got) = seller()
        host = startApp(server, "09120000001")
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)
        // Two rooms, for listings 9002 and 9007, created with the buyer's ticket.
        val chats = listOf("9002" to "Sedan", "9007" to "Laptop").map { (listing, title) ->
            ChatObject(listing, call("chat/create-room/$listing", ticket = ticket)["room_jid"].asString, title, "", null, "Brightway Motors", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        }
        // Opens [chat] and returns a reader of the buyer's own text rows, evaluated anew on each
        // call so until sees updates.
        fun mine(chat: ChatObject): () -> List<MessageObject.TextMessageObject> {
            root = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)).requireView()
            val adapter = root.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
            return { adapter.items.filterIsInstance<MessageObject.TextMessageObject>().filter { it.owner == MessageOwner.Me } }
        }
        // In each chat the buyer writes and the seller's client marks it read, with the app's own read marker.
        for (chat in chats) {
            val texts = mine(chat)
            untilConnected()
            root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("is it still for sale?")
            root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
            // Skips bodiless stanzas up to the first text message.
            val sent = generateSequence { got.poll(20, TimeUnit.SECONDS) }.first { it.body != null }
            until("delivered") { texts().map { it.status } == listOf(MessageStatus.Delivered) }
            // The seller answers with a read marker for the sent stanza's id, built by the app's
            // own factory and naming the seller's JID.
            seller.sendStanza(ChatMessageFactory.createReadMarker(chat.roomId, "u1002@im.chat.example", sent.stanzaId))
            // The buyer's row must move on from Delivered to Seen.
            until("seen") { texts().map { it.status } == listOf(MessageStatus.Seen) }
            // Leaving the chat before the next room opens.
            host.navController.popBackStack()
            idle()
        }
        // Left and opened again, each chat reads its marker back from the history (whose copies carry whole seconds).
        for (chat in chats) {
            val texts = mine(chat)
            until("seen from the history") { texts().map { it.status to (it.time % 1000 == 0L) } == listOf(MessageStatus.Seen to true) }
            host.navController.popBackStack()
            idle()
        }
        seller.disconnect()
    }

    @Test
    fun aRoomOpenedFromTheChatsTabsWebListShowsItsHistory() {
        startFirebase()
        val (seller, got) = seller()
        host = startApp(server, "09120000001")
        val activity = host.requireActivity()
        val ticket = PreferenceManager.getDefaultSharedPreferences(activity).getString("X_TICKET", null)
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        seller.sendStanza(Message(JidCreate.from(room), "hello, the price is firm").apply { type = Message.Type.groupchat })
        got.poll(20, TimeUnit.SECONDS)!!
        // Clicks the bottom bar's Chats item.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.fragmentMailbox)!!.performClick()
        lateinit var web: android.webkit.WebView
        // The chat list is a WebView; the wait ends once some fragment, nested or not, holds the
        // WebView with that id and it has loaded a URL.
        until("the web list") {
            all(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it.view?.findViewById<android.webkit.WebView>(2131364311) }
                ?.also { web = it }?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The loaded page is fetched over HTTP so its HTML can be read for the unread count.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        assertTrue(page, page.contains("1 unread"))
        // The page's link for the room, handled as a tap on it would be.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("href=\"([^\"]*openChat=9002)\"").find(page)!!.groupValues[1])
        until("the history") {
            // The chat opens somewhere in the fragment tree, so every fragment, nested ones
            // included, is searched for a ChatFragment.
            all(activity.supportFragmentManager.fragments).filterIsInstance<ChatFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)
                ?.let { (it.adapter as ChatMessageAdapter).texts(MessageOwner.Opponent) } == listOf("hello, the price is firm")
        }
        seller.disconnect()
    }

    @Test
    fun theSellersReplyShowsUnreadInTheChatListAndOnTheChatsItem() {
        // The buyer opens the chat and leaves it before the seller writes, so the reply stays
        // unread.
        val (seller, _) = seller()
        val (room, _) = openChat()
        val activity = host.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        seller.sendStanza(Message(JidCreate.from(room), "yes it is").apply { type = Message.Type.groupchat })
        val ticket = PreferenceManager.getDefaultSharedPreferences(activity).getString("X_TICKET", null)
        // Waits until the server counts the reply before the list is opened, so the list's load
        // sees it.
        until("the server's count") {
            URL(server.baseUrl() + "chat/unread-messages-count").openConnection().apply { setRequestProperty("x-ticket", ticket) }
                .getInputStream().reader().readText().contains("\"unread\":1")
        }
        // Home's chats button opens the list, which marks the room.
        host.requireView().findViewById<View>(R.id.myChatsButton)!!.performClick()
        until("the unread mark") {
            host.screen.view?.findViewById<TextView>(R.id.chat_unread)?.run { isShown && text == "1" } == true
        }
        // The bottom bar's Chats item counts it too.
        val chats = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.findViewById<View>(R.id.fragmentMailbox)!!
        // The badge is looked up inside the Chats item's view.
        until("the chats badge") { chats.findViewById<TextView>(R.id.badge_text_view)?.run { isShown && text == "1" } == true }
        seller.disconnect()
    }

    /** A push of the chat server, as FCM hands it to the app's messaging service. */
    private fun push(room: String, body: String) {
        val app = RuntimeEnvironment.getApplication()
        // A Firebase app must exist for the service; one is initialised only if none exists yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("local").setApiKey("local").build())
        // The data carries the room JID with the seller's resource, plus the last body and sender;
        // onMessageReceived is called directly on a service Robolectric creates.
        Robolectric.buildService(NotificationsService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("additional" to """{"roomJID":"$room/u1002"}""", "last-message-body" to body, "last-message-sender" to "Brightway Motors")).build())
    }

    /** Taps the chat notification: the router runs in the app and opens the screen it chose, whose tabs' host is answered. */
    private fun tapChatNotification(destination: Int): NavHostFragment {
        val app = RuntimeEnvironment.getApplication()
        // Reads the notification posted with id 1367, whose content intent is replayed to start
        // MainActivity.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1367)
        // This first MainActivity runs the router, which starts a further activity carrying
        // deep-link ids.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntents.last()).setup()
        lateinit var next: Intent
        until("the router") {
            // Started activities are read until one's last deep-link id is [destination].
            shadowOf(app).nextStartedActivity?.also { next = it }?.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)?.last() == destination
        }
        // The routed intent starts a second MainActivity, whose fragment in navHostContainer is
        // returned.
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return all(activity.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>().single { it.id == R.id.navHostContainer }
    }

    /**
     * The given fragments first, then each one's descendants, found recursively through the child
     * managers.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    @Test
    fun aChatPushOpensItsRoomWithTheHistoryAndASummarysRowOpensThatChat() {
        // Cleared so notifications stored earlier in the process do not join this test's.
        NotificationStore.notificationList.clear()
        val (seller, got) = seller()
        host = startApp(server, "09120000001")
        val ticket = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("X_TICKET", null)
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        seller.sendStanza(Message(JidCreate.from(room), "hello, the price is firm").apply { type = Message.Type.groupchat })
        got.poll(20, TimeUnit.SECONDS)!!
        push(room, "hello, the price is firm")
        // A push for a single room leads to the chat itself.
        val chat = tapChatNotification(R.id.chatFragment)
        until("the chat") { chat.navController.currentDestination?.id == R.id.chatFragment }
        assertEquals(room, (chat.screen as ChatFragment).currentChat()!!.roomId)
        val adapter = chat.screen.requireView().findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
        until("the history") { adapter.texts(MessageOwner.Opponent) == listOf("hello, the price is firm") }

        // Messages of two rooms make one summary, which opens the chat list; its row opens the chat.
        NotificationStore.notificationList.clear()
        push(room, "hello, the price is firm")
        push("u1001-9001-u1003@muclight.im.chat.example", "is it still for sale?")
        val list = tapChatNotification(R.id.fragmentMailbox)
        // Tapping the parent of the title view taps the whole row.
        until("the room's row") { list.screen.view?.findViewById<View>(R.id.chat_title)?.isShown == true }
        (list.screen.requireView().findViewById<View>(R.id.chat_title)!!.parent as View).performClick()
        until("the chat") { list.navController.currentDestination?.id == R.id.chatFragment }
        assertEquals(room, (list.screen as ChatFragment).currentChat()!!.roomId)
        seller.disconnect()
    }

    @Test
    fun aTappedPredefinedReplyReachesTheSeller() {
        val (seller, got) = seller()
        openChat()
        val replies = root.findViewById<RecyclerView>(R.id.chatPreDefinedMessagesRecyclerView)!!
        // holds searches nested views, so the wait ends once any descendant shows the reply text.
        until("the replies") { replies.holds("Is it still available?") }
        (0 until replies.childCount).map { replies.getChildAt(it) as TextView }.single { it.text == "Is it still available?" }.performClick()
        assertEquals("Is it still available?", generateSequence { got.poll(20, TimeUnit.SECONDS) }.first { it.body != null }.body)
        seller.disconnect()
    }

    /**
     * True if this view is a TextView with exactly [text] or any view beneath it is, searched
     * depth-first.
     */
    private fun View.holds(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).holds(text) }

    @Test
    fun aMessageWithAWebAddressGetsTheAppsRefusalAndIsNotSent() {
        val (seller, got) = seller()
        openChat()
        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("see www.example.com")
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        // The refusal is the app's message_url_not_allowed string, looked for anywhere in the
        // window's views.
        val refusal = root.context.getString(R.string.message_url_not_allowed)
        until("the refusal") { host.requireActivity().window.decorView.holds(refusal) }
        // Drains the queue with 2-second polls until one returns null; none of the messages may
        // have a body.
        assertEquals(null, generateSequence { got.poll(2, TimeUnit.SECONDS) }.firstOrNull { it.body != null })
        seller.disconnect()
    }

    @Test
    fun aChatTheBuyerBlockedOpensFromTheListWithTheUnblockCardAndUnblockingLetsTextThrough() {
        val (seller, got) = seller()
        host = startApp(server, "09120000001")
        val activity = host.requireActivity()
        val ticket = PreferenceManager.getDefaultSharedPreferences(activity).getString("X_TICKET", null)
        // The block is then set on the server with a PUT before the app loads its list, so the app
        // learns of it only from the server; getToMyChatsAction opens that list.
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        (URL(server.baseUrl() + "chat/block/$room").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; setRequestProperty("x-ticket", ticket); inputStream.close()
        }
        (host.screen as AdsFragment).getToMyChatsAction()!!()
        // The blocked room's row shows the blocked status text.
        until("the blocked row") { host.screen.view?.findViewById<TextView>(R.id.chat_status)?.run { isShown && text == activity.getString(R.string.blocked) } == true }
        (host.screen.view!!.findViewById<TextView>(R.id.chat_status)!!.parent as View).performClick()
        until("the chat screen") { host.screen.view?.findViewById<View>(R.id.chatActionCard) != null }
        root = host.screen.requireView()
        until("the unblock card") { root.findViewById<View>(R.id.chatActionCard)!!.isShown }
        // While the room is blocked the input is disabled.
        assertEquals(false, root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.isEnabled)
        root.findViewById<View>(R.id.unblockButton)!!.performClick()
        until("the card to go") { !root.findViewById<View>(R.id.chatActionCard)!!.isShown }
        // Sending is on again and the input has the focus.
        assertEquals(true, root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.hasFocus())
        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("sorry, is it still for sale?")
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        assertEquals("sorry, is it still for sale?", generateSequence { got.poll(20, TimeUnit.SECONDS) }.first { it.body != null }.body)
        seller.disconnect()
    }

    @Test
    fun blockingWithAReasonFromTheChatsMenuIsStoredAndStopsTheChatBothWays() {
        val (seller, got) = seller()
        val (room, _) = openChat(local = true)   // as the listing's chat button opens it: the room is stored
        val activity = host.requireActivity()
        root.findViewById<View>(R.id.toolbarMoreButton)!!.performClick()
        // The menu is shown in a popup window whose list has two rows; the second (index 1) leads
        // to the block screen.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.room_action_recycler)!!
        until("the menu's rows") { menu.childCount == 2 }
        menu.getChildAt(1).performClick()
        // Runs 50 ms of looper time so posts delayed after the menu's tap are handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        until("the reasons") { (activity.findViewById<RecyclerView>(R.id.chatBlockRecyclerView)?.childCount ?: 0) > 0 }
        // Its toolbar: the title and back only.
        val bar = activity.findViewById<View>(R.id.chatBlockToolbar)!!
        // Counts the shown ImageButtons in the toolbar's tree; the expected one is back.
        fun icons(v: View): Int = if (v is android.view.ViewGroup) (0 until v.childCount).sumOf { icons(v.getChildAt(it)) } else if (v is android.widget.ImageButton && v.isShown) 1 else 0
        assertEquals(listOf(activity.getString(R.string.chat_block_title)) to 1, shownTexts(bar) to icons(bar))
        // Accept stays disabled until a reason is tapped.
        assertEquals(false, activity.findViewById<View>(R.id.chatBlockAccept)!!.isEnabled)
        activity.findViewById<RecyclerView>(R.id.chatBlockRecyclerView)!!.getChildAt(0).performClick()
        until("accept") { activity.findViewById<View>(R.id.chatBlockAccept)!!.isEnabled }
        until("the tapped reason ticked") { activity.findViewById<RecyclerView>(R.id.chatBlockRecyclerView)!!.getChildAt(0).findViewById<android.widget.CompoundButton>(R.id.adapterChatBlockRadioButton)!!.isChecked }
        activity.findViewById<View>(R.id.chatBlockAccept)!!.performClick()
        // The block screen closes over the chat, which shows its unblock card; the server keeps the block.
        until("the unblock card") { root.findViewById<View>(R.id.chatActionCard)!!.isShown }
        assertTrue(activity.getString(R.string.chat_blocked_line) in shownTexts(root.findViewById(R.id.chatActionCard)!!))
        assertEquals(false, root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.isEnabled)
        val ticket = PreferenceManager.getDefaultSharedPreferences(activity).getString("X_TICKET", null)
        // The server's room list for the buyer includes a status of 4 after the block.
        assertEquals(true, URL(server.baseUrl() + "chat/rooms").openConnection().apply { setRequestProperty("x-ticket", ticket) }
            .getInputStream().reader().readText().contains("\"status\":4"))
        // The seller's messages no longer reach the room.
        seller.sendStanza(Message(JidCreate.from(room), "hello?").apply { type = Message.Type.groupchat })
        // The seller's message is answered with an error stanza; the first error or bodied message
        // must be that error.
        assertEquals(Message.Type.error, generateSequence { got.poll(20, TimeUnit.SECONDS) }.first { it.type == Message.Type.error || it.body != null }.type)
        // Opened again as the listing's chat button opens it, the chat shows as blocked.
        host.navController.popBackStack()
        idle()
        // Status Normal is passed in, so the blocked state shown must come from the server.
        val fromListing = ChatObject("9002", room, "Sedan", "", null, "Brightway Motors", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal, createdInLocal = true)
        root = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to fromListing)).requireView()
        until("the unblock card again") { root.findViewById<View>(R.id.chatActionCard)!!.isShown }
        assertEquals(false, root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.isEnabled)
        seller.disconnect()
    }

    @Test
    fun theChatToolbarsMoreOpensTheRoomsMenuWhoseArchiveIsStored() {
        val (room, _) = openChat()
        root.findViewById<View>(R.id.toolbarMoreButton)!!.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.room_action_recycler)!!
        until("the menu's rows") { menu.childCount == 2 }
        // The first menu row is archive; its confirmation dialog is then accepted.
        menu.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val ticket = PreferenceManager.getDefaultSharedPreferences(root.context).getString("X_TICKET", null)
        // Waits until the room appears in the server's archive list.
        until("the archived room") {
            URL(server.baseUrl() + "chat/rooms?type=archive").openConnection().apply { setRequestProperty("x-ticket", ticket) }
                .getInputStream().reader().readText().contains(room)
        }
    }

    @Test
    fun aChatArchivedFromTheListsMenuIsStoredArchived() {
        host = startApp(server, "09120000001")
        val ticket = PreferenceManager.getDefaultSharedPreferences(host.requireActivity()).getString("X_TICKET", null)
        val room = call("chat/create-room/9002", ticket = ticket)["room_jid"].asString
        (host.screen as AdsFragment).getToMyChatsAction()!!()
        // Each row of the chat list has its own more button, which opens the same two-row menu.
        until("the row's menu") { host.screen.view?.findViewById<View>(R.id.chat_more)?.isShown == true }
        host.screen.view!!.findViewById<View>(R.id.chat_more)!!.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.room_action_recycler)!!
        until("the menu's rows") { menu.childCount == 2 }
        menu.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until("the archived room") {
            URL(server.baseUrl() + "chat/rooms?type=archive").openConnection().apply { setRequestProperty("x-ticket", ticket) }
                .getInputStream().reader().readText().contains(room)
        }
    }
}
