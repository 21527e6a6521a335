/*
 * Drives a MyChatsViewModel built from its real use cases, whose repositories are reflection
 * proxies that answer or throw by method name, and checks which argument lists reach the chats
 * repository. Filter clicks go in through a PublishSubject handed to observeClicks, and paging
 * goes through loadNextPage. The main looper is idled before the recorded calls are compared in
 * order.
 */
package com.lorvotro.presentation.ui.mychats

import android.os.Looper
import app.chat.usecase.ArchiveChatUseCase
import app.chat.usecase.ChatUnblockUseCase
import app.chat.usecase.GetChatBasicItemUseCase
import app.chat.usecase2.FetchChatsUseCase
import app.chat.usecase2.ObserveChatCommonUseCase
import app.chat.usecase2.SendMessageUseCase
import app.filteraction.EndedFilterAction
import app.repository.ChatCommonRepository
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase6.CountUseCase
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModel
import domain.ChatRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.MyChatsRepository

/** The chat list's filter rule: a toggled filter refetches page 1 with it; paging goes on from there. */
@RunWith(RobolectricTestRunner::class)
class MyChatsViewModelTest {

    /**
     * Each transformer hands its upstream back unchanged, so the use cases add no scheduler hop
     * and their work stays on the calling thread.
     */
    private val completables = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }
    private val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    private val observables = object : ObservableTransformerBase() {
        override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
    }
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }

    /**
     * Every call on the returned object goes to answer with the method name and its raw arguments,
     * Object methods such as toString included; args is null for a method with no parameters.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })

    @Test
    fun filterRefetchesFirstPageAndPagingFollows() {
        val fetched = mutableListOf<List<Any?>>()
        // Calls named sendMessage log their argument list and complete; any other call, such as
        // the chat list stream, gets a Flowable of one empty list.
        val chats = proxy(MyChatsRepository::class.java) { name, args ->
            if (name == "sendMessage") Completable.complete().also { fetched += args!!.toList() }
            else Flowable.just(emptyList<Any>())
        }
        // The room proxy, like the user proxy below, throws on any call, so the flow under test
        // touching either one fails the test.
        val rooms = proxy(ChatRepository::class.java) { name, _ -> error("no room call expected: $name") }
        // Every common-repository call yields true, which is the value chatConfigEnabled is
        // expected to hold at the end.
        val common = proxy(ChatCommonRepository::class.java) { _, _ -> Observable.just(true) }
        val data = proxy(DataRepository::class.java) { name, _ -> error("no user call expected: $name") }
        val viewModel = MyChatsViewModel(
            CountUseCase(data, flowables), SendMessageUseCase(chats, completables), FetchChatsUseCase(chats, flowables),
            ObserveChatCommonUseCase(common, observables), ArchiveChatUseCase(rooms, completables),
            ChatUnblockUseCase(rooms, completables), GetChatBasicItemUseCase(rooms, singles)
        )
        val clicks = PublishSubject.create<AdapterItem>()
        viewModel.observeClicks(clicks)

        // Each toggle triggers its own fetch before any paging, so three recorded calls are
        // expected, in this order.
        clicks.onNext(EndedFilterAction(true))
        clicks.onNext(EndedFilterAction(false))
        viewModel.loadNextPage()
        // Runs the work posted to the main looper, so every fetch has been made before the
        // assertions read fetched.
        shadowOf(Looper.getMainLooper()).idle()

        // page, clear, type, isOwner, paid, sending, ended, settled: a checked box sends true, an
        // unchecked one no filter; the next page keeps the list.
        assertEquals(listOf(1, true, null, false, null, null, true, null), fetched[0])
        assertEquals(listOf(1, true, null, false, null, null, null, null), fetched[1])
        // The next page asks for page 2 with clear false and still no ended filter, so paging
        // carries the latest filter state and not the first one.
        assertEquals(listOf(2, false, null, false, null, null, null, null), fetched[2])
        assertEquals(true, viewModel.chatConfigEnabled.value)
    }
}
