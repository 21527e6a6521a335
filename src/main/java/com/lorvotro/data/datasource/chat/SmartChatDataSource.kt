package com.lorvotro.data.datasource.chat

import app.db.dao2.ChatTransactionDao
import app.db.dao2.ChatUnreadDao
import com.lorvotro.core.common.data.db.entity.ChatUnreadEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.config.ConfigMarkerB
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.db.entity.ChatEntity
import com.lorvotro.core.common.data.db.entity.FavoriteEntity
import com.lorvotro.data.datasource.user.UserMarker
import io.reactivex.Completable
import io.reactivex.Single
import com.google.gson.Gson
import com.lorvotro.data.datasource.mychats.toChatEntity
import javax.inject.Inject

class SmartChatDataSource @Inject constructor(
	val chatDataService: ChatDataService,
	val chatXmppService: ChatXmppService,
	val chatUnreadDao: ChatUnreadDao,
	val chatDao: ChatTransactionDao,
	val preferences: PreferencesStore,
	private val showChatRateHelper: ShowChatRateHelper,
	private val loadConfigDataSource: ConfigMarkerB,
) : ChatMarker {

	fun getChatUnread(roomId: String): Single<Int> {
		return chatUnreadDao.getChatUnread(roomId).toSingle(ChatUnreadEntity(roomId, 0)).map { entity ->
			entity.unreadCount
		}
	}

	/**
	 * A config that cannot be loaded counts as the dialog being hidden.
	 */
	fun isChatRateDialogVisible(): Single<Boolean> {
		return (loadConfigDataSource as LoadConfigDataSource).loadConfig(
			false
		).firstOrError().map { holder ->
			holder.config.features?.isChatRateDialogVisible ?: false
		}.onErrorReturnItem(false)
	}

	fun monitorXmppLogs() =
		chatXmppService.monitorXmppLogs().filter { preferences.getBoolean("LOG_VIEW_ENABLED", false) }

	fun shouldShowChatRate(chat: Chat): Single<Boolean> {
		return showChatRateHelper.shouldShowChatRate(chat)
	}

	/**
	 * The room as this device last stored it or, when it stored none (the chat list was not fetched), as the server
	 * answers it, then stored; the user chat id only names whose room is asked for.
	 */
	fun getBasicRoomBySupportConfig(roomId: String, userChatId: String): Single<ChatEntity> =
		chatDao.selectByRoomId(roomId).onErrorResumeNext(
			chatDataService.getRoom(roomId.split('@').first()).map { it.toChatEntity(false, Gson()) }
				.doOnSuccess { chatDao.insertAll(listOf(it)) }
		)

	fun getUserChatId(): Single<String> = chatDataService.getUserJid().map { it.userChatId }

	/**
	 * Tells the server the chat is read up to lastMessageId, then clears its local unread count.
	 */
	fun markChatAsRead(chat: Chat, lastMessageId: String): Completable =
		chatXmppService.markChatAsRead(chat, lastMessageId).andThen(chatUnreadDao.markAsRead(chat.roomId))

	fun setChatRateClicked(clicked: Boolean): Completable = Completable.fromAction {
		(preferences as AppPreferences).sharedPreferences.edit().putBoolean("CHAT_RATE_CLICKED", clicked).apply()
	}

	/**
	 * The store's row of the listing (the favourites table of the chat database): bookmarked when the
	 * row is a favourite. The store keeps no request source.
	 */
	override fun getAd(adId: Long): Single<ChatAdObject> = Single.fromCallable {
		chatDao.database.openHelper.readableDatabase
			.query("SELECT is_favorite FROM favorite WHERE id = ?", arrayOf<Any>(adId)).use { row ->
				ChatAdObject(adId, row.moveToFirst() && row.getInt(0) == 1, null)
			}
	}

	/**
	 * A listing the store lacks is kept as given (a listing seen, not a favourite, nothing to sync);
	 * a stored one keeps its row. Runs on the caller's thread.
	 */
	override fun addAdIfNotExist(adId: Long, ad: FavoriteEntity, userDataSource: UserMarker) {
		val db = chatDao.database.openHelper.writableDatabase
		val held = db.query("SELECT 1 FROM favorite WHERE id = ?", arrayOf<Any>(adId)).use { it.moveToFirst() }
		if (!held) db.execSQL(
			"INSERT INTO favorite (id, title, thumb_image_url, thumb_video_url, location, neighborhood, sort_info, " +
				"shop_logo, price_string, is_synced, is_favorite) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
			arrayOf<Any>(adId, ad.title, ad.thumbImageURL, ad.thumbVideoURL, ad.location, ad.neighborhood, ad.sortInfo,
				ad.shopLogo, ad.priceString, if (ad.isSynced) 1 else 0, if (ad.isFavorite) 1 else 0)
		)
	}
}
