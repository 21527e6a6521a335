package com.lorvotro.data.datasource.mychats

import com.google.gson.Gson
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService
import app.db.dao2.ChatTransactionDao
import app.repository.DataRepository
import com.lorvotro.core.common.data.db.entity.ChatEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable
import com.lorvotro.domain.entity.chat.ConnectionStatus
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class MyChatsDataSourceImpl @Inject constructor(

    val xmppService: ChatXmppService,

    val chatDataService: ChatDataService,

    val chatDao: ChatTransactionDao,

    val gson: Gson

) : MyChatsMarker, DataRepository.XmppMarker {

    /**
     * After a sign-in the xmpp service checks its notification registration again, so the
     * notifications of the previous device registration stop; a failure is only logged.
     */
    override fun removeCurrentNotifications(deviceId: String) {
        xmppService.checkNotificationRegistration().subscribe({}, Throwable::printStackTrace)
    }

    /** Drops this device's chat notification registration on the xmpp server. */
    override fun clearXmppInfo(): Completable = xmppService.unregister()

    override fun stopService(): Completable = xmppService.stop()

    fun connect(): Observable<ConnectionStatus> {
        // Status is observed only after start completes. If start fails, the stream ends with that
        // error and emits no status.
        return CompletableAndThenObservable(xmppService.start(), xmppService.observeConnectionStatus())
    }

    /**
     * "buy" or "sell" selects the secure-purchase rooms (owner for "sell"), any other type the rooms
     * by owner flag, and a null type every room.
     */
    fun getChats(chatTypes: String?, isBuyer: Boolean?): Flowable<List<ChatEntity>> = when (chatTypes) {
        null -> chatDao.selectAll()
        "buy", "sell" -> chatDao.selectSecureAdsByOwner(chatTypes == "sell")
        else -> chatDao.selectByOwner(isBuyer)
    }

    /**
     * Null filter arguments are passed to getRooms unchanged.
     */
    fun fetch(
        pageNumber: Int,
        pull: Boolean,
        searchFilter: String?,
        archive: Boolean?,
        active: Boolean?,
        followed: Boolean?,
        blocked: Boolean?,
        unread: Boolean?
    ): Completable {
        // Completes after SmartMyChatsDataSourceFetch handles the rooms with pull; ignoreElement
        // drops the list, so only success or failure reaches the caller.
        return CompletableUseCase.mapCompletableErrors(
            chatDataService.getRooms(
                pageNumber,
                searchFilter,
                archive,
                active,
                followed,
                blocked,
                unread
            ).doOnSuccess(
                SmartMyChatsDataSourceFetch(pull, this)
            ).ignoreElement()
        )
    }
}
