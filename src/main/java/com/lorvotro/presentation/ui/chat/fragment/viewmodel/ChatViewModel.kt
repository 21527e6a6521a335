package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import android.os.Parcelable
import com.lorvotro.presentation.ui.chat.location.retriver.AddressData
import android.net.Uri
import app.error.Captcha
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.chat.usecase2.ObserveChatCommonUseCase
import app.chat.usecase2.ObserveXmppConnectionUseCase
import chatevents.ChatEvent
import app.chat.usecase.ArchiveChatUseCase
import app.chat.usecase.ChatUnblockUseCase
import app.chat.usecase.ClearChatUrlUseCase
import app.chat.usecase.CreateChatUseCase
import app.chat.usecase.DiscardShowChatRateUseCase
import app.chat.usecase.GetChatCachedItemUseCase
import app.chat.usecase.GetChatDetailsUseCase
import app.chat.usecase.GetChatRateDialogConfigUseCase
import app.chat.usecase.GetChatUnreadUseCase
import chatusecase.LoadChatHistoryParams
import app.chat.usecase.LoadChatHistoryUseCase
import app.chat.usecase.MarkChatAsReadParams
import app.chat.usecase.MarkChatAsReadUseCase
import app.chat.usecase.GetChatMessagesUseCase
import app.chat.usecase.SendMessageParams
import app.chat.usecase.SendMessageUseCase
import app.chat.usecase.UploadChatImageUseCase
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.NpsObject
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.domain.entity.addetails.ContactInfoParams
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.chat.ChatDetailsObject
import com.lorvotro.domain.entity.chat.PredefinedMessageObject
import com.lorvotro.domain.entity.chat.ChatImageObject
import com.lorvotro.domain.entity.chat.ChatImageSource
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ConnectionStatus
import com.lorvotro.domain.entity.chat.MediaObject
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.ScrollDirection
import com.lorvotro.domain.entity.chat.MessageSeenObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.domain.entity.chat.MessageStatus
import com.lorvotro.domain.entity.dranolin.DranoLinStatusObject
import com.lorvotro.domain.entity.dranolin.SecureStatus
import com.lorvotro.domain.usecases.notifications.RemoveRoomUseCase
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.extension.setValueIfChanged
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.common.view.MessageData
import usecases.SubmitContactInfoUseCase
import events.CommonEvent
import com.lorvotro.core.common.general.extension.isNotNullOrEmpty
import io.reactivex.Completable
import io.reactivex.Observable
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.adapter.ViewHolderBase
import app.livedata.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.nps.usecase.SubmitNpsFeedback
import org.osmdroid.tileprovider.modules.f
import dranolin.GetDranoLinStatusParams
import dranolin.GetDranoLinStatusUseCase
import dranolin.SetDranoLinStatusParams
import dranolin.SetDranoLinStatusUseCase
import java.util.HashMap
import java.util.UUID
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** RxJava 1's name for the completable a source ends as (CheckAndMarkUnreadMessages1); a Completable is its own. */
internal fun Completable.toCompletable(): Completable = this

/** The connection stream in the use case's call form (ChatViewModelObserveChatObject1). */
internal operator fun ObserveXmppConnectionUseCase.invoke(param: Unit) = observe(param)

class ChatViewModel @Inject constructor(
    internal val monitorConnectionUseCase: ObserveXmppConnectionUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val receiveMessagesUseCase: GetChatMessagesUseCase,
    private val loadChatHistoryUseCase: LoadChatHistoryUseCase,
    private val getChatDetailsUseCase: GetChatDetailsUseCase,
    private val markChatAsReadUseCase: MarkChatAsReadUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val getContactInfoUseCase: SubmitContactInfoUseCase,
    private val getChatUnreadUseCase: GetChatUnreadUseCase,
    internal val resetChatUnreadUseCase: RemoveRoomUseCase,
    getChatConfigUseCase: ObserveChatCommonUseCase,
    private val getDranoLinStatusUseCase: GetDranoLinStatusUseCase,
    private val setDranoLinStatusUseCase: SetDranoLinStatusUseCase,
    private val chatUnblockUseCase: ChatUnblockUseCase,
    internal val uploadChatFileUseCase: UploadChatImageUseCase,
    private val messageListDecorator: ChatMessagesTransformer,
    private val imageProvider: ImageProvider2,
    private val sendNpsDataUseCase: SubmitNpsFeedback,
    private val showChatRateUseCase: CreateChatUseCase,
    private val discardShowChatRateUseCase: DiscardShowChatRateUseCase,
    private val getChatCachedItemUseCase: GetChatCachedItemUseCase,
    private val clearChatUrlUseCase: ClearChatUrlUseCase,
    getChatRateDialogConfigUseCase: GetChatRateDialogConfigUseCase
) : BaseViewModel() {

    private var isResumed: Boolean = false
    private var resumedEventSent: Boolean = false
    private var incomingMessagesDisposable: Disposable? = null
    private var isReceivingMessages: Boolean = false
    var chatRateDialogVisible: Boolean? = null
    private var showNpsPending = false
    /** Set while an image upload runs; queued images wait for it (ChatViewModelObserveImages1). */
    var hasPendingNps = false

    // LiveData
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoading = isLoadingLiveData
    val messageEvent = MutableLiveData<MessageData>()
    private val messages = arrayListOf<DomainObject>()
    val messagesLiveData = MutableLiveData<List<DomainObject>>()
    val chatDetails = MutableLiveData<ChatDetailsObject>()
    /** The replies the chat's details offer; null when they offer none. */
    val predefinedMessages: LiveData<List<PredefinedMessageObject>?> = chatDetails.map { it.predefinedMessages }
    val chatObject = MutableLiveData<ChatObject>()
    val blockedEvent = MutableLiveData<Any>()
    val phoneNumberEvent = MutableLiveData<String>()
    val showNpsLiveData = MutableLiveData<NpsObject>()
    private val closeLiveData = MutableLiveData<Boolean>()
    val closeEvent = closeLiveData.toSingleEvent()
    private val galleryImages = MutableLiveData<Set<MediaObject>>()
    /** The phone's media shown on the attachment keyboard, each with its selection. */
    val selectedMedia: LiveData<Set<MediaObject>> = galleryImages
    val isSendEnabled = MutableLiveData<Boolean>()
    private val hideCallButtonLiveData = MutableLiveData<String?>()
    val hideCallButton: LiveData<String?> = hideCallButtonLiveData
    private val contactLoadingLiveData = MutableLiveData<Boolean>()
    val contactLoading = contactLoadingLiveData.toSingleEvent()
    val chatImages = MutableLiveData<MutableMap<Long, ChatImageObject>>()
    val dranoLinStatusLiveData = MutableLiveData<DranoLinStatusObject>()
    private val dranoLinStatusLoadedLiveData = MutableLiveData<DranoLinStatusObject>()
    /** A status loaded on request (loadDranoLinStatus), for the screen to show again. */
    val dranoLinStatusLoaded = dranoLinStatusLoadedLiveData.toSingleEvent()
    /** A deep link the screen opens while it is still the current destination. */
    val deepLink = MutableLiveData<String>()
    val showRate = MutableLiveData<Boolean>()
    // The chat config's and the rate-dialog config's flags under the names GetChatConfig1 and
    // GetChatRateDialogConfig1 set them; the init block reads both configs inline.
    val isChatEnabledLiveData = MutableLiveData<Boolean>()
    val viewCoveredLiveData = MutableLiveData<Boolean>()
    val captchaState = MutableLiveData<Captcha?>()
    private val resumedLiveData = MutableLiveData<Boolean>()
    private val showKeyboardLiveData = MutableLiveData<Unit>()
    /** Asks the screen to focus the text input: an unblock turns sending on again. */
    val showKeyboardEvent = showKeyboardLiveData.toSingleEvent()
    /** A row's own action (a text's copy, a picture or a place tapped) for the screen's ChatActionObserver. */
    val messageAction = SingleLiveEvent<BaseAction>()
    /** The listing the chat is about, which the screen's rate view model is bound to. */
    val rateSummary: LiveData<String> = chatObject.map { it.listingId }
    /** The message list adapter's main-thread handler, handed over when the screen builds the adapter. */
    private var adapterHandler: Handler? = null
    private val realChatLiveData = MutableLiveData<Boolean>()

    init {
        addDisposable(getChatRateDialogConfigUseCase().subscribe { config -> chatRateDialogVisible = config }, null)

        // Every chatObject change fetches the secure purchase status again, which is why callers
        // use setValueIfChanged.
        (chatObject as LiveData<Any>).observeUntilCleared { getDranoLinStatus() }

        addDisposable(
            getChatConfigUseCase
                .observe(Unit)
                .subscribe({ config ->
                    isResumed = config == true
                    updateSendEnabled()
                }, { }), null
        )

        // The chat connection's state drives the loading flag and the status message.
        addDisposable(
            monitorConnectionUseCase
                .observe(Unit)
                .subscribe({ if (it is ConnectionStatus) MonitorConnectionStatus1(this)(it) }, { MonitorConnectionStatus2(this)(it) }), null
        )

        // Any change to chatImages republishes the message list.
        (chatImages as LiveData<Any>).observeUntilCleared { getMessagesValue() }
        // Queued images upload one at a time and go out as image messages once uploaded.
        @Suppress("UNCHECKED_CAST")
        (chatImages as LiveData<Any>).observeUntilCleared { ChatViewModelObserveImages1(this)(it as Map<Long, ChatImageObject>?) }

        // Send state is recomputed only once the screen is resumed and a chat object has been
        // handled.
        val resumedWithRealChatLiveData = MediatorLiveData<Any>()
        val combine = { _: Boolean? ->
            resumedWithRealChatLiveData.value = resumedLiveData.value == true && realChatLiveData.value == true
        }
        resumedWithRealChatLiveData.addSource(resumedLiveData, combine)
        resumedWithRealChatLiveData.addSource(realChatLiveData, combine)
        resumedWithRealChatLiveData.observeUntilCleared { resumedWithRealChat ->
            if (resumedWithRealChat == true) {
                updateSendEnabled()
            }
        }
    }

    fun discardShowChatRate() {
        chatObject.value.let {
            val listingId = it?.listingId.orEmpty()
            addDisposable(discardShowChatRateUseCase(listingId)
                    .subscribe({
                        showRate.value = false
                    }, { }), null)
        }
    }

    fun onConnectionChanged(it: ConnectionStatus) {
        val msgBuilder = messageEvent
        val chatBuilder = chatObject

        when (it) {
            ConnectionStatus.Connected -> {
                isLoadingLiveData.value = false
                msgBuilder.value = MessageData(chatBuilder.value?.nickname, null)
                chatBuilder.value?.let { chat -> addDisposable(showChatRateUseCase(chat).subscribe({ show -> showRate.value = show }, { }), null) }
            }
            ConnectionStatus.Connecting -> {
                isLoadingLiveData.value = true
                msgBuilder.value = MessageData(null, R.string.connecting)
            }
            ConnectionStatus.NotConnected -> {
                isLoadingLiveData.value = false
                msgBuilder.value = MessageData(null, R.string.cant_connect)
            }
            else -> {
            }
        }
    }

    fun showNps(npsObject: NpsObject) {
        // The NPS prompt appears after a one-second delay on the main thread.
        addDisposable(Single.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showNpsLiveData.value = npsObject }, { }), null)
    }

    private fun loadChatDetails(lastViewedMessageId: String?) {
        val chatObject = chatObject.value ?: return
        chatObject.listingId?.let {
            addDisposable(getChatDetailsUseCase(it.toLong() to lastViewedMessageId.orEmpty())
                .subscribe({ details -> chatDetails.value = details as ChatDetailsObject }, { }), null)
        }
    }

    fun loadGalleryImages() {
        addDisposable(imageProvider.getGalleryObjects()
            .map(LoadGalleryImages1)
            .subscribeFromUseCase()
            .subscribeOn(Schedulers.io())
            .subscribe(galleryImages::setValue, { }), null)
    }

    /**
     * Synchronized because load-more emissions and resume can both trigger a load.
     */
    @Synchronized
    fun loadHistory(chat: ChatObject?) {
        // Blocked or absent chats load no history.
        if (chat == null || chat.isBlocked()) {
            return
        }
        isLoadingLiveData.value = true
        addDisposable(loadChatHistoryUseCase(LoadChatHistoryParams(chat, ""))
            .subscribeFromUseCase()
            .subscribe({ history ->
                isLoadingLiveData.value = false
                handleLoadHistoryResult(history as List<MessageObject>) { }
            }, { isLoadingLiveData.value = false }), null)
    }

    fun loadMoreObserver(loadMoreObservable: PublishSubject<Boolean>) {
        addDisposable(loadMoreObservable
            .subscribe { loadHistory(chatObject.value) }, null)
    }

    fun onMessageClick(message: MessageObject) {
        // Only opponent messages mark the chat as read; date, own and system rows are skipped.
        if (message.owner != MessageOwner.Date && message.owner != MessageOwner.Me && message.owner != MessageOwner.System) {
            chatObject.value?.let { addDisposable(markChatAsReadUseCase(MarkChatAsReadParams(it, message.id)).subscribe(), null) }
        }
    }

    fun observeClicks(actions: Observable<Any>) {
        addDisposable(actions
            .subscribe { action -> if (action is MessageObject) onMessageClick(action) }, null)
    }

    /** A holder's clicks: a tapped message marks the chat read (observeClicks), a row's action goes to the screen. */
    fun observeMessageClicks(actions: Observable<Any>) {
        observeClicks(actions)
        addDisposable(actions.subscribe { action -> if (action is BaseAction) messageAction.value = action }, null)
    }

    /** A message row's holder, as the adapter builds it: its clicks go to observeMessageClicks. */
    fun onMessageAction(holder: ViewHolderBase) = observeMessageClicks(holder.observeClicks())

    fun handleChatObject(chatObject: ChatObject) {
        // setValueIfChanged avoids another status fetch from the chatObject observer when the
        // value is equal.
        this.chatObject.setValueIfChanged(chatObject)
        hideCallButtonLiveData.setValueIfChanged(chatObject.attributes?.hideCallButton)

        realChatLiveData.value = true

        // Support chats only get system info; other chats load details.
        if (chatObject.supportChat.isSupport) {
            updateSystemInfo(true)
        } else {
            loadChatDetails("")
        }

        updateSendEnabled()
    }

    fun setAdapterHandler(handler: Handler) {
        adapterHandler = handler
    }

    fun getMessagesValue() {
        messagesLiveData.value = this@ChatViewModel.messages
    }

    @Synchronized
    fun receiveIncomingMessages() {
        if (chatObject.value?.isBlocked().orFalse()) {
            return
        }
        // Guards against a second subscription while one is live; onResumed(false) clears the flag
        // so the next resume subscribes again.
        if (isReceivingMessages) {
            return
        }
        val disposable = receiveMessagesUseCase(chatObject.value ?: return)
            .subscribeFromObservable()
            .subscribe({ received ->
                // A seen receipt marks own messages seen up to its time; anything else is a message.
                if (received is MessageSeenObject) {
                    markMessagesSeen(received.time)
                    getMessagesValue()
                } else addMessageToList(received as MessageObject)
            }, { })
        addDisposable(disposable, null)
        incomingMessagesDisposable = disposable
        isReceivingMessages = true
    }

    fun sendMessage(message: MessageObject) {
        val chat = chatObject.value ?: return
        addDisposable(sendMessageUseCase(SendMessageParams(message, chat))
            .subscribeFromUseCase()
            .subscribe({ sent -> addMessageToList(sent) }, {
                message.status = MessageStatus.Failed
                addMessageToList(message)
            }), null)
    }

    fun analyticsForMessage(message: MessageObject, source: ChatImageSource?) {
        analytics?.dispatch(ChatEvent(14))
        if (messages.isEmpty()) {
            analytics?.dispatch(ChatEvent(11))
        }
        when (message) {
            is MessageObject.LocationMessageObject -> analytics?.dispatch(ChatEvent(6))
            is MessageObject.ImageMessageObject -> {
                when (source) {
                    ChatImageSource.Camera -> analytics?.dispatch(ChatEvent(4))
                    ChatImageSource.Gallery -> analytics?.dispatch(ChatEvent(2))
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /** A tapped predefined reply goes out as typed text. */
    fun sendPredefinedMessage(message: PredefinedMessageObject) = sendText(message.text)

    /** A text sent as typed (a predefined reply through ChatActionObserver). */
    fun sendMessage(text: String) = sendText(text)

    fun sendText(body: String) {
        val chat = chatObject.value ?: return

        // Messages containing links or web addresses are rejected
        if (Regex("(?i)<a.*?>.*?</a>|(https?|ftp):\\/\\/[^\\s/\$.?#].[^\\s]*|www\\s*\\.\\s*\\S+|[a-z0-9.-]+\\.[a-z]{2,}(:\\d+)?(\\/[^\\s]*)?")
                .containsMatchIn(body)) {
            errorEvent.value = MessageData(null, R.string.message_url_not_allowed, 1)
            return
        }

        // A random UUID keeps each local message id unique; time comes from the device clock and
        // status stays Sending until the send result replaces it.
        val message = MessageObject.TextMessageObject(
            "sendMessage-a-${UUID.randomUUID()}",
            null,
            chat.roomId,
            MessageOwner.Me,
            System.currentTimeMillis(),
            MessageStatus.Sending,
            chat.listingId,
            body
        )
        // Analytics must run before the message is added, because analyticsForMessage fires
        // ChatEvent(11) only while the list is still empty.
        analyticsForMessage(message, source = null)
        addMessageToList(message)
        sendMessage(message)
    }

    /**
     * Sends the place picked on the place picker (its AddressData) as a location message, starting as Sending like
     * a typed text.
     */
    fun sendLocation(address: Parcelable) {
        val chat = chatObject.value ?: return
        val location = address as AddressData
        val message = MessageObject.LocationMessageObject(
            "sendLocation-a-${UUID.randomUUID()}",
            null,
            chat.roomId,
            MessageOwner.Me,
            System.currentTimeMillis(),
            MessageStatus.Sending,
            chat.listingId,
            location.latitude,
            location.longitude
        )
        analyticsForMessage(message, source = null)
        addMessageToList(message)
        sendMessage(message)
    }

    /**
     * Picked images (gallery or camera), each saved as a file named by its millisecond time, queue as image
     * messages under that time; chatImages' observer uploads them and sends each once uploaded.
     */
    fun sendGalleryImages(images: Observable<Pair<FileName, FilePath>>, source: ChatImageSource) {
        val chat = chatObject.value ?: return
        addDisposable(images.subscribeFromObservable().subscribe({ (name, path) ->
            val message = MessageObject.ImageMessageObject(
                "sendImage-a-${UUID.randomUUID()}",
                null,
                chat.roomId,
                MessageOwner.Me,
                System.currentTimeMillis(),
                MessageStatus.Sending,
                chat.listingId,
                UploadState.QUEUED,
                path.path,
                name.name
            )
            val queued = chatImages.value ?: mutableMapOf()
            queued[name.name] = ChatImageObject(path.path, null, name.name, UploadState.QUEUED, message, source)
            chatImages.value = queued
        }, { }), null)
    }

    /** Images picked in the phone's gallery app or taken with the camera go out through the chat's upload. */
    fun setImageSource(images: Observable<Pair<FileName, FilePath>>, source: ChatImageSource) = sendGalleryImages(images, source)

    /** Asks the screen for the coarse location permission, which the place picker needs. */
    val locationPermissionEvent = MutableLiveData<Unit>()

    fun callRealChatObjectIsFoundWhenNeeded(chatObject: ChatObject) {
        // Only the first chat object is accepted; later calls are ignored.
        if (this.chatObject.value == null) {
            this.chatObject.value = chatObject
            hideCallButtonLiveData.value = chatObject.attributes?.hideCallButton.orEmpty()
            // For a locally created chat the cached room is preferred, falling back to the given
            // object when the lookup fails.
            if (chatObject.createdInLocal) {
                addDisposable(getChatCachedItemUseCase(chatObject.roomId)
                        .subscribe({ realChat -> handleChatObject(realChat) }, { handleChatObject(chatObject) }), null)
            } else {
                handleChatObject(chatObject)
            }
        }
    }

    fun onResumed(resumed: Boolean) {
        resumedLiveData.value = resumed
        if (!resumed) {
            // Removed from the container as well as disposed, so the container does not keep a
            // finished subscription.
            incomingMessagesDisposable?.run {
                removeDisposable()
                dispose()
            }
            isReceivingMessages = false
        } else {
            receiveIncomingMessages()
            loadHistory(chatObject.value)
        }
    }

    fun setDranoLinStatus(url: String, inputs: HashMap<String, String?>) {
        addDisposable(setDranoLinStatusUseCase(SetDranoLinStatusParams(url, inputs)).subscribeFromUseCase()
                .subscribe({ getDranoLinStatus() }, { }),
                null)
    }

    fun setBlocked(blocked: Boolean) {
        chatObject.value?.let { chatObject.setValueIfChanged(it.withBlockedStatus(blocked)) }
        updateSendEnabled()

        // A blocked chat gets the disabled status without a request.
        if (blocked) {
            dranoLinStatusLiveData.value = DranoLinStatusObject.disabled
        } else {
            getDranoLinStatus()
        }
    }

    fun updateSendEnabled() {
        val chat = chatObject.value ?: return
        // Locally created chats never change isSendEnabled here, so it keeps its previous value.
        if (!chat.createdInLocal) {
            // isResumed holds the isChatEnabled flag from the chat config, not the lifecycle
            // state.
            val isEnabled = isResumed
            isSendEnabled.setValueIfChanged(isEnabled && !chat.isBlocked())
            // ChatEvent(15) is dispatched at most once per view model.
            if (isEnabled && !resumedEventSent) {
                resumedEventSent = true
                analytics?.dispatch(ChatEvent(15))
            }
        }
    }

    fun unblockChat() {
        val roomId = chatObject.value?.roomId ?: return
        isLoadingLiveData.value = true
        analytics?.dispatch(ChatEvent(16))
        addDisposable(chatUnblockUseCase(roomId)
                .subscribeCompletable()
                .doOnTerminate { isLoadingLiveData.value = false }
                .subscribe({
                    // Unblocking re-enables sending and refetches secure purchase status through
                    // setBlocked.
                    setBlocked(false)
                    showKeyboardLiveData.value = Unit
                }, { error -> onError(error) }),
                null)
    }

    /**
     * Only selected gallery items are returned, and an empty list when the gallery is not loaded.
     */
    /** Unselects every media of the attachment keyboard. */
    fun clearSelection() {
        galleryImages.value?.let { media ->
            media.forEach { it.selected = false }
            galleryImages.value = media
        }
    }

    /** The media selected on the attachment keyboard go out as gallery images; the selection is then cleared. */
    fun sendSelectedMedia() {
        sendGalleryImages(imageProvider.handleSelectedGalleryObjects(null, selectedImageUris()), ChatImageSource.Gallery)
        clearSelection()
    }

    fun selectedImageUris(): List<Uri> = galleryImages.value?.filter { it.selected }
            ?.map { it.uri }
            .orEmpty()

    /** Loads the secure purchase status again and hands it to dranoLinStatusLoaded. */
    fun loadDranoLinStatus() = getDranoLinStatus { dranoLinStatusLoadedLiveData.value = it }

    fun getDranoLinStatus(onLoaded: (DranoLinStatusObject) -> Unit = {}) {
        // The status is fetched only for unblocked, non-support chats that have a numeric listing
        // id and a room id; otherwise nothing is requested.
        if (!chatObject.value?.supportChat?.isSupport.orFalse() && !chatObject.value?.isBlocked().orFalse()) {
            val listingId = chatObject.value?.listingId?.toLongOrNull()
            val roomId = chatObject.value?.roomId
            if (listingId != null && roomId != null) {
                addDisposable(getDranoLinStatusUseCase(GetDranoLinStatusParams(listingId, roomId))
                        .subscribeFromUseCase()
                        .subscribe({ status ->
                            dranoLinStatusLiveData.value = status
                            updateSystemInfo()
                            onLoaded(status)
                        }, {
                            // A failed fetch hides secure purchase by treating it as disabled.
                            dranoLinStatusLiveData.value = DranoLinStatusObject.disabled
                        }),
                        null)
            }
        }
    }

    fun markMessagesSeen(toTime: Long) {
        // Own messages older than toTime become Seen in place; the list is not republished here.
        messages.filter { it is MessageObject }
                .filter { (it as MessageObject).owner == MessageOwner.Me }
                .filter { (it as MessageObject).time < toTime }
                .forEach { (it as MessageObject).status = MessageStatus.Seen }
    }

    override fun onCleared() {
        super.onCleared()
        addDisposable(f.runWithoutParam(clearChatUrlUseCase).subscribe(), null)
    }

    /** A blocked chat shows no subtitle (no connection state, no nickname). */
    fun isSubtitleHidden(): Boolean = chatObject.value?.isBlocked().orFalse()

    fun isSupportChat(): Boolean = chatObject.value?.supportChat?.isSupport.orFalse()

    /** A chat the user can't write in (UpdateMessagesReference hides the empty hint for it). */
    fun isReadOnly(): Boolean = isSendEnabled.value != true

    // The names the upload, rate and message lambdas (ChatViewModelUploadImage4/5, ChatImageUploadErrorAction,
    // CheckShowRateState1, HandleNewReceivedMessage1) give these members.
    val pendingImagesLiveData get() = chatImages
    val uploadingImagesLiveData get() = chatImages
    fun sendMessageEvent(message: MessageObject, source: ChatImageSource?) = analyticsForMessage(message, source)
    internal fun updatePacket(message: MessageObject) = addMessageToList(message)
    fun updateInputEnabled() = updateSendEnabled()
    var showChatRate: Boolean
        get() = showRate.value == true
        set(value) { showRate.value = value }
    fun publishMessages() = getMessagesValue()
    val dranoLinStatus get() = dranoLinStatusLiveData
    fun handleActionItems(items: Observable<AdapterItem>) = observeClicks(items.map { it })
    val currentChat get() = chatObject
    val npsService get() = sendNpsDataUseCase
    val scrollDirection = MutableLiveData<ScrollDirection>()
    fun scrollToBottom() {
        scrollDirection.value = ScrollDirection.Bottom
    }

    // The names LocationResultHandler gives the steps sendLocation takes.
    fun addMessage(message: MessageObject, source: ChatImageSource?) {
        analyticsForMessage(message, source)
        addMessageToList(message)
    }
    fun saveMessage(message: MessageObject) = sendMessage(message)
    fun updateMessage(message: MessageObject) = addMessageToList(message)

    // The names ChatViewAction and CheckAndMarkUnreadMessages1 give these members.
    val loadingLiveData get() = isLoadingLiveData
    /** Set while an older page of the history loads. */
    var isLoadingMore = false
    val backActionLiveData = MutableLiveData<Any>()
    /** Set while a report of the chat is sent; [reportLiveData] tells the screen. */
    var reportInProgress = false
    val reportLiveData = MutableLiveData<Boolean>()
    /** Publishes the message list again, then scrolls to its end if [scroll] is set. */
    fun refreshMessages(scroll: Boolean) {
        getMessagesValue()
        if (scroll) scrollToBottom()
    }
    /** Marks the chat read up to [message], as [onMessageClick] does for an opponent's message. */
    fun markMessageAsRead(message: MessageObject) {
        chatObject.value?.let { addDisposable(markChatAsReadUseCase(MarkChatAsReadParams(it, message.id)).subscribe(), null) }
    }
    /** Runs the completable until this view model is cleared. */
    fun subscribe(completable: Completable) = addDisposable(completable.subscribe(), null)

    // The names ChatViewModelObserveChatObject1 gives these members.
    val chatObjectLiveData get() = chatObject
    /** A connection state from the connection stream, handled as the view model's own subscription does. */
    fun handleConnectionStatus(status: Any) {
        if (status is ConnectionStatus) onConnectionChanged(status)
    }
    /** The message a chat was opened with goes out as typed text. */
    fun sendInitialMessage(message: String) = sendText(message)

    /** A secure-purchase button's popup sends its filled entities to the button's url. */
    fun openDranoLinUrl(url: String, entities: HashMap<String, String>) = setDranoLinStatus(url, HashMap<String, String?>(entities))

    internal fun addMessageToList(message: MessageObject) {
        // Replacing a matched entry lets a server echo or send result overwrite the local Sending
        // copy instead of duplicating it.
        val search = indexOfMessage(message)
        if (search != null) {
            messages[search] = message
        } else {
            messages.add(message)
        }

        updateSystemInfo(callback = {
            getMessagesValue()
        })
    }

    fun archiveChat() {
        val roomId = chatObject.value?.roomId ?: return
        isLoadingLiveData.value = true
        analytics?.dispatch(CommonEvent(29))
        addDisposable(archiveChatUseCase(roomId)
                .subscribeCompletable()
                .doOnTerminate { isLoadingLiveData.value = false }
                .subscribe({
                    // A successful archive closes the screen.
                    closeLiveData.value = true
                }, { error -> onError(error) }),
                null)
    }

    fun requestCall(msisdn: String?, trackingCode: String?) {
        val chatDetails = this.chatDetails.value ?: return

        val phoneNumber = chatDetails.phoneNumber

        // The number is fetched from contact info only when the details lack it; ChatEvent(8)
        // fires only when a cached number is used.
        if (phoneNumber.isNullOrEmpty()) {
            contactLoadingLiveData.value = true
            addDisposable(getContactInfoUseCase.convert(ContactInfoParams(chatDetails.listingId, ContactInfoType.Call, 2, msisdn, trackingCode))
                    .subscribeFromUseCase()
                    .subscribe({ contactInfo ->
                        contactLoadingLiveData.value = false
                        phoneNumberEvent.value = (contactInfo as ContactInfoObject).contactInfo
                    }, { error ->
                        contactLoadingLiveData.value = false
                        // A rate-limited request asks for a captcha; the call is sent again with its
                        // token and the entered code.
                        captchaState.value = ErrorHandler.isRateLimitError(error)?.toCaptcha()
                        onError(error)
                    }), null)
        } else {
            analytics?.dispatch(ChatEvent(8))
            phoneNumberEvent.value = phoneNumber
        }
    }

    fun deleteImage(imageId: Long, messageId: String) {
        // Any running upload for the image is disposed before its entry is removed.
        chatImages.value?.run {
            this[imageId]?.run {
                disposable?.dispose()
                disposable?.removeDisposable()
            }
        }
        chatImages.value?.remove(imageId)
        // The matching message row goes too, and the list is republished.
        messages.removeAll { it is MessageObject && it.id == messageId }
        getMessagesValue()
    }

    fun handlePickedImage(handleImageResult: Observable<MessageObject>, source: ChatImageSource) {
        addDisposable(handleImageResult
                .map { message ->
                    analyticsForMessage(message, source)
                    message
                }
                .subscribeFromObservable()
                .subscribe({ message -> addMessageToList(message) }, { }),
                null)
    }

    /**
     * A match needs the same concrete class, same content and same owner, plus either times less
     * than a second apart or the same id. Returns null instead of -1 when nothing matches.
     */
    fun indexOfMessage(message: MessageObject): Int? {
        return messages.indexOfFirst {
            message::class.java == it::class.java
                    && message.hasSameContent(it as MessageObject)
                    && message.owner == it.owner
                    // The archive's copy of a message sent here carries the server's whole-second time.
                    && (Math.abs(message.time - it.time) < 1000
                    || message.id == it.id)
        }.takeIf {
            it != -1
        }
    }

    fun handleLoadHistoryResult(messageObjects: List<MessageObject>, callback: () -> Unit) {
        val messages = this@ChatViewModel.messages
        // History is walked in reverse and each unmatched item is inserted at index 0, which keeps
        // its order at the front: history [a,b,c] onto [x] gives [a,b,c,x]. Matched items are
        // replaced in place.
        messageObjects.asReversed().forEach { message ->
            val index = indexOfMessage(message)
            if (index != null) {
                messages[index] = message
            } else {
                messages.add(0, message)
            }
        }

        // A single message needs no sorting.
        if (messages.size > 1) {
            messages.sortWith(MessageTimeComparator())
        }

        // Only the latest opponent message counts, and only when it is a text message; otherwise
        // chat details are not reloaded here.
        val lastMessage = messages.findLast { message ->
            (message as? MessageObject)?.owner == MessageOwner.Opponent
        } as? MessageObject.TextMessageObject

        val lastMessageBody = lastMessage?.body
        if (lastMessageBody.isNotNullOrEmpty() && !isSupportChat()) {
            loadChatDetails(lastMessageBody)
        }

        updateSystemInfo(callback = {
            callback()
            getMessagesValue()
        })
    }

    private fun updateSystemInfo(shouldCountDown: Boolean = false, callback: () -> Unit = {}) {
        val chatObject = chatObject.value ?: return

        // A missing status counts as disabled.
        val status = dranoLinStatusLiveData.value?.status ?: SecureStatus.STATE_DISABLED
        val isEnabled = when (status) {
            SecureStatus.STATE_DISABLED -> false
            SecureStatus.STATE_OLD_CHAT -> false
            else -> true
        }

        // Mode stays null when secure purchase is off and the chat has no support message.
        var mode: ChatMode? = null
        if (isEnabled) {
            mode = DranoLinChat
        } else {
            val supportChat = chatObject.supportChat.message
            if (supportChat != null) {
                mode = SupportChat(supportChat)
            }
        }

        // The callback runs only when decoration succeeds; on error messagesLiveData is not
        // republished.
        messageListDecorator.apply {
            addDisposable(
                Completable.fromCallable(ChatMessagesCallable(this, this@ChatViewModel.messages, chatObject, mode, shouldCountDown))
                    .compose(transformer)
                    .subscribe({ callback() }, { }),
                null
            )
        }
    }

    // Results of the use cases (already composed with their transformers) are observed on the
    // main thread, where the LiveData values are set.
    private fun <T> Single<T>.subscribeFromUseCase(): Single<T> = observeOn(AndroidSchedulers.mainThread())

    private fun <T> Observable<T>.subscribeFromObservable(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

    private fun Completable.subscribeCompletable(): Completable = observeOn(AndroidSchedulers.mainThread())
}
