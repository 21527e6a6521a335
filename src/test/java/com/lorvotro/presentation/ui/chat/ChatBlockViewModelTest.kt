/*
 * Backs ChatBlockViewModel with a proxy ChatRepository that answers getBlockReasons with two
 * reasons and records each blockRoom request in [blocked]. Identity transformers keep the use
 * cases on the calling thread, and the main looper is idled so LiveData updates land. The test
 * first calls blockChat before any reason is chosen and expects no request. It then feeds a click
 * stream holding a non-reason and the second reason, and expects a block of the room with that
 * reason.
 */
package com.lorvotro.presentation.ui.chat

import android.os.Looper
import app.rx.CompletableTransformerBase
import app.rx.SingleTransformerBase
import chat.BlockChatUseCase
import chat.GetBlockReasonsUseCase
import com.lorvotro.domain.entity.chat.ChatBlockReasonObject
import com.lorvotro.domain.entity.chat.ChatBlockReasonsObject
import com.lorvotro.domain.entity.chat.ChatBlockRequestObject
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatBlockViewModel
import domain.ChatRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Blocking a chat: a reason must be picked first, and the block names the room and that reason. */
@RunWith(RobolectricTestRunner::class)
class ChatBlockViewModelTest {

    private val reasons = listOf(ChatBlockReasonObject(1, "spam", null, false), ChatBlockReasonObject(2, "rude", null, false))
    private val blocked = mutableListOf<ChatBlockRequestObject>()

    private fun viewModel(): ChatBlockViewModel {
        // The block request is recorded only when the Completable is subscribed, and any method
        // other than the two named throws, so a stray repository call fails the test.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getBlockReasons" -> Single.just(ChatBlockReasonsObject("Why do you block this user?", reasons))
                "blockRoom" -> Completable.fromAction { blocked += args!![0] as ChatBlockRequestObject }
                else -> error("unexpected ${m.name}")
            }
        } as ChatRepository
        val singles = object : SingleTransformerBase() {
            override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
        }
        val completables = object : CompletableTransformerBase() {
            override fun apply(upstream: Completable): CompletableSource = upstream
        }
        return ChatBlockViewModel(GetBlockReasonsUseCase(repository, singles), BlockChatUseCase(repository, completables))
    }

    @Test
    fun blockWaitsForAReasonThenBlocksTheRoomWithIt() {
        val viewModel = viewModel()
        // An observer keeps the reasons LiveData active while the test reads it.
        viewModel.reasons.observeForever { }
        viewModel.getReasons()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(reasons, viewModel.reasons.value)

        viewModel.roomId = "room-7"
        viewModel.blockChat()
        assertEquals(0, blocked.size)
        assertNull(viewModel.blockSuccessLiveData.value)

        // Observable.just emits both items at subscription; the string is ignored and reasons[1]
        // becomes the chosen reason.
        viewModel.observeClicks(Observable.just<Any>("not a reason", reasons[1]))
        viewModel.blockChat()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ChatBlockRequestObject("room-7", reasons[1])), blocked)
        assertEquals(true, viewModel.blockSuccessLiveData.value)
    }
}
