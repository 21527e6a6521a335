/*
 * Holds the state for a chat list screen and turns user actions into list updates. Filter toggles
 * arriving through observeClicks are written into tabData, after which the local chat subscription
 * is rebuilt and a first-page fetch is started; other recognised actions are passed on unchanged
 * through actions. Items from the monitor subscription land in chatItems, while refresh drives
 * isRefreshing and pageIndex. Both query paths derive their ownership filter from tabData through
 * resolveMyChatsFlag, so tabData must hold the wanted filters before either runs.
 */
package com.lorvotro.presentation.ui.mychats.fragment.viewmodel

import androidx.lifecycle.MutableLiveData

import chats.FetchChatsUseCase
import chats.GetChatConfigUseCase
import chats.MonitorChatsUseCase

import com.lorvotro.domain.entity.ChatEmptyStateObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatTabDataObject
import com.lorvotro.presentation.common.extension.toLiveData
import com.lorvotro.presentation.common.view.BaseViewModel

import booleans.toBooleanValue

import action.BaseAction

import filter.EndedToggle
import filter.OthersChatsToggle
import filter.MyChatsToggle
import filter.PaidToggle
import filter.SettledToggle
import filter.SendingToggle

import pm.o_2

import config.Config
import config.ConfigStore

import usecase.invoke

import chatactions.ArchiveChatUseCase
import chatactions.ChatUnblockUseCase
import chatactions.GetChatBasicItemUseCase

import rm.b_2

import chatitem.OpenChatAction
import navigation.DismissAction
import navigation.NavigateAction
import navigation.ShowDialogAction
import message.DeleteAction
import message.ReplyAction

class MyChatsViewModel(
    private val fetchChatsUseCase: FetchChatsUseCase,
    private val monitorChatsUseCase: MonitorChatsUseCase,
    getChatConfigUseCase: GetChatConfigUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val chatUnblockUseCase: ChatUnblockUseCase,
    private val getChatBasicItemUseCase: GetChatBasicItemUseCase,
    configStore: ConfigStore<Config>?
) : BaseViewModel() {

    val isInitialLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Has no value until the first refresh sets it to true.
     */
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Private writable source behind actions, so outside observers can only read the forwarded
     * actions.
     */
    private val actionTrigger = MutableLiveData<BaseAction>()

    val actions = actionTrigger.toLiveData()
    val chatsEnabled = MutableLiveData<Boolean>()
    val chatItems = MutableLiveData<List<DomainObject>>()
    /**
     * Current filter set; the toggle cases in observeClicks mutate it in place, and both queries
     * read it each time they are built.
     */
    var tabData = ChatTabDataObject()

    /**
     * Stays 0 until a refresh reaches its first callback, which sets it to 1 to match the page it
     * requested.
     */
    private var pageIndex: Int = 0
    /**
     * Current monitor subscription, kept so observeLoadChatsFromDb can dispose it before starting
     * the next one.
     */
    private var chatsDisposable: b_2? = null

    /**
     * Writable chat slot, exposed read-only as basicRoomData.
     */
    val basicRoom = MutableLiveData<ChatObject>()
    val basicRoomData = basicRoom.toLiveData()

    init {
        // A null store leaves the inherited configStore as it was.
        if (configStore != null) {
            this.configStore = configStore
        }
        // Publishes whether chats are enabled; errors from the config use case are dropped,
        // leaving chatsEnabled unset.
        getChatConfigUseCase().subscribe({ chatsEnabled.value = it }, { }).track()
    }

    /**
     * Maps only 0 to true; null and every other number give null, so a filter value of 1 sends
     * null rather than false.
     */
    private fun Int?.toTrueIfZero(): Boolean? {
        return if (this == null) {
            null
        } else if (this == 0) {
            true
        } else {
            null
        }
    }

    /**
     * Turns the two ownership filters into one tri-state flag. Sell and buy tabs, both at 0 and
     * both at 1 give null; myChats 0 with othersChats 1 gives true; myChats 1 with othersChats 0
     * gives false, as does any other unmatched pair, including a null myChats.
     */
    private fun resolveMyChatsFlag(): Boolean? {
        return when {
            tabData.type == "sell" || tabData.type == "buy" -> null
            tabData.myChats == 0 && tabData.othersChats == 0 -> null
            tabData.myChats == 1 && tabData.othersChats == 1 -> null
            tabData.myChats == 0 -> true
            else -> false
        }
    }

    fun observeClicks(action: o_2<BaseAction>) {
        // Dialog, dismissal, navigation, reply, delete and open-chat actions are forwarded as they
        // are; any other type matches no branch and is ignored.
        action.subscribe { action ->
            when (action) {
                is ShowDialogAction -> {
                    actionTrigger.value = action
                }
                is DismissAction -> {
                    actionTrigger.value = action
                }
                is NavigateAction -> {
                    actionTrigger.value = action
                }
                is ReplyAction -> {
                    actionTrigger.value = action
                }
                is DeleteAction -> {
                    actionTrigger.value = action
                }
                is OpenChatAction -> {
                    actionTrigger.value = action
                }
                is EndedToggle -> {
                    // The stored value is the inverse of the toggle's value, converted with
                    // toBooleanValue; the subscription is then rebuilt and the list refetched so
                    // both use the new filter. Only myChats and othersChats change the monitor
                    // query, while paid, sending, ended and settled reach only the fetch in
                    // refresh.
                    tabData.ended = (!action.value).toBooleanValue()
                    observeLoadChatsFromDb()
                    refresh()
                }
                is SendingToggle -> {
                    tabData.sending = (!action.value).toBooleanValue()
                    observeLoadChatsFromDb()
                    refresh()
                }
                is PaidToggle -> {
                    tabData.paid = (!action.value).toBooleanValue()
                    observeLoadChatsFromDb()
                    refresh()
                }
                is MyChatsToggle -> {
                    tabData.myChats = (!action.value).toBooleanValue()
                    observeLoadChatsFromDb()
                    refresh()
                }
                is SettledToggle -> {
                    tabData.settled = (!action.value).toBooleanValue()
                    observeLoadChatsFromDb()
                    refresh()
                }
                is OthersChatsToggle -> {
                    tabData.othersChats = (!action.value).toBooleanValue()
                    observeLoadChatsFromDb()
                    refresh()
                }
            }
        }.track()
    }

    fun observeLoadChatsFromDb() {
        // Disposing first keeps a single live monitor; otherwise earlier subscriptions would keep
        // writing chatItems with stale filters.
        chatsDisposable?.dispose()

        // Only the tab type and the resolved ownership flag filter this stream.
        val flow = monitorChatsUseCase.execute(MonitorChatsUseCase.Params(
            chatDrawerType = tabData.type,
            myChats = resolveMyChatsFlag()
        ))

        // The second lambda ignores errors, so chatItems keeps its last value if the stream fails.
        val disposable = flow.j({ items ->
            if (items.isEmpty()) {
                chatItems.value = listOf(ChatEmptyStateObject())
            } else {
                chatItems.value = items
            }
        }, { })
        disposable.track()
        chatsDisposable = disposable
        disposable.track()
    }

    fun refresh() {
        // Set before the request is built; the lambda passed to l resets it to false.
        isRefreshing.value = true
        // Always asks for page 1 with cleanup on, and each optional filter is sent as true only
        // when its tabData value is 0, otherwise as null.
        val query = prepare(
            fetchChatsUseCase
                .execute(
                    FetchChatsUseCase.Params(
                        pageId = 1,
                        shouldCleanup = true,
                        chatDrawerType = tabData.type,
                        myChats = resolveMyChatsFlag(),
                        paid = tabData.paid.toTrueIfZero(),
                        sending = tabData.sending.toTrueIfZero(),
                        ended = tabData.ended.toTrueIfZero(),
                        settled = tabData.settled.toTrueIfZero()
                    )
                )
        ).l { isRefreshing.value = false }

        // The first lambda records page 1 as loaded; the second ignores errors, leaving pageIndex
        // unchanged.
        query.p({ pageIndex = 1 }, { }).track()
    }
}
