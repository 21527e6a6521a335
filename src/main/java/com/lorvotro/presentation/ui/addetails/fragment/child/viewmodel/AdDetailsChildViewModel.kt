/*
 * The view model behind a listing's detail page loads the listing, works out whether the viewer
 * owns it, reveals contact details, and sends chat messages, price offers, favourites and
 * secure-activation requests. Each action runs an RxJava use case and writes its result into a
 * LiveData field, most of them wrapped with toSingleEvent. Subscriptions are registered through
 * addDisposable. adDetailsState is the shared hub: once it holds a listing, it drives the
 * ownership check, the expiration mapping, the category lookup and the display policy. getAdDetail
 * has to run first, because getContactInfo dereferences adId.value with !! and buildChatObject
 * dereferences adDetailsState.value the same way.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import policy.AlternatePolicy
import policy.DefaultPolicy
import policy.DisplaySettings
import app.action.CheckoutAction
import app.action.InternalWebViewAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.map
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import androidx.lifecycle.MutableLiveData
import app.usecase.page.PageSingleUseCase
import app.chat.usecase2.ObserveChatCommonUseCase
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.addetails.AdDetailSendMessageObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.ContactInfoParams
import com.lorvotro.domain.entity.addetails.ContactInfoObject
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.chatObjectFromAdDetails
import com.lorvotro.presentation.common.events.UserType
import com.lorvotro.presentation.common.extension.observeWithHandler
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import config.usecases.LoadAllUseCase
import ads.analytics.ProviderFieldEvent
import extensions.executeAsSingle
import app.favorite.usecase.ObserveFavoriteUseCase
import app.favorite.usecase.SaveFavoriteFactory
import app.favorite.usecase.SaveFavoriteUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import com.lorvotro.domain.entity.TopFilterAttributeObject
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.nps.usecase.DeleteNpsFeedback
import app.nps.usecase.FetchNpsStatus
import share.GetShareAdsTextUseCase
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import usecases.AdDetailsUseCase
import usecases.IncrementAdCallCountUseCase
import usecases.LoadCallableUseCase
import usecases.LoadFromUrlUseCase
import usecases.LoadUrlParams
import usecases.MarkAdUsedUseCase
import usecases.PairedRequestUseCase
import usecases.ResendResumeUseCase
import usecases.SendChatSuggestionUseCase
import usecases.SubmitContactInfoUseCase
import usecases.UpdatePriceParams
import usecases.UpdatePriceUseCase
import app.viewmodel.AppUpdateDialogEvent
import app.error.Captcha
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.presentation.common.extension.CommonExtensions

/**
 * [CommonExtensions.observeWithHandler] for the handlers that take only a value (FavoriteToggleAction's
 * [SetFavoriteAttributesHandler]); an empty value reaches none of them.
 */
internal fun <T : Any> CommonExtensions.observeWithHandler(liveData: LiveData<T>, onChangeHandler: (T) -> Unit) =
    observeWithHandler(liveData) { value: T? -> value?.let(onChangeHandler) }

/** The favourites sync under the name FavoriteToggleAction calls; [deleteAll] is the use case's param. */
@Suppress("UNCHECKED_CAST")
internal fun ObserveFavoriteUseCase.syncFavorites(deleteAll: Boolean) = t(deleteAll) as Flowable<List<FavoriteAdsObject>>

/**
 * Use cases that appear only in property initializers or init blocks (attributes, user, chat
 * config, category, base URL) are plain constructor parameters rather than fields. The internal
 * ones are visible to other code in the same module.
 */
class AdDetailsChildViewModel @Inject constructor(
    private val getDetailsUseCase: PairedRequestUseCase,
    private val getContactInfoUseCase: SubmitContactInfoUseCase,
    private val setFavoriteAdUseCase: SaveFavoriteUseCase,
    private val getFavoriteAdByIdUseCase: SaveFavoriteFactory,
    internal val syncFavoriteAdUseCase: ObserveFavoriteUseCase,
    internal val setNpsShouldBeShownUseCase: DeleteNpsFeedback,
    private val getNpsShouldBeShownUseCase: FetchNpsStatus,
    internal val resendResumeUseCase: ResendResumeUseCase,
    private val sendSuggestedPriceUseCase: UpdatePriceUseCase,
    private val sendSecureActivationRequestUseCase: LoadFromUrlUseCase,
    private val userCountUseCase: CountUseCase,
    getAttributesUseCase: LoadCallableUseCase,
    getUserUseCase: FlowableRepositoryUseCase,
    getChatConfigUseCase: ObserveChatCommonUseCase,
    getCategoryUseCase: PageSingleUseCase,
    private val increaseCallCountUseCase: IncrementAdCallCountUseCase,
    private val getMustShowDetailsRateDialogUseCase: AdDetailsUseCase,
    private val setAdDetailsRateDialogShownUseCase: MarkAdUsedUseCase,
    getBaseUrlUseCase: LoadAllUseCase,
    private val getShareAdsTextUseText: GetShareAdsTextUseCase,
    private val sendAdDetailChatMessageUseCase: SendChatSuggestionUseCase
) : BaseViewModel() {

    // Stored on every call to sendQuickChatMessage, including when the viewer is a guest and
    // nothing is sent, so the text stays readable afterwards.
    internal var quickChatMessage: String? = null

    // Plain copy of the user-count check, written only as a side effect of _hasUser's map. That
    // map runs only while _hasUser is active, which is the case while the _isOwner mediator is
    // observed. Until then this field stays false, so sendQuickChatMessage and sendSuggestedPrice
    // take the guest path.
    internal var hasUser = false

    // Passed into CheckoutAction when a guest picks DranoLin; nothing in this class sets it.
    var isSecureMode = false

    internal var isPendingAction = false
    // The type passed to getAdDetail. isSellerView treats the values 107 and 101 as a seller view
    // whatever the ownership is.
    private var adStatus = 0
    // Set by getContactInfo just before each request, so checkUserIsAuthorized can repeat that
    // request once a user exists.
    private var lastContactType: ContactInfoType? = null
    val selectedContactType: ContactInfoType? get() = lastContactType

    // A rate-limited contact request asks for this captcha (ContactInfoErrorHandler); its answer
    // repeats the request with the captcha's token and code (CaptchaCheckReference).
    val captcha = MutableLiveData<Captcha?>()

    private val _dialogState = MutableLiveData<Any>()
    val dialogState = _dialogState.toSingleEvent()
    private val _toastState = MutableLiveData<Any>()
    val toastState = _toastState.toSingleEvent()
    val adId = MutableLiveData<Long>()

    // Subscribes only while observed, so the value is null until the first emission.
    // getContactInfo treats that null as a guest.
    val currentUser =
        LiveDataReactiveStreams.fromPublisher(getUserUseCase.t(Unit))

    // A separate subscription to the same count stream as _hasUser. For example, a count of 0 maps
    // to false and a count of 2 maps to true.
    val hasUserState: LiveData<Boolean> =
        LiveDataReactiveStreams.fromPublisher(userCountUseCase.t(Unit)).map { it > 0 }

    // Same mapping as hasUserState, plus the hasUser side effect. It is a source of _isOwner,
    // which keeps it subscribed while the owner flag is observed.
    private val _hasUser =
        LiveDataReactiveStreams.fromPublisher(userCountUseCase.t(Unit)).map {
            hasUser = it > 0
            it > 0
        }

    private val _detailLoading = MutableLiveData<Boolean>()
    val detailLoading = _detailLoading.toSingleEvent()
    private val _favoriteState = MutableLiveData<Boolean>()
    val favoriteState = _favoriteState.toSingleEvent()
    val emptyEvent = MutableLiveData<Any>().toSingleEvent()
    private val _sellerInfoState = MutableLiveData<Any>()
    val sellerInfoState = _sellerInfoState.toSingleEvent()
    private val _secureState = MutableLiveData<Any>()
    val secureState = _secureState.toSingleEvent()
    private val _contactState = MutableLiveData<Any>()
    val contactState = _contactState.toSingleEvent()
    private val _shareState = MutableLiveData<Any>()
    val shareState = _shareState.toSingleEvent()
    private val _callState = MutableLiveData<Boolean>()
    val callState = _callState.toSingleEvent()
    val chatEnabledState = MutableLiveData<Boolean>()
    val priceSuggestionState = MutableLiveData<Any>()
    private val _smsState = MutableLiveData<Any>()
    val smsState = _smsState.toSingleEvent()
    private val _emailState = MutableLiveData<Any>()
    val emailState = _emailState.toSingleEvent()
    private val _favoriteToggleState = MutableLiveData<Any>()
    val favoriteToggleState = _favoriteToggleState.toSingleEvent()
    val ownerState = MutableLiveData<Any>()
    private val _ratingState = MutableLiveData<Any>()
    val ratingState = _ratingState.toSingleEvent()
    // Unchecked cast of the attributes stream. The contact and share logging callbacks read it
    // through observeWithHandler.
    @Suppress("UNCHECKED_CAST")
    val attributesState: LiveData<List<TopFilterAttributeObject>> =
        LiveDataReactiveStreams.fromPublisher(getAttributesUseCase.t(Unit) as Flowable<List<TopFilterAttributeObject>>)
    // Not a single event, so each new observer gets the current listing, including the ownership,
    // expiration and category observers below.
    val adDetailsState = MutableLiveData<AdDetailsObject>()
    private val _npsState = MutableLiveData<Any>()
    val npsState = _npsState.toSingleEvent()
    private val _baseUrlState = MutableLiveData<Any>()
    val baseUrlState = _baseUrlState.toSingleEvent()
    private val _categoryState = MutableLiveData<Any>()
    val categoryState = _categoryState.toSingleEvent()
    private val _chatConfigState = MutableLiveData<Any>()
    val chatConfigState = _chatConfigState.toSingleEvent()
    private val _attributeState = MutableLiveData<Any>()
    val attributeState = _attributeState.toSingleEvent()
    val rateDialogState = MutableLiveData<Any>()
    private val _expirationState = MutableLiveData<Any>()
    val expirationState = _expirationState.toSingleEvent()

    // Merges three sources into the owner flag. For example, user id 5 with ownerId 5 gives true,
    // and with ownerId 7 gives false.
    private val _isOwner = MediatorLiveData<Boolean>().apply {
        var userObject: UserObject? = null
        var adDetails: AdDetailsObject? = null

        // The owner flag is only known once both the user and the ad are loaded
        fun updateOwnership() {
            // Copied to a local val because a local var captured by the lambdas cannot be
            // smart-cast; adDetails is read with ?. for the same reason.
            val user = userObject
            if (user != null && adDetails != null) {
                value = user.id == adDetails?.ownerId
            }
        }

        // A count of 0 sets false right away, without waiting for the user or the listing. A
        // positive count sets nothing and leaves the decision to updateOwnership.
        addSource(_hasUser) { hasUser ->
            if (!hasUser) value = false
        }
        addSource(currentUser) { user ->
            userObject = user
            updateOwnership()
        }
        addSource(adDetailsState) { details ->
            adDetails = details
            updateOwnership()
        }
    }

    /** Whether the signed-in user owns the listing (the page hides chat and price offer then). */
    val isOwner: LiveData<Boolean> get() = _isOwner

    // Every listing written to adDetailsState is passed through ExpirationDateMapper, and the
    // mapped value is forwarded to _expirationState. This init runs in declaration order, after
    // the fields it uses.
    init {
        @Suppress("UNCHECKED_CAST")
        (adDetailsState.map(ExpirationDateMapper) as LiveData<Any>).observeUntilCleared { value ->
            _expirationState.value = value
        }
    }

    // The lambda ignores the mapped value and calls isSellerView, which also reads adStatus. A new
    // policy is therefore emitted only when _isOwner emits; a change to adStatus alone does not
    // re-emit.
    private val _policy = _isOwner.map {
        if (isSellerView()) AlternatePolicy() else DefaultPolicy()
    }

    /** The page's settings for a seller (AlternatePolicy) or a buyer (DefaultPolicy): the seller gets no report action. */
    val policy: LiveData<DisplaySettings> get() = _policy

    val navigationState = MutableLiveData<Any>()

    // What the page's router hands on for the page to act on: a guest's report ((2015, listing id)), a link to open.
    val events = MutableLiveData<Any>()

    // Filled once by the base-URL lookup in the init below. It stays empty if that lookup fails,
    // because the error is swallowed.
    val baseUrlValue = MutableLiveData<String>()

    init {
        // With a null request code the replay branch cannot fire, so this call only takes the
        // first user count.
        checkUserIsAuthorized(null)

        getBaseUrlUseCase.executeAsSingle<String>()
            .subscribe({ baseUrlValue.value = it }, {})
            .addDisposable()

        // Any emission that is not a Boolean sets chatEnabledState to null.
        getChatConfigUseCase.observe(Unit)
            .subscribe({ chatEnabledState.value = it as? Boolean }, {})
            .addDisposable()

        // Each new listing triggers a category fetch by its category id. A null value, or one that
        // is not an AdDetailsObject, is skipped.
        @Suppress("UNCHECKED_CAST")
        (adDetailsState as LiveData<Any>).observeUntilCleared { value ->
            val details = value as? AdDetailsObject ?: return@observeUntilCleared
            getCategoryUseCase.execute(details.category.id)
                .handleSingleError()
                .subscribe({ _categoryState.value = it }, {})
                .addDisposable()
        }
    }

    // The guest gate runs first. After it, _callState is raised, the choice is logged for non-call
    // types, the request is built and recorded, and the request is sent. Success lowers
    // _callState, counts calls, routes the response by type and hands any ContactInfoObject to
    // ContactInfoHandler. Failure lowers _callState and hands the error to
    // ContactInfoErrorHandler.
    fun getContactInfo(
        contactType: ContactInfoType,
        deliveryMethod: Int = 0,
        extra: String? = null,
        secure: String? = null
    ) {
        // Only Chat, DranoLin and PriceSuggestion need a user. Call, Sms and Email go on to the
        // request even when currentUser is empty.
        if (currentUser.value == null && listOf(
                ContactInfoType.Chat,
                ContactInfoType.DranoLin,
                ContactInfoType.PriceSuggestion
            ).contains(contactType)
        ) {
            when (contactType) {
                // postValue hands the dialog event over to the main thread asynchronously, unlike
                // the setValue calls used elsewhere.
                ContactInfoType.Chat -> _contactState.postValue(AppUpdateDialogEvent(1014))
                ContactInfoType.PriceSuggestion -> _contactState.postValue(AppUpdateDialogEvent(1014))
                ContactInfoType.DranoLin -> {
                    // analytics may be null, in which case no event is dispatched but the checkout
                    // action is still emitted.
                    analytics?.dispatch(ProviderFieldEvent(9))
                    _secureState.value = CheckoutAction(null, isSecureMode)
                }
                else -> {
                }
            }
            return
        }

        // The progress flag is lowered in both the success and the error callback below.
        _callState.value = true

        if (contactType != ContactInfoType.Call) {
            adDetailsState.value?.let { details ->
                val isLoggedIn = _hasUser.value ?: false
                // Types with no name here, such as PriceSuggestion, reach the log callback with a
                // null event name.
                val eventName = when (contactType) {
                    ContactInfoType.Call -> "Call"
                    ContactInfoType.Sms -> "SMS"
                    ContactInfoType.Chat -> "Chat"
                    ContactInfoType.Email -> "Email"
                    ContactInfoType.DranoLin -> "DranoLin"
                    else -> null
                }
                attributesState.observeWithHandler(ContactSellerLogCallback(this, details, isLoggedIn, eventName))
            }
        }

        // adId.value!! throws if getAdDetail has not set an id yet.
        val params = ContactInfoParams(
            adId.value!!,
            contactType,
            1,
            extra,
            secure
        )
        // Recorded before the request, so checkUserIsAuthorized can also replay a request that
        // failed.
        lastContactType = contactType

        getContactInfoUseCase.execute(params)
            .handleSingleError()
            .subscribe({ response ->
                _callState.value = false
                // A revealed phone number counts as a call of this listing (ad_details_call_count).
                if (contactType == ContactInfoType.Call) {
                    // Fire-and-forget: runs once per successful Call reveal, and its result and
                    // errors are ignored.
                    increaseCallCountUseCase.execute(params.adId).subscribe({}, {}).addDisposable()
                }
                // Sms and Email answers have their own streams. Every other type arrives as a
                // pair, for example Pair(0, response) when contactSeller uses the default delivery
                // method.
                when (contactType) {
                    ContactInfoType.Sms -> _smsState.value = response
                    ContactInfoType.Email -> _emailState.value = response
                    else -> _contactState.value = Pair(deliveryMethod, response)
                }
                // The answer's action (dial, the listing's chat room, sms...) goes to the page on secureState.
                (response as? ContactInfoObject)?.let(ContactInfoHandler(contactType, this, deliveryMethod))
            }, {
                _callState.value = false
                // A new handler is built for each error, bound to this view model.
                ContactInfoErrorHandler(this)(it)
            })
            .addDisposable()
    }

    // Uses the defaults: delivery method 0, with no extra or secure value.
    fun contactSeller(contactType: ContactInfoType) = getContactInfo(contactType)

    // Zips the NPS flag with the rate-dialog flag, waits 100 ms on delaySchedulers, then delivers
    // on observerSchedular; the scheduler parameters let callers supply their own. The rate dialog
    // wins: (true, true) shows rating, (true, false) shows NPS, and (false, false) shows nothing.
    // The subscription is added under DIALOG_DISPOSABLE_TAG.
    fun onResume(
        delaySchedulers: Scheduler = Schedulers.computation(),
        observerSchedular: Scheduler = AndroidSchedulers.mainThread()
    ) {
        // Without a loaded listing there is no rate check, and false is zipped in its place.
        val mustShowRateDialogSingle = adDetailsState.value?.let {
            getMustShowDetailsRateDialogUseCase.execute(it)
        }

        getNpsShouldBeShownUseCase.executeAsSingle<Boolean>()
            .zipWith((mustShowRateDialogSingle ?: Single.just(false)) as Single<Boolean>) { npsFlag: Boolean, mustShowRateDialogFlag: Boolean ->
                Pair(npsFlag, mustShowRateDialogFlag)
            }
            .delay(100, TimeUnit.MILLISECONDS, delaySchedulers)
            .observeOn(observerSchedular)
            .subscribe({ (shouldShowNps, shouldShowRateDialog) ->
                if (shouldShowRateDialog && mustShowRateDialogSingle != null) {
                    _ratingState.value = true
                } else if (shouldShowNps) {
                    _npsState.value = true
                }
            }, {})
            .addDisposable(DIALOG_DISPOSABLE_TAG)
    }

    // Always overwrites adStatus and adId, but fetches only while adDetailsState is empty. Later
    // calls therefore keep the listing that is already loaded.
    fun getAdDetail(type: Int, adId: Long) {
        adStatus = type
        this.adId.value = adId

        if (adDetailsState.value == null) {
            _detailLoading.value = true

            getDetailsUseCase.execute(Pair(adStatus, adId))
                .handleSingleError()
                .subscribe({
                    // The loaded listing is handed to AdDetailLoadedHandler; only the error path
                    // lowers the loading flag here.
                    AdDetailLoadedHandler(this)(it as AdDetailsObject)
                }, {
                    _detailLoading.value = false
                })
                .addDisposable()
        }
    }

    // Logs the share only when a listing is loaded. The share text is fetched either way, and its
    // errors are swallowed.
    fun shareAd() {
        adDetailsState.value?.let { details ->
            attributesState.observeWithHandler(ShareLogCallback(this, details))
        }

        getShareAdsTextUseText.executeAsSingle<Any>()
            .subscribe({
                _shareState.value = it
            }, {
            })
            .addDisposable()
    }

    // take(1) reads only the current count. A positive count with a non-null request code replays
    // lastContactType using the default arguments, so the original extra and secure values are not
    // passed again.
    fun checkUserIsAuthorized(requestCode: Int?) {
        userCountUseCase.t(Unit)
            .take(1)
            .subscribe({ usersCount ->
                if (usersCount > 0 && requestCode != null) {
                    lastContactType?.let { getContactInfo(it) }
                }
            }, {})
            .addDisposable()
    }

    // Requires a loaded listing (the !! dereference). A null message becomes an empty string, and
    // currentUser.value may be null.
    fun buildChatObject(message: String?): ChatObject {
        return adDetailsState.value!!.chatObjectFromAdDetails(
            message.orEmpty(),
            currentUser.value
        )
    }

    // Calls the repository directly and applies the use case's transformer. A found favourite sets
    // true and an error sets false; an empty Maybe completes without touching _favoriteState.
    fun getFavoriteAdById(listingId: Long) {
        @Suppress("UNCHECKED_CAST")
        ((getFavoriteAdByIdUseCase.repository.favoriteAdById(listingId) as Maybe<Any>)
            .compose(getFavoriteAdByIdUseCase.transformer) as Maybe<Any>)
            .subscribe({
                _favoriteState.value = true
            }, {
                _favoriteState.value = false
            })
            .addDisposable()
    }

    fun getUserType() = if (isSellerView()) {
        UserType.SELLER
    } else {
        UserType.BUYER
    }

    // For example, adStatus 101 gives a seller view even when _isOwner is false or still has no
    // value.
    fun isSellerView() =
        _isOwner.value == true || listOf(107, 101).contains(adStatus)

    // Only ContactInfoType clicks start a request; any other item is ignored.
    fun observeClicks(actions: Observable<Any>) {
        actions.subscribe { action ->
            if (action is ContactInfoType) getContactInfo(action)
        }.addDisposable()
    }

    /** A certificate's inspection request: its link goes to the page, which opens it in the web view. */
    fun requestInspection(link: String?) {
        // A null link emits nothing.
        link?.let { events.value = InternalWebViewAction(it) }
    }

    // Which branch runs depends on the hasUser field, not on currentUser. With no adId set,
    // nothing is sent and no dialog is shown.
    fun sendQuickChatMessage(message: String?) {
        quickChatMessage = message

        if (hasUser) {
            val convertedAdId = adId.value

            convertedAdId?.let {
                sendAdDetailChatMessageUseCase.execute(
                    AdDetailSendMessageObject(
                        it,
                        message.orEmpty()
                    )
                )
                    .handleCompletableError()
                    .subscribe({
                        // On success, the toast stream receives the value 2026.
                        _toastState.value = 2026
                    }, {})
                    .addDisposable()
            }
        } else {
            _contactState.value = AppUpdateDialogEvent(2038)
        }
    }

    fun sendSecureActivationRequest() {
        // Does nothing until an id is set. A listing without a secureActivationRequest sends an
        // empty URL.
        adId.value?.let {
            _callState.value = true
            sendSecureActivationRequestUseCase.execute(
                LoadUrlParams(
                    it,
                    adDetailsState.value?.secureActivationRequest?.url.orEmpty()
                )
            )
                .handleSingleError()
                .subscribe({ response ->
                    _callState.value = false
                    _secureState.value = response
                }, {
                    _callState.value = false
                })
                .addDisposable()
        }
    }

    // A signed-in user's offer is sent, and the answer lands on priceSuggestionState, which is not
    // a single event. A guest's price is written into the loaded listing object itself; with no
    // listing loaded, nothing happens.
    fun sendSuggestedPrice(price: String) {
        if (hasUser) {
            adId.value?.let {
                sendSuggestedPriceUseCase.execute(UpdatePriceParams(it, price))
                    .handleSingleError()
                    .subscribe({ response ->
                        priceSuggestionState.value = response
                    }, {})
                    .addDisposable()
            }
        } else {
            adDetailsState.value?.let {
                it.suggestedPrice = price
                // The guest signs in first (ShowLoginObserver's request code).
                _contactState.value = AppUpdateDialogEvent(1007)
            }
        }
    }

    // isFavorite is the current state, so the use case gets its negation. For example, true sends
    // false and, on success, emits false. On error the state stays unchanged.
    fun setFavorite(content: AdDetailsObject, isFavorite: Boolean) {
        setFavoriteAdUseCase
            .execute(Pair(content, !isFavorite))
            .handleCompletableError()
            .subscribe({
                _favoriteToggleState.value = !isFavorite
            }, {})
            .addDisposable()
    }

    /** The rate-dialog check that [RetryShowRateDialogHandler] runs. */
    internal val mustShowRateDialogUseCase get() = getMustShowDetailsRateDialogUseCase

    // The names RateDialogShowStateObserver gives these members.
    /** The rate-dialog request [toastState] holds (its show flag and texts); none while it holds another toast. */
    @Suppress("UNCHECKED_CAST")
    val toastEvent: LiveData<Pair<Boolean, Any?>?>
        get() = MutableLiveData(toastState.value as? Pair<Boolean, Any?>)
    /** Marks the listing's rate dialog as shown. */
    internal val setRateDialogShownUseCase: (Long) -> Completable
        get() = setAdDetailsRateDialogShownUseCase::execute

    // What waits for the login, under the names LoginResultObserver gives it: the resume
    // to send, the price to suggest, the pending contact and the listing to report.
    val sendResumeEvent = MutableLiveData<Unit>()
    // Plain MutableLiveData fields rather than single events, so a stored value is delivered again
    // to every new observer.
    val priceSuggestionEvent = MutableLiveData<String?>()
    val pendingActionEvent = MutableLiveData<Unit>()
    val favoriteToggleEvent = MutableLiveData<Long>()

    companion object {
        // Groups the resume-time dialog check so it can be addressed by this tag.
        private const val DIALOG_DISPOSABLE_TAG = "DIALOG_DISPOSABLE_TAG"

        /** The owner check of [_isOwner] for the owner-source handlers, on their shared references. */
        fun updateOwnership(
            userSource: Ref.ObjectRef<UserObject?>,
            detailsSource: Ref.ObjectRef<AdDetailsObject?>,
            data: MediatorLiveData<Boolean>
        ) {
            // Reads the current contents of the shared Ref boxes and writes only when both are
            // present. The same rule applies: user id 5 against ownerId 5 writes true.
            val user = userSource.element
            val adDetails = detailsSource.element
            if (user != null && adDetails != null) {
                data.value = user.id == adDetails.ownerId
            }
        }
    }
}
