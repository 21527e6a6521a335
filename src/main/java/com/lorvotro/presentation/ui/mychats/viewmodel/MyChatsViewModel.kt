/*
 * Drives a chat list screen. Filter state lives in tabFilter; filter clicks from the adapter
 * change it, restart the observed chat list stream and refresh from page 1. fetchChatsUseCase only
 * returns a completion signal; the rows shown come from the stream started in
 * observeLoadChatsFromDb. currentPage becomes 1 after a successful refresh and rises by one after
 * each successful next-page load. Archive, unblock, room lookup and the authorization check are
 * separate one-shot calls whose results go to their own LiveData.
 */
package com.lorvotro.presentation.ui.mychats.viewmodel

import app.action.ChatAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.ChatBannerClickAction
import banner.ChatBannerDismissAction
import app.chat2.ChatArchiveAction
import app.chat2.ChatBlockAction
import app.chat2.ChatUnBlockAction
import chatevents.ChatEvent
import app.chat.usecase2.ConversationParams
import app.chat.usecase2.FetchChatsUseCase
import app.chat.usecase2.ObserveChatCommonUseCase
import app.chat.usecase2.SendMessageUseCase
import app.chat.usecase2.TypeParams
import app.chat.usecase.ArchiveChatUseCase
import app.chat.usecase.BasicRoomParams
import app.chat.usecase.ChatUnblockUseCase
import app.chat.usecase.GetChatBasicItemUseCase
import com.lorvotro.domain.entity.ChatEmptyStateObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatTabDataObject
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import app.filteraction.EndedFilterAction
import app.filteraction.MyChatsFilterAction
import app.filteraction.OthersChatsFilterAction
import app.filteraction.PaidFilterAction
import app.filteraction.SendingFilterAction
import app.filteraction.SettledFilterAction
import events.CommonEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.usecase6.CountUseCase
import reactive.toFlowable

class MyChatsViewModel @Inject constructor(
    private val userCountUseCase: CountUseCase,
    private val fetchChatsUseCase: SendMessageUseCase,
    private val monitorChatsUseCase: FetchChatsUseCase,
    getChatConfigUseCase: ObserveChatCommonUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val chatUnblockUseCase: ChatUnblockUseCase,
    private val getChatBasicItemUseCase: GetChatBasicItemUseCase
) : BaseViewModel() {

    companion object {

        /**
         * The stream is restarted before the refresh so that it uses the new type and isOwner
         * values before page 1 is requested with clear set to true.
         */
        private fun MyChatsViewModel.reloadAfterFilterChange() {
            observeLoadChatsFromDb()
            refresh()
        }

        /**
         * Maps 0 to true and anything else, including null, to null.
         */
        private fun Int?.tristateAsBoolean(): Boolean? =
            when (this) {
                null -> null
                0 -> true
                else -> null
            }

        /**
         * The filter handlers store the negated action value. An action with value true stores 0,
         * which tristateAsBoolean sends as true. Value false stores 1, which is sent as null.
         */
        private fun Boolean.toInt(): Int = if (this) 1 else 0
    }

    /**
     * True only while an archive or unblock call is running.
     */
    val actionLoading = MutableLiveData(false)
    /**
     * Set only by refresh. loadNextPage does not touch it.
     */
    val refreshLoading = MutableLiveData<Boolean>()
    private val clickEvents = MutableLiveData<AdapterItem>()
    val clickEventsState = clickEvents.toSingleEvent()
    val chatConfigEnabled = MutableLiveData<Boolean>()
    private val chatItems = MutableLiveData<List<Any>>()
    val chatItemsState = chatItems.toSingleEvent()
    /**
     * Holds the current list stream subscription. It is lateinit, so observeLoadChatsFromDb checks
     * isInitialized before replacing it.
     */
    lateinit var monitorDisposable: Disposable
    /**
     * Stays 0 until a refresh succeeds. loadNextPage treats any value below 1 as nothing loaded
     * yet.
     */
    var currentPage = 0
    /**
     * Mutated in place by the filter handlers and read again each time request parameters are
     * built.
     */
    var tabFilter = ChatTabDataObject()
    internal val basicRoom = MutableLiveData<ChatObject>()
    val basicRoomState = basicRoom.toSingleEvent()

    private val userAuthorized = MutableLiveData<Boolean>()
    val userAuthorizedState: LiveData<Boolean> = userAuthorized

    /**
     * Stream errors are ignored, so chatConfigEnabled keeps its last value after a failure.
     */
    init {
        getChatConfigUseCase.observe(Unit)
            .subscribe({ chatConfigEnabled.value = it as Boolean }, {})
            .addDisposable()
    }

    fun archiveChat(roomId: String) {
        actionLoading.value = true

        // The number passed to CommonEvent is taken as it stands.
        analytics?.dispatch(CommonEvent(29))

        // doOnTerminate clears the loading flag on both success and error. The empty error
        // callback drops any error that is still raised after handleCompletableError.
        archiveChatUseCase.archive(roomId)
            .handleCompletableError()
            .doOnTerminate { actionLoading.value = false }
            .subscribe({}, {})
            .addDisposable()
    }

    fun getBasicRoom(roomId: String) {
        // The result is cast to ChatObject and posted to basicRoom. Errors are ignored.
        getChatBasicItemUseCase.convert(BasicRoomParams(roomId, ""))
            .subscribe({ basicRoom.value = it as ChatObject }, {})
            .addDisposable()
    }

    /**
     * Returns null, meaning no owner constraint, for the sell and buy types or when myChats and
     * othersChats are equal. Otherwise it returns whether myChats is 0. Example: myChats 0 and
     * othersChats 1 gives true, while myChats 1 and othersChats 0 gives false.
     */
    private fun resolveChatFilter() =
        if (tabFilter.type == "sell" || tabFilter.type == "buy" ||
            (tabFilter.myChats == 0 && tabFilter.othersChats == 0) ||
            (tabFilter.myChats == 1 && tabFilter.othersChats == 1)
        ) null else tabFilter.myChats == 0

    fun loadNextPage() {
        // If no page has loaded yet, a full reload happens instead of a request for page 1 without
        // clearing.
        if (currentPage < 1) {
            refresh()
            return
        }

        // The page counter only advances on success, so a failed load asks for the same page again
        // next time. Two calls made before either finishes request the same page number.
        fetchChatsUseCase.execute(
            ConversationParams(
                page = currentPage + 1,
                clear = false,
                type = tabFilter.type,
                isOwner = resolveChatFilter(),
                paid = tabFilter.paid.tristateAsBoolean(),
                sending = tabFilter.sending.tristateAsBoolean(),
                ended = tabFilter.ended.tristateAsBoolean(),
                settled = tabFilter.settled.tristateAsBoolean()
            )
        )
            .handleCompletableError()
            .subscribe({ currentPage++ }, {})
            .addDisposable()
    }

    fun observeClicks(actions: Observable<AdapterItem>) {
        // Action types not listed here are ignored. The subscription has no error callback.
        actions.subscribe {
            when (it) {
                is ChatAction,
                is ChatArchiveAction,
                is ChatBlockAction,
                is ChatBannerClickAction,
                is ChatBannerDismissAction,
                is ChatUnBlockAction -> {
                    clickEvents.value = it
                }
                is EndedFilterAction -> {
                    // Each filter handler writes 0 or 1 and then reloads both the stream and the
                    // first page.
                    tabFilter.ended = (!it.value).toInt()
                    reloadAfterFilterChange()
                }
                is SendingFilterAction -> {
                    tabFilter.sending = (!it.value).toInt()
                    reloadAfterFilterChange()
                }
                is PaidFilterAction -> {
                    tabFilter.paid = (!it.value).toInt()
                    reloadAfterFilterChange()
                }
                is MyChatsFilterAction -> {
                    tabFilter.myChats = (!it.value).toInt()
                    reloadAfterFilterChange()
                }
                is SettledFilterAction -> {
                    tabFilter.settled = (!it.value).toInt()
                    reloadAfterFilterChange()
                }
                is OthersChatsFilterAction -> {
                    tabFilter.othersChats = (!it.value).toInt()
                    reloadAfterFilterChange()
                }
            }
        }.addDisposable()
    }

    fun observeLoadChatsFromDb() {
        if (::monitorDisposable.isInitialized) {
            // Drops the previous subscription so that only one stream writes to chatItems after a
            // filter change.
            monitorDisposable.removeDisposable()
        }
        monitorDisposable = monitorChatsUseCase.t(
            TypeParams(
                type = tabFilter.type,
                isOwner = resolveChatFilter()
            )
        )
            .subscribe({
                // An empty result is replaced by a single ChatEmptyStateObject, so the list holds
                // one placeholder row rather than nothing.
                if ((it as List<Any>).isEmpty()) {
                    chatItems.value = listOf(ChatEmptyStateObject())
                } else {
                    chatItems.value = it
                }
            }, {})
        monitorDisposable.addDisposable()
    }

    fun refresh() {
        refreshLoading.value = true

        // Uses the same filter mapping as loadNextPage but asks for page 1 with clear set to true.
        // currentPage is reset to 1 only after success.
        fetchChatsUseCase.execute(
            ConversationParams(
                page = 1,
                clear = true,
                type = tabFilter.type,
                isOwner = resolveChatFilter(),
                paid = tabFilter.paid.tristateAsBoolean(),
                sending = tabFilter.sending.tristateAsBoolean(),
                ended = tabFilter.ended.tristateAsBoolean(),
                settled = tabFilter.settled.tristateAsBoolean()
            )
        )
            .handleCompletableError()
            .doOnTerminate { refreshLoading.value = false }
            .subscribe({ currentPage = 1 }, {})
            .addDisposable()
    }

    fun checkUserIsAuthorized() {
        userCountUseCase.toFlowable()
            .subscribe({
                // A count above zero marks the user as authorized. A count of zero posts false.
                userAuthorized.value = it!! > 0
            }, {
                // Errors are only printed, and userAuthorized keeps its previous value.
                it.printStackTrace()
            }).addDisposable()
    }

    fun unblockChat(roomId: String) {
        actionLoading.value = true

        // The loading and error handling follow archiveChat, but the analytics event differs.
        analytics?.dispatch(ChatEvent(16))

        chatUnblockUseCase.unblock(roomId)
            .handleCompletableError()
            .doOnTerminate { actionLoading.value = false }
            .subscribe({}, {})
            .addDisposable()
    }
}
