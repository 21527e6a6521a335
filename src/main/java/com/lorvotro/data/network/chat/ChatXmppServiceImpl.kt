/*
 * Runs the chat's XMPP session over Smack. start() checks the login ticket, waits for a fetched
 * config with a chat section, and builds the connection config from the chat connection info and
 * the user JID; it then connects and logs in, while the Smack connection and reconnection
 * callbacks push status and log entries into Rx subjects. Start progress lives both in the
 * volatile startState and in startStateSubject, and loadChatHistory waits on that subject until
 * connected() has run the push registration and set STARTED. handleHistoryMessage fills the locked
 * pendingMessages buffer, which flushPendingMessages publishes as one batch, while readState holds
 * the last seen point used to mark own messages Seen. stanzaMaker and supportUser are set only
 * inside start(), so every stanza-building method needs a start first.
 */
package com.lorvotro.data.network.chat

import android.app.Application
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import com.lorvotro.data.datasource.config.SmartLoadConfigDataSource
import com.lorvotro.data.entity.model.remote.chat.ChatReceivable
import com.lorvotro.data.entity.model.remote.chat.Message
import com.lorvotro.data.entity.model.remote.chat.MessageSeen
import com.lorvotro.data.entity.model.remote.chat.XmppLog
import com.lorvotro.data.entity.model.remote.mychats.Chat
import com.lorvotro.data.network.ChatDataService
import com.lorvotro.data.network.ChatXmppService
import com.lorvotro.domain.entity.chat.ConnectionStatus
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.domain.entity.chat.XmppLogType
import app.db.dao2.ChatTransactionDao
import app.db.dao2.ChatUnreadDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import app.factory.ApiUrlProvider
import com.lorvotro.data.network.remoteconfig.LorvotroRemoteConfigImpl
import remoteconfig.LorvotroRemoteConfigProvider

class ChatXmppServiceImpl @Inject constructor(
    internal val preferences: PreferencesStore,
    private val dataService: ChatDataService,
    private val chatDao: ChatTransactionDao,
    private val chatUnreadDao: ChatUnreadDao,
    private val xmppProvider: ChatStateHolder,
    private val analytics: EventDispatcher,
    val gson: Gson,
    private val loadConfigDataSource: LoadConfigDataSource,
    urlUtils: ApiUrlProvider,
    internal val application: Application
) : ChatXmppService, ConnectionListener, ReconnectionListener {

    /**
     * Holds the subscription made by continueStartingAfterConnect; nothing in this class disposes
     * it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorSubject, so each new status observer gets the latest status at once.
     */
    internal val connectionStatusSubject = BehaviorSubject.create<ConnectionStatus>()

    /**
     * Live messages have no replay: a subscriber sees only stanzas handled after it subscribed.
     */
    internal val messagesSubject = PublishSubject.create<ChatReceivable>()
    internal val xmppLogSubject = PublishSubject.create<XmppLog>()

    /**
     * Carries each flushed history batch; loadChatHistory subscribes to it before sending its
     * request, because a PublishSubject drops anything emitted earlier.
     */
    private val pendingMessagesSubject = PublishSubject.create<List<Message>>()
    /**
     * Keeps the last flushed batch, so getChatHistoryMessageCountObservable can count a batch that
     * was flushed before it subscribed.
     */
    private val historyCountSubject = BehaviorSubject.create<List<Message>>()

    /**
     * Assigned in start() once the user JID is known; any call that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stanzaMaker: ChatMessageFactory
    internal var xmppConnection: XMPPTCPConnection? = null
    internal var connectionConfig: XMPPTCPConnectionConfiguration? = null

    /**
     * first is the chat user id and second is the login ticket, both taken from start().
     */
    internal var supportUser: Pair<String?, String?>? = null

    /**
     * Volatile because start() reads it on the caller's thread, while the Rx callbacks write it on
     * other threads.
     */
    @Volatile
    private var startState = ChatStartState.STOPPED

    /**
     * Emits true only for STARTED; loadChatHistory blocks on the first true.
     */
    private val startStateSubject = BehaviorSubject.create<Boolean>()

    /**
     * Set only after the register IQ has been sent, so a failed token fetch lets a later call try
     * again.
     */
    private var notificationsRegistered = false

    /**
     * Shared by the history handler, flushPendingMessages, stop() and markPendingMessagesSeen;
     * every access locks on the list itself.
     */
    private val pendingMessages = ArrayList<Message>()

    /**
     * Stanza id of the latest history request; flushPendingMessages cuts the batch at the message
     * that carries this id.
     */
    private var pendingResultId: String? = null

    private val startCallbackHandler = StanzaRouter(this, 1)
    private val notificationCallbackHandler = StanzaRouter(this, 0)

    internal var reconnectionManager: ReconnectionManager? = null
    /**
     * Last seen point as room id plus time, set by updateReadState and by history messages from
     * the opponent.
     */
    internal var readState: LastSeenInfo? = null
    /**
     * Room shown by the current receiveMessages subscriber; monitorUnreadMessages leaves out its
     * messages.
     */
    private var activeRoomId: String? = null

    // The names the older version's start steps (AuthDataSetter, ConnectAction, PrepareReconnectorAction,
    // TrackDisposableAction, UserChatIdPersister, the error handlers) give these fields.
    internal var authData by this::supportUser
    internal val disposables get() = compositeDisposable
    var connection by this::xmppConnection
    internal val analyticsDispatcher: EventDispatcher? get() = analytics
    internal val preferencesStore get() = preferences
    /**
     * Goes through the same path as a failed start, so the state becomes ERROR.
     */
    internal fun handleError(throwable: Throwable) = handleStartError(throwable)
    /**
     * Same continuation as the Smack connected() callback: register for push, then STARTED.
     */
    internal fun handleConnected() = continueStartingAfterConnect()
    internal var pushRegistered by this::notificationsRegistered
    internal fun log(text: String) = sendSystemLog(text)
    /**
     * Goes only to the XMPP log subject, the same as log(); nothing is sent to Sentry.
     */
    internal fun reportError(text: String) = sendSystemLog(text)
    internal fun messageFactory() = stanzaMaker

    // The names the older version's connection and history steps (PrepareConfigurationAction, PrepareConnectionAction,
    // ResolveAuthDataAction, HistoryLoader, MarkChatAsReadCallable ...) give these members.
    val messageFactory: ChatMessageFactory get() = stanzaMaker
    internal val configuration get() = connectionConfig
    internal val configDataSource get() = loadConfigDataSource
    internal val chatRepository get() = dataService
    internal val historyBuffer get() = pendingMessages
    internal val messageSubject get() = pendingMessagesSubject
    internal var lastLoadedId by this::pendingResultId

    /**
     * Emits Connected again after each login, including a resumed session after reconnection.
     */
    override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
        Log.d("ChatXmppServiceImpl", "Authenticated")
        xmppLogSubject.onNext(XmppLog(type = XmppLogType.SystemLog, message = "Authenticated"))
        connectionStatusSubject.onNext(ConnectionStatus.Connected)
    }

    /**
     * STARTED is set when registerForNotifications returns, and that happens before its
     * asynchronous token request finishes, so STARTED does not mean the push IQ was sent.
     */
    private fun continueStartingAfterConnect() {
        compositeDisposable.add(
            Completable.fromCallable { registerForNotifications() }
                .subscribe({
                    setStartState(ChatStartState.STARTED)
                }, {
                    handleStartError(it)
                })
        )
    }

    fun sendSystemLog(text: String) {
        xmppLogSubject.onNext(XmppLog(type = XmppLogType.SystemLog, message = text))
    }

    override fun checkNotificationRegistration(): Completable =
        Completable.fromCallable {
            registerForNotifications()
        }

    /**
     * Clears the companion fields, which all instances share.
     */
    override fun clearChatUrl(): Completable {
        lastChatUrl = null
        lastChatId = null
        return Completable.complete()
    }

    override fun connected(connection: XMPPConnection?) {
        Log.d("ChatXmppServiceImpl", "Connected")
        xmppLogSubject.onNext(XmppLog(type = XmppLogType.SystemLog, message = "Connected"))
        // This is the step that moves the start state to STARTED; start() itself only emits
        // Connected after login.
        continueStartingAfterConnect()
    }

    override fun connectionClosed() {
        Log.d("ChatXmppServiceImpl", "Connection closed")
        xmppLogSubject.onNext(XmppLog(type = XmppLogType.SystemLog, message = "Connection closed"))
        connectionStatusSubject.onNext(ConnectionStatus.NotConnected)
    }

    override fun connectionClosedOnError(e: Exception?) {
        Log.d("ChatXmppServiceImpl", "Connection closed on error: ${e?.message}")
        xmppLogSubject.onNext(
            XmppLog(
                type = XmppLogType.SystemLog,
                message = "Connection closed on error: ${e?.message}"
            )
        )
        connectionStatusSubject.onNext(ConnectionStatus.NotConnected)
    }

    // Drops the messages from the one carrying the pending result id onwards, then publishes the rest.
    fun flushPendingMessages() = synchronized(pendingMessages) {
        val flushed =
            pendingMessages.withIndex().firstOrNull {
                it.value.resultId == pendingResultId
            }?.index ?: -1
        if (flushed != -1) {
            for (i in pendingMessages.size - 1 downTo flushed) {
                pendingMessages.removeAt(i)
            }
        }
        pendingMessagesSubject.onNext(ArrayList(pendingMessages))
        historyCountSubject.onNext(ArrayList(pendingMessages))
        pendingMessages.clear()
        pendingResultId = null
    }

    /**
     * A Me message is marked Seen when it is in the read-state room and no newer than the seen
     * time. An Opponent message at or after that point, or in another room, or with no state yet,
     * becomes the new read state and re-marks the buffer. Example: state (r, 100), opponent
     * message in r at 150 gives state (r, 150), and buffered own messages in r up to 150 turn
     * Seen.
     */
    fun handleHistoryMessage(sourceXml: CharSequence, messageFetcher: () -> Message) {
        try {
            messageFetcher().apply {
                readState?.let {
                    if (owner == MessageOwner.Me &&
                        ((roomId == it.roomId && time <= it.lastSeenTime))
                    ) {
                        status = MessageStatus.Seen
                    }
                }
                synchronized(pendingMessages) { pendingMessages.add(this) }
                readState.let {
                    if (owner == MessageOwner.Opponent && (it == null || it.roomId != roomId || it.lastSeenTime <= time)) {
                        readState = LastSeenInfo(roomId, time)
                        markPendingMessagesSeen()
                    }
                }
            }
        } catch (e: Exception) {
            Log.d(
                "ChatXmppServiceImpl",
                "Ignoring a history message stanza. Reason: ${e.message} XML: {$sourceXml}"
            )
            xmppLogSubject.onNext(
                XmppLog(
                    type = XmppLogType.SystemLog,
                    message = "Ignoring a history message stanza. Reason: ${e.message} XML: {$sourceXml}"
                )
            )
        }
    }

    /**
     * Parse failures are reported as a warning through the Sentry logcat adapter and the XMPP log;
     * nothing is emitted to messagesSubject.
     */
    fun handleMessageStanza(sourceXml: CharSequence, messageFetcher: () -> Message) {
        try {
            val message = messageFetcher()
            messagesSubject.onNext(message)
        } catch (e: Exception) {
            val msg = "Wrong message stanza! Reason: ${e.message} XML: {$sourceXml}"
            SentryLogcatAdapter.w("ChatXmppServiceImpl", msg)
            xmppLogSubject.onNext(
                XmppLog(
                    type = XmppLogType.SystemLog,
                    message = msg
                )
            )
        }
    }

    override fun getChatHistoryMessageCountObservable(chat: Chat): Single<Int> {
        // A batch counts only when its first message is in this chat's room, and then only that
        // room's messages are counted. Nothing here completes the subject, so the default 0 is not
        // reached and the Single waits for a matching batch.
        return historyCountSubject
            .hide()
            .filter { it.firstOrNull()?.roomId == chat.roomId }
            .map { messages -> messages.filter { it.roomId == chat.roomId } }
            .map { it.size }
            .first(0)
    }

    private fun registerForNotifications() {
        (preferences as AppPreferences)
            .sharedPreferences
            .getBoolean("CHAT_NOTIFICATIONS", true)
            .apply {
                if (this) {
                    // Returns from registerForNotifications itself, because apply is inline.
                    if (notificationsRegistered) return
                    // The token comes back asynchronously; the IQ is sent only if a connection
                    // exists when the token arrives.
                    FirebaseMessaging
                        .getInstance()
                        .token
                        .addOnSuccessListener {
                            xmppConnection?.sendStanza(stanzaMaker.createRegisterForNotificationsIq(it))
                            notificationsRegistered = true
                        }
                        .addOnFailureListener {
                            sendSystemLog("Could not fetch FCM token.")
                        }
                } else {
                    unregisterForNotifications()
                }
            }
    }

    /**
     * Keeps the volatile field and the subject in step; only STARTED emits true.
     */
    private fun setStartState(state: ChatStartState) {
        startState = state
        startStateSubject.onNext(state == ChatStartState.STARTED)
    }

    private fun unregisterForNotifications() {
        xmppConnection?.let {
            // Sends nothing and keeps the flag when the connection is missing or closed.
            if (it.isConnected) {
                Log.d("ChatXmppServiceImpl", "Unregistering from receiving notifications...")
                xmppLogSubject.onNext(
                    XmppLog(
                        type = XmppLogType.SystemLog,
                        message = "Unregistering from receiving notifications..."
                    )
                )
                val message = stanzaMaker.createUnregisterFormNotificationsIq()
                // The stanza id and type are set here before sending; they are not left to the
                // factory's defaults.
                message.stanzaId = "UnregisterPNToken"
                message.type = IQ.Type.set
                xmppConnection?.sendStanza(message)
                notificationsRegistered = false
            }
        }
    }

    // Returns false for seen receipts sent by the current user or older than the known read state.
    fun updateReadState(seen: MessageSeen): Boolean {
        // supportUser.first is the chat user set in start(); the sender is that user or its JID.
        supportUser?.first?.let {
            if (seen.sender == it || seen.sender.startsWith("$it@")) return false
        }
        val state = readState
        if (state == null || state.roomId != seen.roomId || state.lastSeenTime <= seen.time) {
            readState = LastSeenInfo(seen.roomId, seen.time)
            return true
        }
        return false
    }

    override fun loadChatHistory(chat: Chat, lastId: String): Single<List<Message>> {
        Log.d("ChatXmppServiceImpl", "loadChatHistory($chat, $lastId)")
        // The gate needs a true from the start state; first(true) falls back only if the subject
        // completes, which this class never makes it do.
        return startStateSubject
            .distinctUntilChanged()
            .filter { it }
            .first(true)
            .flatMap {
                // The batch is subscribed to before the request is sent, so a reply that comes at
                // once is not missed.
                pendingMessagesSubject.filter { batch -> batch.isEmpty() || batch.any { it.roomId == chat.roomId } }
                    .firstOrError().zipWith(Single.fromCallable {
                    // The id stored here is what flushPendingMessages uses to trim the reply
                    // batch. If the connection is null, nothing is sent and the Single waits.
                    val stanza = stanzaMaker.createHistoryStanza(chat.roomId.orEmpty(), lastId)
                    pendingResultId = stanza.stanzaId
                    xmppConnection?.sendStanza(stanza)
                }) { messages, _ -> messages }
            }
    }

    override fun markChatAsRead(chat: Chat, lastId: String): Completable {
        Log.d("ChatXmppServiceImpl", "markChatAsRead($chat)")
        // Without a chat user, which only start() sets, the result is an immediate
        // IllegalStateException.
        return supportUser?.first?.let {
            "${it}@im.chat.example"
        }?.let { jid ->
            val supportSettings = (loadConfigDataSource as SmartLoadConfigDataSource).loadConfig(false)
                .firstOrError().materialize()
                .flatMap {
                    Single.fromCallable {
                        stanzaMaker.createMarkAsReadStanza(jid, chat.roomId.orEmpty(), lastId)
                    }
                }

            supportSettings
                .flatMap { stanza ->
                    Single.fromCallable {
                        xmppConnection?.sendStanza(stanza)
                        stanza
                    }
                }
                .map { it.stanzaId }
                .flatMap { stanzaId ->
                    Single.fromCallable {
                        sendSystemLog("Chat marked as read: $stanzaId")
                        stanzaId
                    }
                }
                .flatMapCompletable {
                    // Re-marks the buffer against the current readState; this method does not
                    // change readState itself.
                    Completable.fromAction { markPendingMessagesSeen() }
                }
        } ?: kotlin.run {
            Completable.error(IllegalStateException("Username does not exist."))
        }
    }

    override fun monitorMessages(): Observable<ChatReceivable> {
        return messagesSubject.hide()
    }

    override fun monitorUnreadMessages(): Observable<Message> {
        // Unread means a message from the opponent, outside the room open in receiveMessages, and
        // not already Seen.
        return monitorMessages()
            .ofType(Message::class.java)
            .filter { it.owner == MessageOwner.Opponent }
            .filter { it.roomId != activeRoomId }
            .filter { it.status != MessageStatus.Seen }
    }

    override fun monitorXmppLogs(): Observable<XmppLog> {
        return xmppLogSubject.hide()
    }

    override fun observeConnectionStatus(): Observable<ConnectionStatus> {
        Log.d("ChatXmppServiceImpl", "observeConnectionStatus()")
        // Returned without hide(), and its latest status is replayed to each observer.
        return connectionStatusSubject
    }

    override fun receiveMessages(chat: Chat): Observable<ChatReceivable> {
        Log.d("ChatXmppServiceImpl", "receiveMessages($chat)")
        // Set when receiveMessages is called, not when it is subscribed to; disposing any
        // subscription from here clears it.
        activeRoomId = chat.roomId
        return messagesSubject
            .hide()
            .filter {
                it.roomId == chat.roomId
            }
            .doOnDispose {
                activeRoomId = null
            }
    }

    /**
     * The countdown value is not used; each call only emits Connecting.
     */
    override fun reconnectingIn(seconds: Int) {
        connectionStatusSubject.onNext(ConnectionStatus.Connecting)
    }

    override fun reconnectionFailed(e: Exception?) {
        Log.d("ChatXmppServiceImpl", "Reconnection failed: ${e?.message}")
        xmppLogSubject.onNext(
            XmppLog(
                type = XmppLogType.SystemLog,
                message = "Reconnection failed: ${e?.message}"
            )
        )
    }

    override fun sendMessage(message: Message, chat: Chat?): Single<Message> {
        Log.d("ChatXmppServiceImpl", "sendMessage($message, $chat)")

        // Both a missing connection and one that is not yet authenticated fail with the same
        // IllegalStateException.
        return xmppConnection?.let {
            if (it.isAuthenticated) {
                // Starting from Single.just defers building and sending the stanza until
                // subscription.
                Single.just(0)
                    .flatMap {
                        Single.fromCallable {
                            val stanza = stanzaMaker.createMessageStanza(message)
                            xmppConnection?.sendStanza(stanza)
                            stanza.stanzaId
                        }
                    }
                    .map {
                        val msg = "ID Sent: $it"
                        xmppLogSubject.onNext(XmppLog(type = XmppLogType.SystemLog, message = msg))
                        // Changes the caller's Message in place and returns it, with the sent
                        // stanza id as its resultId.
                        message.apply { status = MessageStatus.Delivered; resultId = it }
                    }
            } else {
                Single.error((IllegalStateException("Connection is not established or ready.")))
            }
        } ?: Single.error(IllegalStateException("Connection is not established or ready."))
    }

    override fun start(): Completable {
        val completed = Completable.complete()
        // A live, authenticated connection needs no new start; the replayed status is refreshed
        // instead.
        if (xmppConnection?.isConnected == true && xmppConnection?.isAuthenticated == true) {
            connectionStatusSubject.onNext(ConnectionStatus.Connected)
            return completed
        }

        // A start already in progress is not joined: this returns an empty Completable that does
        // not wait for that start.
        if (startState == ChatStartState.STARTING) {
            return completed
        }
        return Single.fromCallable {
            // A missing or empty ticket ends the start through handleStartError with an info log
            // only.
            if (preferences.getXTicket().isNullOrEmpty()) throw NotLoggedInException()
        }
            .observeOn(xmppProvider.scheduler)
            .flatMap {
                // The built-in default stands until the first fetch and has no chat section: the start waits
                // for a fetched (or stored) config.
                loadConfigDataSource.loadConfig(true).filter { !it.config.isDefaultConfig }.firstOrError()
            }
            .flatMap { config ->
                Single.fromCallable {
                    // A config without a chat section ends the start as DisabledException, which
                    // is also logged only at info level.
                    config.config.chat ?: throw DisabledException()
                }
            }
            .flatMap { chat ->
                LorvotroRemoteConfigImpl(LorvotroRemoteConfigProvider(chat)).fetchAndActivateChatConnectionInfo()
            }
            .flatMap { data ->
                dataService.getUserJid().map { jid ->
                    val chatUser = jid.userChatId
                    // The login ticket is the XMPP password, and it is kept with the user id in
                    // supportUser.
                    val chatPassword = preferences.getXTicket()
                    supportUser = chatUser to chatPassword
                    stanzaMaker = ChatMessageFactory(chatUser)
                    // A chat port that is not a number throws here and goes to the generic error
                    // path.
                    XMPPTCPConnectionConfiguration.builder()
                        .setXmppDomain("im.chat.example")
                        .setHost(data.chatUrl)
                        .setPort(data.chatPort.toInt())
                        .setUsernameAndPassword(chatUser, chatPassword)
                        .build()
                }
            }
            .map { config ->
                if (connectionConfig != config) {
                    // When the config differs from the stored one, the old connection drops every
                    // listener added below and disconnects before the new one replaces it. An
                    // equal config reuses the existing connection.
                    xmppConnection?.removeConnectionListener(this@ChatXmppServiceImpl)
                    reconnectionManager?.removeReconnectionListener(this@ChatXmppServiceImpl)
                    reconnectionManager?.disableAutomaticReconnection()
                    xmppConnection?.removeSyncStanzaListener(notificationCallbackHandler)
                    xmppConnection?.removeStanzaSendingListener(startCallbackHandler)
                    xmppConnection?.disconnect()
                    connectionConfig = config
                    xmppConnection = XMPPTCPConnection(connectionConfig)
                    // Smack takes this value in seconds; the reply timeout below is 10 seconds,
                    // that is 10000 ms.
                    xmppConnection?.setPreferredResumptionTime(3)
                    xmppConnection?.replyTimeout = TimeUnit.SECONDS.toMillis(10)
                    reconnectionManager =
                        ReconnectionManager.getInstanceFor(xmppConnection).apply {
                            enableAutomaticReconnection()
                        }
                    reconnectionManager?.addReconnectionListener(this@ChatXmppServiceImpl)
                    xmppConnection?.addConnectionListener(this@ChatXmppServiceImpl)
                    // Incoming stanzas are routed to the handlers; outgoing ones are logged.
                    xmppConnection?.addSyncStanzaListener(notificationCallbackHandler, AcceptAllStanzaFilter())
                    xmppConnection?.addStanzaSendingListener(startCallbackHandler, AcceptAllStanzaFilter())
                }
            }
            .map { xmppConnection?.connect() }
            .map { xmppConnection?.login() }
            .map { connectionStatusSubject.onNext(ConnectionStatus.Connected) }
            .ignoreElement()
            .doOnError { handleStartError(it) }
            .doOnSubscribe {
                setStartState(ChatStartState.STARTING)
            }
            .doOnDispose {
                setStartState(ChatStartState.STOPPED)
            }
    }

    override fun stop(): Completable = Completable.fromAction {
        // connectionConfig is kept, so the next start() compares its new config against this one.
        xmppConnection?.disconnect()
        synchronized(pendingMessages) { pendingMessages.clear() }
        xmppConnection = null
        reconnectionManager?.removeReconnectionListener(this)
        reconnectionManager = null
        setStartState(ChatStartState.STOPPED)
    }

    override fun unregister(): Completable {
        // Completion is held back 500 ms after the unregister IQ is sent.
        return Completable.fromCallable {
            unregisterForNotifications()
        }.delay(500, TimeUnit.MILLISECONDS)
    }

    private fun handleStartError(throwable: Throwable) {
        // Every failure ends in ERROR, so a later start() is not blocked by the STARTING check.
        setStartState(ChatStartState.ERROR)
        when (throwable) {
            is NotLoggedInException -> {
                Log.i(
                    "ChatXmppServiceImpl",
                    "User is not logged in. Dismissing chat start request."
                )
            }
            is DisabledException -> {
                Log.i(
                    "ChatXmppServiceImpl",
                    "Chat is disabled. Dismissing chat start request."
                )
            }
            else -> {
                val message =
                    "An error happened when connecting to chat server: ${throwable.message}"
                SentryLogcatAdapter.e("ChatXmppServiceImpl", message)
                xmppLogSubject.onNext(XmppLog(type = XmppLogType.SystemLog, message = message))
            }
        }
    }

    internal fun markPendingMessagesSeen() {
        val state = readState
        if (state != null) {
            val status = MessageStatus.Seen
            // Copies the buffer under the lock and sets statuses outside it; the copy shares the
            // Message objects, so the buffered messages change too. Example: state (r, 100) marks
            // own messages in r at 80 and 100 but not one at 101.
            synchronized(pendingMessages) { ArrayList(pendingMessages) }
                .filter { it.owner == MessageOwner.Me }
                .filter { it.roomId == state.roomId }
                .filter { it.time <= state.lastSeenTime }
                .forEach { it.status = status }
        }
    }

    companion object {
        /**
         * Companion fields are shared by every instance; clearChatUrl resets the URL and id.
         */
        var lastChatUrl: String? = null
        var lastChatId: Int? = null

        /** The chat server and port the older start steps read once from the preferences (ResolveChatUrlAction). */
        var chatServer: String? = null
        var chatPort: Int? = null

        /**
         * Gives code outside an instance the same error path as a failed start.
         */
        internal fun handleError(service: ChatXmppServiceImpl, throwable: Throwable) = service.handleStartError(throwable)
    }

    class NotLoggedInException : Exception()
    class DisabledException : Exception()
}
