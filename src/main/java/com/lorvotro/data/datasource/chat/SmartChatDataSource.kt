package com.lorvotro.data.datasource.chat

import app.db.dao2.ChatTransactionDao
import app.db.dao2.ChatUnreadDao
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService
import io.reactivex.Single
import javax.inject.Inject

class SmartChatDataSource @Inject constructor(
	private val dataService: ChatDataService,
	private val chatXmppService: ChatXmppService,
	val chatUnreadDao: ChatUnreadDao,
	val chatDao: ChatTransactionDao,
	private val preferences: PreferencesStore,
	private val showChatRateHelper: ShowChatRateHelper,
	private val loadConfigDataSource: ConfigMarkerB,
) : ChatMarker {

	override fun getChatUnread(roomId: String): Single<Int> {
		return chatUnreadDao.getChatUnread(roomId).toSingle(ChatUnreadEntity(roomId, 0)).map { entity ->
			entity.unreadCount
		}
	}

	override fun isChatRateDialogVisible(): Single<Boolean> {
		return loadConfigDataSource.observeConfig(
			false
		).firstOrError().materialize().map { configs ->
			configs.value?.showChatRateDialog ?: false
		}
	}

	override fun monitorXmppLogs() =
		chatXmppService.monitorXmppLogs().filter { preferences.isXmppLogEnabled }

	override fun shouldShowChatRate(chat: Chat): Single<ChatRateInputObject> {
		return showChatRateHelper.shouldShowChatRate(chat)
	}

}
