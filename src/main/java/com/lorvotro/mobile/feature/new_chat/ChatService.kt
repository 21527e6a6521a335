/*
 * Runs the chat connection as a started, unbound service. onCreate injects dependencies and
 * registers on the event bus. Each onStartCommand runs prepareAuth on the computation scheduler:
 * it reads the stored credentials, fetches and saves a missing username, then logs in through
 * xmppManager. The service stops itself when there is no password, when the username fetch fails,
 * or when login leaves it neither connected nor connecting. Bus handlers forward room, message,
 * push and connection requests to xmppManager, and the room check and room creation handlers post
 * result events back.
 */
package com.lorvotro.mobile.feature.new_chat

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.events.ConnectXmppEvent
import com.lorvotro.mobile.events.DisconnectXmppEvent
import com.lorvotro.mobile.events.LogoutEvent
import com.lorvotro.mobile.events.TokenEvent
import com.lorvotro.mobile.feature.new_chat.events.ChatNotificationEvent
import com.lorvotro.mobile.feature.new_chat.events.ChatRoomCheckedEvent
import com.lorvotro.mobile.feature.new_chat.events.ChatRoomCreatedEvent
import com.lorvotro.mobile.feature.new_chat.events.CheckChatRoomEvent
import com.lorvotro.mobile.feature.new_chat.events.CreateChatRoomEvent
import com.lorvotro.mobile.feature.new_chat.events.GetRoomMessagesEvent
import com.lorvotro.mobile.feature.new_chat.events.GetRoomsListEvent
import com.lorvotro.mobile.feature.new_chat.events.MarkRoomAsReadEvent
import com.lorvotro.mobile.feature.new_chat.events.SendMessageEvent
import com.lorvotro.mobile.items.ChatAuthItem
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.utils.ChatSettings

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatService : Service() {

    companion object {

        @JvmStatic
        val LOG = LoggerFactory.create(ChatService::class.java)

        /**
         * A null or empty password ends the service at once, before any network call.
         */
        @JvmStatic
        private fun prepareAuth(service: ChatService) {
            fun onAuthReady(item: ChatAuthItem) {
                connectWithAuth(service, item)
            }

            val item = service.preferences.getChatAuth()
            val password = item.password
            if (password.isNullOrEmpty()) {
                service.stopSelf()
                return
            }

            // Without a stored username the chat jid is fetched first
            val username = item.username
            if (username.isNullOrEmpty()) {
                val getServedChatJid = service.api.getUserJid()
                        .subscribe({ jid ->
                            service.preferences.saveChatUsername(jid.userChatId)
                            // Setting the fetched username on the item as well lets this
                            // connection attempt use it. Saving it to preferences lets later
                            // starts skip the fetch.
                            item.username = jid.userChatId
                            onAuthReady(item)
                        }, {
                            LOG.error("Couldn't fetch the jid: ${it.message}")
                            // A failed username fetch stops the service without retrying.
                            service.stopSelf()
                        })
                n.a(getServedChatJid, service.compositeDisposable)
                return
            }

            onAuthReady(item)
        }

        /**
         * Does nothing when already authenticated, so repeated starts do not log in twice. A
         * connection still in progress keeps the service alive.
         */
        @JvmStatic
        private fun connectWithAuth(service: ChatService, auth: ChatAuthItem) {
            if (!service.xmppManager.isAuthenticated) {
                val jid = auth.username
                val password = auth.password
                service.xmppManager.login(jid, password)

                if (!service.xmppManager.isConnected) {
                    if (!service.xmppManager.isConnecting) {
                        service.stopSelf()
                    }
                }
            }
        }

        /**
         * Each call reaches onStartCommand and so runs prepareAuth again.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, ChatService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, ChatService::class.java))
        }
    }

    @Inject
    internal lateinit var xmppManager: ChatConnectionManager

    @Inject
    internal lateinit var eventBus: EventBus

    @Inject
    internal lateinit var api: ApiService

    @Inject
    internal lateinit var preferences: ChatSettings

    @Inject
    internal lateinit var chatDataStore: PositionClickListener

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the delayed disconnect from disconnectXmpp so that connectXmpp can cancel it. It stays
     * null until the first disconnect request.
     */
    private var pendingDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()

        // Must run before eventBus.register, because eventBus is lateinit and is unset until
        // injection.
        Injector.getInstance().appComponent().inject(this)

        eventBus.register(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported, so the service is only ever started.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LOG.debug("onStartCommand() Intent: $intent flags: $flags startId: $startId")

        // Moves login work off the main thread.
        Single.fromCallable(Callable { prepareAuth(this) })
                .subscribeOn(Schedulers.computation())
                .subscribe()

        // If the system kills the process, the service is not recreated until start is called
        // again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs the disconnect on the io scheduler because onDestroy runs on the main thread. It is
        // skipped when the session never authenticated.
        if(xmppManager.isAuthenticated) {
            Observable.fromCallable {
                xmppManager.disconnect()
            }.subscribeOn(Schedulers.io())
                    .subscribe()
        }

        xmppManager.release()

        // Unregistering stops further events from reaching this destroyed instance.
        eventBus.unregister(this)

        compositeDisposable.dispose()
        pendingDisposable?.dispose()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task also ends the chat service.
        stopSelf()
    }

    /**
     * With BACKGROUND mode, events posted from the main thread are delivered on a background
     * thread, so the blocking xmppManager calls stay off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun checkChatRoom(event: CheckChatRoomEvent) {
        LOG.debug("Checking room: ${event.roomId}")

        val chatRoomExists = xmppManager.roomExists(event.roomId)

        // The room id is echoed so listeners can match the answer to their request.
        eventBus.post(ChatRoomCheckedEvent(event.roomId, chatRoomExists))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun createChatRoom(event: CreateChatRoomEvent) {
        LOG.debug("Creating room: ${event.room.id}")

        val chatRoomCreated = xmppManager.createRoom(event.room)

        eventBus.post(ChatRoomCreatedEvent(event.room.id, chatRoomCreated))

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun sendMessage(event: SendMessageEvent) {
        // If the room has no jid, the !! throws before either call, so the message is neither
        // stored nor sent.
        xmppManager.storeMessage(event.room.jid!!, event.message)
        xmppManager.sendMessage(event.room, event.message)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun getRoomsList(event: GetRoomsListEvent) {
        // The room list is fetched before its details.
        xmppManager.fetchRooms()
        xmppManager.fetchRoomsDetails()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun getRoomMessages(event: GetRoomMessagesEvent) {
        xmppManager.fetchRoomMessages(event.roomId, event.limit)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun markRoomAsRead(event: MarkRoomAsReadEvent) {
        xmppManager.markRoomAsRead(event.roomId, event.messageId)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun registerToFcm(event: TokenEvent) {
        // Token changes are ignored while chat is disabled in preferences.
        if (!preferences.isChatEnabled()) {
            return
        }

        LOG.debug("Firebase token is changed to [${event.token}]. Registering for the new token if necessary.")

        xmppManager.registerPushToken(event.token)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun connectXmpp(event: ConnectXmppEvent) {
        // Example: a disconnect request at 0 s followed by a connect at 1 s disposes the timer
        // before 2 s, so the new connection is not torn down.
        pendingDisposable?.dispose()
        xmppManager.connect()
    }

    // Disconnects after a short delay; a connect request in between cancels it
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun disconnectXmpp(event: DisconnectXmppEvent) {
        // The delay operator runs on RxJava's computation scheduler, so the disconnect happens off
        // the bus thread.
        pendingDisposable = Observable.just(0)
                .delay(2000, TimeUnit.MILLISECONDS)
                .map {
                    xmppManager.disconnect()
                }
                .subscribe()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun modifyChatNotificationRegistration(event: ChatNotificationEvent) {
        if (event.isEnabled) {
            xmppManager.registerChatNotifications()
        } else {
            xmppManager.unregisterChatNotifications()
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLogout(event: LogoutEvent) {
        // stopSelf only requests the stop, so the clear below still runs in this call.
        xmppManager.unregisterChatNotifications()
        stopSelf()

        chatDataStore.clear()
    }
}
