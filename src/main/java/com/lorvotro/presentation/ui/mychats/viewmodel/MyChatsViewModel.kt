package com.lorvotro.presentation.ui.mychats.viewmodel

import app.action.ChatAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import banner.ChatBannerClickAction
import banner.ChatBannerDismissAction
import app.chat2.ChatArchiveAction
import app.chat2.ChatBlockAction
import app.chat2.ChatUnBlockAction
import chatevents.EventUserUnblockWithChat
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
import filter.EndedFilterAction
import filter.MyChatsFilterAction
import filter.OthersChatsFilterAction
import filter.PaidFilterAction
import filter.SendingFilterAction
import filter.SettledFilterAction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import reactive.toObservable
import tracking.EventChatArchive
import app.usecase6.CountUseCase
import util.toFlowable
import util.toInt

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
         * Resubscribes the database stream with the new filter before refetching page 1, so the
         * shown list follows the filter change.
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
    }

    val actionLoading = MutableLiveData(false)
    val refreshLoading = MutableLiveData<Boolean>()
    private val clickEvents = MutableLiveData<AdapterItem>()
    val clickEventsState = clickEvents.toSingleEvent()
    val chatConfigEnabled = MutableLiveData<Boolean>()
    private val chatItems = MutableLiveData<List<Any>>()
    val chatItemsState = chatItems.toSingleEvent()
    lateinit var monitorDisposable: Disposable
    /**
     * 0 means no page is loaded yet.
     */
    private var currentPage = 0
    private var tabFilter = ChatTabDataObject()
    private val basicRoom = MutableLiveData<ChatObject>()
    val basicRoomState = basicRoom.toSingleEvent()

    private val userAuthorized = MutableLiveData<Boolean>()
    val userAuthorizedState: LiveData<Boolean> = userAuthorized

    init {
        getChatConfigUseCase.toObservable()
            .subscribe({ chatConfigEnabled.value = it }, {})
            .addTo()
    }

    fun archiveChat(roomId: String) {
        // Set before the request and cleared on termination, so it stays true while the archive is
        // in flight.
        actionLoading.value = true

        analytics?.dispatch(EventChatArchive())

        archiveChatUseCase.archive(roomId)
            .handleCompletableError()
            .doOnTerminate { actionLoading.value = false }
            .subscribe({}, {})
            .addTo()
    }

    fun getBasicRoom(roomId: String) {
        getChatBasicItemUseCase.getBasicItem(BasicRoomParams(roomId, ""))
            .subscribe({ basicRoom.value = it }, {})
            .addTo()
    }

    /**
     * Sell and buy tabs, and a filter with both my-chats and others-chats set equal, send null (no
     * ownership filter). Otherwise the result is true only when myChats is 0.
     */
    private fun resolveChatFilter() =
        if (tabFilter.type == "sell" || tabFilter.type == "buy" ||
            (tabFilter.myChats == 0 && tabFilter.othersChats == 0) ||
            (tabFilter.myChats == 1 && tabFilter.othersChats == 1)
        ) null else tabFilter.myChats == 0

    fun loadNextPage() {
        // Below 1 means no refresh has completed yet, so the first page must be loaded with a
        // reset before paging can continue.
        if (currentPage < 1) {
            refresh()
            return
        }

        fetchChatsUseCase.sendMessage(
            ConversationParams(
                page = currentPage + 1,
                reset = false,
                type = tabFilter.type,
                myChats = resolveChatFilter(),
                paid = tabFilter.paid.tristateAsBoolean(),
                awaitingYourTurn = tabFilter.sending.tristateAsBoolean(),
                ended = tabFilter.ended.tristateAsBoolean(),
                settled = tabFilter.settled.tristateAsBoolean()
            )
        )
            .handleCompletableError()
            .subscribe({ currentPage++ }, {})
            .addTo()
    }

    fun observeClicks(actions: Observable<AdapterItem>) {
        actions.subscribe {
            // Chat and banner actions are passed to the screen. Filter actions update tabFilter
            // and reload. Any other item is ignored.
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
                    // Every filter is stored as the toggled inverse of the action value and read
                    // back through tristateAsBoolean.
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
        }.addTo()
    }

    fun observeLoadChatsFromDb() {
        // Drops the previous database subscription first. Otherwise each filter change would leave
        // an older stream still writing chatItems with stale filter values.
        if (::monitorDisposable.isInitialized) {
            monitorDisposable.removeDisposable()
        }
        monitorDisposable = monitorChatsUseCase.fetchChats(
            TypeParams(
                type = tabFilter.type,
                myChats = resolveChatFilter()
            )
        )
            .subscribe({
                // An empty result is replaced by a single empty-state item, so the list always has
                // something to render.
                if (it.isEmpty()) {
                    chatItems.value = listOf(ChatEmptyStateObject())
                } else {
                    chatItems.value = it
                }
            }, {})
            .apply { addTo() }
        monitorDisposable.addTo()
    }

    fun refresh() {
        refreshLoading.value = true

        fetchChatsUseCase.sendMessage(
            ConversationParams(
                page = 1,
                reset = true,
                type = tabFilter.type,
                myChats = resolveChatFilter(),
                paid = tabFilter.paid.tristateAsBoolean(),
                awaitingYourTurn = tabFilter.sending.tristateAsBoolean(),
                ended = tabFilter.ended.tristateAsBoolean(),
                settled = tabFilter.settled.tristateAsBoolean()
            )
        )
            .handleCompletableError()
            .doOnTerminate { refreshLoading.value = false }
            .subscribe({ currentPage = 1 }, {})
            .addTo()
    }

    fun checkUserIsAuthorized() {
        userCountUseCase.toFlowable()
            .subscribe({
                // Authorized means a user count above zero.
                userAuthorized.value = it!! > 0
            }, {
                it.printStackTrace()
            }).addTo()
    }

    fun unblockChat(roomId: String) {
        actionLoading.value = true

        analytics?.dispatch(EventUserUnblockWithChat())

        chatUnblockUseCase.unblock(roomId)
            .handleCompletableError()
            .doOnTerminate { actionLoading.value = false }
            .subscribe({}, {})
            .addTo()
    }
}
