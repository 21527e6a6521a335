/*
 * Builds ChatViewModel from real use cases over repository proxies from Fakes, drives it through
 * its public calls, and reads its live data after idling the main looper. The chat repository
 * answers a send with a Delivered copy of the message and a history load with whatever history
 * holds when called. The XMPP connection is a subject that the test pushes states into. The
 * secure-purchase check never answers, and every contact request fails with a 429 that carries a
 * token and an image. The recording lists show which repository methods ran and with what
 * arguments.
 */
package com.lorvotro.presentation.ui.chat

import android.os.Looper
import androidx.fragment.app.Fragment
import app.chat.usecase.*
import app.chat.usecase2.ObserveChatCommonUseCase
import app.chat.usecase2.ObserveXmppConnectionUseCase
import app.nps.usecase.SubmitNpsFeedback
import app.repository.ChatCommonRepository
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.domain.entity.chat.*
import com.lorvotro.domain.entity.dranolin.DranoLinStatusObject
import com.lorvotro.domain.usecases.notifications.RemoveRoomUseCase
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.addetails.Fakes
import com.lorvotro.presentation.ui.addetails.Fakes.completables
import com.lorvotro.presentation.ui.addetails.Fakes.observables
import com.lorvotro.presentation.ui.addetails.Fakes.singles
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatMessagesTransformer
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModel
import domain.ChatRepository
import dranolin.GetDranoLinStatusUseCase
import dranolin.SetDranoLinStatusUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AdDetailsRepository
import repositories.NotificationRepository
import repository.NpsRepository
import repository.SecurePurchaseRepository
import usecases.SubmitContactInfoUseCase
import app.error.Captcha
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.presentation.ui.chat.fragment.view.CheckCaptchaReference

/** The conversation's view model: sending, paging the history in, and the block state. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private val calls = mutableListOf<Any?>()
    private val secureCalls = mutableListOf<Any?>()
    /**
     * The loadChatHistory answer reads this each time it is called, so a test can swap the page
     * between loads.
     */
    private var history: List<MessageObject> = emptyList()
    /**
     * Methods not listed return null; receiveMessages never emits, so the list holds only sent and
     * loaded messages.
     */
    private val chats = Fakes.of(ChatRepository::class.java, calls) { name, args ->
        when (name) {
            "sendMessage" -> Single.just((args[0] as MessageObject.TextMessageObject).copy(status = MessageStatus.Delivered))
            "loadChatHistory" -> Single.just(history)
            "receiveMessages" -> Observable.never<Any>()
            else -> null
        }
    }
    /**
     * Every call on this repository fails with ErrorThrowable(429, null, "tok", "img"), which the
     * last test expects to become a captcha request.
     */
    private val contactCalls = mutableListOf<Any?>()
    /**
     * No connection state exists until a test calls onNext on this subject.
     */
    private val connection = PublishSubject.create<Any>()
    private val common = Fakes.of(ChatCommonRepository::class.java) { name, _ ->
        when (name) {
            "chatEnabled" -> Observable.just<Any>(true)
            "observeXmppConnection" -> connection
            else -> null
        }
    }
    /**
     * checkStatus never answers, so no status from the repository reaches the view model.
     */
    private val secure = Fakes.of(SecurePurchaseRepository::class.java, secureCalls) { name, _ -> if (name == "checkStatus") Single.never<Any>() else null }
    private val chat = ChatObject("42", "room@chat", "Bike", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)

    private val vm = ChatViewModel(
        ObserveXmppConnectionUseCase(common, observables), SendMessageUseCase(chats, singles), GetChatMessagesUseCase(chats, observables),
        LoadChatHistoryUseCase(chats, singles), GetChatDetailsUseCase(chats, singles), MarkChatAsReadUseCase(chats, completables),
        ArchiveChatUseCase(chats, completables), SubmitContactInfoUseCase(Fakes.of(AdDetailsRepository::class.java, contactCalls) { _, _ -> Single.error<Any>(ErrorThrowable(429, null, "tok", "img")) }, singles),
        GetChatUnreadUseCase(chats, singles), RemoveRoomUseCase(Fakes.of(NotificationRepository::class.java), completables),
        ObserveChatCommonUseCase(common, observables), GetDranoLinStatusUseCase(secure, singles), SetDranoLinStatusUseCase(secure, singles),
        ChatUnblockUseCase(chats, completables), UploadChatImageUseCase(chats, observables), ChatMessagesTransformer(completables),
        ImageProvider2(Fragment(), Fakes.of(PreferencesStore::class.java)), SubmitNpsFeedback(Fakes.of(NpsRepository::class.java), singles),
        CreateChatUseCase(chats, singles), DiscardShowChatRateUseCase(chats, completables), GetChatCachedItemUseCase(chats, singles),
        ClearChatUrlUseCase(chats, completables), GetChatRateDialogConfigUseCase(chats, singles))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * My own text messages in the current message list, in list order.
     */
    private fun mine() = vm.messagesLiveData.value.orEmpty().filterIsInstance<MessageObject.TextMessageObject>().filter { it.owner == MessageOwner.Me }
    /**
     * An opponent text in this chat's room and listing, with body m plus the id; text("2", 2_000)
     * has body m2.
     */
    private fun text(id: String, time: Long, owner: MessageOwner = MessageOwner.Opponent) =
        MessageObject.TextMessageObject(id, null, chat.roomId, owner, time, MessageStatus.Delivered, chat.listingId, "m$id")

    @Test
    fun sendShowsTheMessageAndTakesTheSentCopyButRejectsLinks() {
        // The chat object must be handled and the looper idled before sending is enabled.
        vm.handleChatObject(chat)
        idle()
        assertEquals(true, vm.isSendEnabled.value)

        vm.sendText("hello")
        idle()
        assertEquals(listOf("hello"), mine().map { it.body })
        // The shown message is replaced by the copy the repository returns, so its status is
        // Delivered.
        assertEquals(MessageStatus.Delivered, mine().single().status)

        calls.clear()
        vm.sendText("see www.example.com")
        idle()
        assertFalse(calls.contains("sendMessage"))
        assertEquals(R.string.message_url_not_allowed, vm.errorEvent.value?.messageRes)
        assertEquals(1, mine().size)
    }

    @Test
    fun aTextWithASentenceBreakIsSent() {
        vm.handleChatObject(chat)
        idle()
        // A dot followed by a space between ordinary words must not count as a link, unlike the
        // address in the previous test.
        vm.sendText("Hi. Is it still for sale?")
        idle()
        assertEquals(listOf("Hi. Is it still for sale?"), mine().map { it.body })
    }

    @Test
    fun eachLoadMorePagesOlderHistoryInFrontWithoutDuplicates() {
        vm.handleChatObject(chat)
        val loadMore = PublishSubject.create<Boolean>()
        vm.loadMoreObserver(loadMore)
        // The first page holds 2 and 3, the second holds 1 and 2; afterwards the opponent ids must
        // read 1, 2, 3, with the overlapping 2 kept once and the older 1 in front.
        history = listOf(text("2", 2_000), text("3", 3_000))
        loadMore.onNext(true)
        history = listOf(text("1", 1_000), text("2", 2_000))
        loadMore.onNext(true)
        // One idle delivers both pages, and the loading flag must be false afterwards.
        idle()

        val ids = vm.messagesLiveData.value.orEmpty().filterIsInstance<MessageObject>().filter { it.owner == MessageOwner.Opponent }.map { it.id }
        assertEquals(listOf("1", "2", "3"), ids)
        assertEquals(false, vm.isLoadingLiveData.value)
    }

    @Test
    fun aBlockedChatCannotSendNorLoadAndUnblockingAsksTheSecureStatusAgain() {
        vm.handleChatObject(chat)
        idle()
        // Blocking turns sending off and sets the secure status to disabled at once, with no idle
        // needed.
        vm.setBlocked(true)
        assertEquals(false, vm.isSendEnabled.value)
        assertEquals(DranoLinStatusObject.disabled, vm.dranoLinStatusLiveData.value)

        calls.clear()
        // While the chat is blocked, history loading does not ask the repository.
        vm.loadHistory(vm.chatObject.value)
        assertFalse(calls.contains("loadChatHistory"))

        secureCalls.clear()
        // Unblocking enables sending again and asks for the secure status with the listing id as a
        // Long (42) and the room id.
        vm.setBlocked(false)
        assertEquals(true, vm.isSendEnabled.value)
        // Asked with the listing and room (both by the chat-object observer and by setBlocked itself).
        assertEquals(listOf("checkStatus", listOf(42L, "room@chat")), secureCalls.take(2))
    }

    @Test
    fun theChatConnectionDrivesTheLoadingFlagAndItsMessage() {
        vm.handleChatObject(chat)
        // Connecting raises the loading flag with the connecting message; NotConnected clears the
        // flag and shows cant_connect.
        connection.onNext(ConnectionStatus.Connecting)
        idle()
        assertEquals(true, vm.isLoading.value)
        assertEquals(R.string.connecting, vm.messageEvent.value?.messageRes)
        connection.onNext(ConnectionStatus.NotConnected)
        idle()
        assertEquals(false, vm.isLoading.value)
        assertEquals(R.string.cant_connect, vm.messageEvent.value?.messageRes)
    }

    @Test
    fun aRateLimitedCallAsksForACaptchaWhoseCodeResendsTheCallWithItsToken() {
        // The details are set directly rather than loaded, so requestCall has them without any
        // history or details call.
        vm.chatDetails.value = ChatDetailsObject(42, "Bike", "", 1, "", 0)
        // The contact request fails with 429, so captchaState becomes a Captcha built from the
        // error's token and image.
        vm.requestCall(null, null)
        idle()
        assertEquals(Captcha("tok", "img"), vm.captchaState.value)

        // Entering 1234 through CheckCaptchaReference repeats the request, and the last recorded
        // argument list must end with the token and the code.
        CheckCaptchaReference(vm)("1234")
        idle()
        assertEquals(listOf("tok", "1234"), (contactCalls.last() as List<*>).takeLast(2))
    }
}
