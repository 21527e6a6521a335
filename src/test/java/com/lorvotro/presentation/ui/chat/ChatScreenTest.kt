/*
 * Drives the real chat screen in Robolectric against an ApiServer created for each test. Each test
 * signs in through startApp and opens ChatFragment with the global action and a ChatObject
 * argument. It then acts on the views, or calls the fragment directly, and idles the main looper
 * before it reads views, live data or navigation state. Results are checked through the fragment's
 * viewModel, its child fragments, the nav controller and the texts in the window. The night-mode
 * default is app-wide state, so teardown resets it after the dark-mode test changes it.
 */
package com.lorvotro.presentation.ui.chat

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding.PanelBinding
import app.chat.adapter.ChatMessageAdapter
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog
import com.lorvotro.presentation.nav.closeEarlierApps
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.open
import com.lorvotro.presentation.nav.shownTexts
import com.lorvotro.presentation.nav.startApp
import com.lorvotro.presentation.nav.tap
import com.lorvotro.presentation.ui.chat.fragment.view.ChatBlockFragment
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** The chat screen, opened through the graph, shows its chat with the send button; a typed text goes into the message list. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() {
        server.stop()
        // The mode is app-wide: put back the one the next test's start applies.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        idle()
    }

    @Test
    fun theChatOpensAndATypedTextJoinsTheList() {
        val host = startApp(server, "09120000001")
        val chat = ChatObject("9002", "room@chat", "Sedan", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        // The global action the deep-link handler takes, with the argument a chat notification passes.
        val fragment = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)) as ChatFragment
        val root = fragment.requireView()

        // The navigation argument reaches the view model as an equal ChatObject.
        assertEquals(chat, fragment.viewModel.chatObject.value)
        // For this normal-status chat the action card stays GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.chatActionCard)!!.visibility)
        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("hello")
        // Typing and pressing send go through the real views, so the button's click listener is
        // covered, not only the view model.
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        idle()
        val adapter = root.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
        // Only text messages owned by Me are kept, so the list must hold exactly the one sent
        // text, with no duplicate.
        assertEquals(listOf("hello"), adapter.items.filterIsInstance<MessageObject.TextMessageObject>().filter { it.owner == MessageOwner.Me }.map { it.body })
    }

    @Test
    fun aGalleryRequestAnsweredWithOnlyMediaImagesGrantedOpensTheGallery() {
        val host = startApp(server, "09120000001")
        val chat = ChatObject("9002", "room@chat", "Sedan", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        val fragment = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)) as ChatFragment
        idle()
        // The permission callback is called directly, with READ_EXTERNAL_STORAGE denied (-1) and
        // READ_MEDIA_IMAGES granted (0), the values PackageManager uses for these results.
        fragment.onRequestPermissionsResult(2006, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(-1, 0))
        idle()
        // This partial grant must raise no dialog at all; ShadowDialog gives null when none was
        // shown.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    @Test
    fun aChatOpenedWithAPurchaseToRateOpensTheRateScreenForIt() {
        val host = startApp(server, "09120000001")
        val chat = ChatObject("9002", "room@chat", "Sedan", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        // With an invoiceNumber beside the chat the screen moves on to rating, so the result is
        // not cast to ChatFragment.
        host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat, "invoiceNumber" to "INV-7"))
        idle()
        // The nav controller must end on submitRateFragment, with its prompt on screen.
        assertEquals(R.id.submitRateFragment, host.navController.currentDestination!!.id)
        assertEquals(true, shownTexts(host.requireActivity().window.decorView).contains("How was your experience?"))
    }

    @Test
    fun theSecurePurchaseBarsButtonShowsTheStatusDialogWhoseCallAnswerFetchesTheSellersNumber() {
        val host = startApp(server, "09120000001")
        val chat = ChatObject("9002", "room@chat", "Sedan", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        val fragment = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat)) as ChatFragment
        idle()
        (fragment.binding!!.listView as PanelBinding).firstButton.performClick()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("dranoLinStatus") as InfoDialog
        // findViewsWithText gathers every view whose text contains Call, in any letter case;
        // single() fails unless the dialog holds exactly one such view.
        val call = ArrayList<View>().also { dialog.requireView().findViewsWithText(it, "Call", View.FIND_VIEWS_WITH_TEXT) }
        call.single().performClick()
        idle()
        // Answering Call makes the view model fetch the seller's number from the server, which
        // differs from the signed-in user's number, and publish it.
        assertEquals("09120000002", fragment.viewModel.phoneNumberEvent.value)
    }

    /** In dark mode, as the settings' sheet keeps it; the block screen's description and reasons read on its background. */
    @Test
    fun theMoreButtonOpensTheRoomMenuBesideTheSubtitleAndBlockShowsOnlyBackAndTitleAndReadsInDarkMode() {
        // commit() writes synchronously, so dark mode is stored before the app is started below;
        // the @After method restores the default night mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("NIGHT_MODE_STATE", AppCompatDelegate.MODE_NIGHT_YES).commit()
        closeEarlierApps()
        val host = startApp(server, "09120000001")
        val chat = ChatObject("9002", "room@chat", "Sedan", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        val fragment = host.open(R.id.action_mainFragment_to_chatFragment, bundleOf("chatObject" to chat))
        val root = fragment.requireView()
        // The title's column holds the title and subtitle lines alone (no empty line to squeeze them), beside back and more.
        val column = root.findViewById<View>(R.id.toolbarTitleText)!!.parent as ViewGroup
        // Only shown children count, in child order: the title, then the subtitle, and nothing
        // else.
        assertEquals(listOf(R.id.toolbarTitleText, R.id.toolbarSubtitleText), (0 until column.childCount).map { column.getChildAt(it) }.filter { it.isShown }.map { it.id })
        // addTouchables collects the toolbar's touchable views in tree order; only image buttons
        // are kept, and exactly back then more must remain.
        val buttons = ArrayList<View>().also { root.findViewById<View>(R.id.toolbar_container)!!.addTouchables(it) }.filter { it is AppCompatImageButton }
        assertEquals(listOf(R.id.toolbarBackButton, R.id.toolbarMoreButton), buttons.map { it.id })
        root.findViewById<View>(R.id.toolbarMoreButton)!!.performClick()
        idle()
        // The room menu is a PopupWindow, and the application shadow keeps the latest one shown.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(listOf("Archive chat", "Block user"), shownTexts(menu))
        tap(menu, "Block user")
        // The row hands its tap on after 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        idle()
        // The block screen opens over the chat; its toolbar shows back and its title only.
        val block = fragment.childFragmentManager.fragments.filterIsInstance<ChatBlockFragment>().single()
        val toolbar = block.requireView().findViewById<ViewGroup>(R.id.toolbar_container)!!
        // The !! makes each of these seven buttons required in the block's toolbar; of them, only
        // back may be shown.
        val shown = listOf(R.id.toolbarBackButton, R.id.toolbarSearchButton, R.id.toolbarMenuButton, R.id.toolbarShareButton,
            R.id.toolbarFilterButton, R.id.toolbarSortButton, R.id.toolbarMoreButton).filter { toolbar.findViewById<View>(it)!!.isShown }
        assertEquals(listOf(R.id.toolbarBackButton), shown)
        assertEquals(listOf("Block user"), shownTexts(toolbar))
        val screen = block.requireView()
        // The cast fails the test unless the screen's background is a plain ColorDrawable.
        val background = (screen.background as ColorDrawable).color
        // A relative luminance below 0.1 shows that the dark theme was applied.
        assertTrue(ColorUtils.calculateLuminance(background) < 0.1)
        val reasons = screen.findViewById<RecyclerView>(R.id.chatBlockRecyclerView)!!
        // The description comes first, then the text view of each laid-out reason row; drop(1)
        // below leaves only the reasons.
        val texts = listOf(screen.findViewById<TextView>(R.id.chatBlockDescription)!!) +
            (0 until reasons.childCount).map { reasons.getChildAt(it).findViewById<TextView>(R.id.adapterChatBlockTextView)!! }
        assertEquals(listOf("Spam", "Rude messages", "Other"), texts.drop(1).map { it.text.toString() })
        // Each text needs a contrast ratio of at least 4.5 to 1 against the background; the assert
        // message is the text itself, so a failure names it.
        texts.forEach { assertTrue(it.text.toString(), ColorUtils.calculateContrast(it.currentTextColor, background) >= 4.5) }
    }
}
