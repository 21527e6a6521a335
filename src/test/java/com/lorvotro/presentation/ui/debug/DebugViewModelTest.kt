/*
 * Drives the debug screen and its view model under Robolectric. The first test runs the app
 * against a local API server and chat server. It ticks the connection-log option, creates chat
 * traffic by opening a room's chat, then reads and clears the kept lines in the log viewer. The
 * second test checks the server fields' label and hint against string resources. The third builds
 * the view model by hand over an in-memory Room database and a private preferences file, then
 * reads the stored address straight from those preferences.
 */
package com.lorvotro.presentation.ui.debug

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.mobile.ActiveService
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.chat.ProsodyServer
import com.lorvotro.presentation.ui.debug.DebugActivity
import com.lorvotro.presentation.ui.log.LogViewActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import stubs.server.ApiServer
import org.robolectric.RuntimeEnvironment
import androidx.room.Room
import app.camera.LocalDataStore
import app.rx.SingleTransformerBase
import com.lorvotro.core.common.data.db.LorvotroDatabase
import com.lorvotro.common.util.DeviceUUIDGenerator
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel.Environment
import debuginfo.GetDebugInfoUseCase
import debuginfo.SetDebugInfoUseCase
import io.reactivex.Single
import io.reactivex.SingleSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The debug screen's server switch: a PR number or an ip:port picks the address stored for the app; its log box keeps
 * the chat connection's lines for the log viewer.
 */
@RunWith(RobolectricTestRunner::class)
class DebugViewModelTest {

    @Test
    fun theLogBoxKeepsTheChatConnectionsLinesForTheLogViewerWhichClearsThem() {
        // Port 0 lets the server take any free port, so every URL below is built from baseUrl()
        // and never from a fixed port.
        val server = ApiServer.start(0)
        // The chat server is built from the API server's base URL, and both are shut down in the
        // finally block even when an assertion fails.
        val prosody = ProsodyServer(server.baseUrl())
        try {
            val host = startApp(server, "09120000001")
            val app = RuntimeEnvironment.getApplication()
            // The chat service the app starts as it comes to the foreground, created as Android would.
            assertEquals(ActiveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            // Robolectric only records the start request, so the service is created here
            // explicitly and destroyed at the end of the try block.
            val service = Robolectric.buildService(ActiveService::class.java).create()
            val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
            idle()
            // The option is found by its resource text, so the label's wording ties the test to
            // the screen.
            tap(debug.get().window.decorView, app.getString(R.string.debug_log_connection))
            // The debug screen is torn down before any chat traffic, so any logged lines must come
            // from the setting it left behind.
            debug.pause().stop().destroy()
            // Chat traffic after the box is ticked: the room's chat opens and asks for its history.
            val ticket = PreferenceManager.getDefaultSharedPreferences(app).getString("X_TICKET", null)
            // Asks the test server for room 9002, sending the x-ticket header copied from the
            // app's stored X_TICKET preference, then takes room_jid from the JSON reply.
            val room = (URL(server.baseUrl() + "chat/create-room/9002").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST"; setRequestProperty("x-ticket", ticket) }
                .inputStream.reader().readText().let { JsonParser.parseString(it).asJsonObject["room_jid"].asString }
            // The chat carries the same id, 9002, and the JID the server just returned, so the
            // chat screen opens the room that was created.
            val chat = ChatObject("9002", room, "Sedan", "", null, "Brightway Motors", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
            host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat))
            idle()
            val viewer = Robolectric.buildActivity(LogViewActivity::class.java).setup().get()
            idle()
            val rows = viewer.findViewById<RecyclerView>(R.id.fragmentLogRecyclerView)!!
            assertTrue(rows.adapter!!.itemCount > 0)
            // Requires at least one row containing a '<' character, which chat traffic lines
            // carry.
            assertTrue(shownTexts(rows).any { it.contains("<") })
            tap(viewer.window.decorView, app.getString(R.string.log_clear))
            // Clearing empties the adapter at once; the count is read without idling.
            assertEquals(0, rows.adapter!!.itemCount)
            service.destroy()
        } finally {
            server.stop()
            prosody.close()
        }
    }

    /** The PR button's field and the address field say what they take. */
    @Test
    fun theServerFieldsAreLabelled() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        idle()
        assertTrue(shownTexts(debug.findViewById(R.id.debugServerName)!!).contains(debug.getString(R.string.debug_server_name)))
        assertEquals(debug.getString(R.string.debug_url_hint), debug.findViewById<EditText>(R.id.debugUrl)!!.hint.toString())
    }

    @Test
    fun aValidIpAndPortIsUsedAsIsAndAnythingElseNamesAPrServer() {
        // Mode 0 is a private file named for this test, so the APP_URL keys start empty.
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("debug-test", 0)
        val preferences = AppPreferences(shared, "{}", "{}")
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        val app = RuntimeEnvironment.getApplication()
        // Main-thread queries must be allowed, because the pass-through transformer leaves
        // database work on the test's thread.
        val store = Room.inMemoryDatabaseBuilder(app, LorvotroDatabase::class.java).allowMainThreadQueries().build()
            .run { LocalDataStore(preferences, userDao(), favoriteAdDao(), chatDao(), chatUnreadDao(), DeviceUUIDGenerator(shared, app)) }
        val viewModel = DebugViewModel(SetDebugInfoUseCase(store, singles), GetDebugInfoUseCase(preferences, DeviceUUIDGenerator(shared, RuntimeEnvironment.getApplication())))

        viewModel.setEnvironment(Environment.PR, true, "10.0.2.2:8480")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://10.0.2.2:8480/api/", shared.getString("APP_URL", null))
        assertEquals(true, shared.getBoolean("APP_URL_IS_CUSTOM", false))
        assertEquals(true, viewModel.connectionState.value)

        viewModel.setEnvironment(Environment.PR, false, "1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://pr1234.testhost.example/api/", shared.getString("APP_URL", null))
        // The read defaults to true, so a false result shows the switch wrote false.
        assertEquals(false, shared.getBoolean("FAIL_CONFIG_REQUEST", true))
    }
}
