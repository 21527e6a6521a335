package com.lorvotro.presentation.common.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.ErrorHandler.convert
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.general.error.ErrorThrowable
import com.lorvotro.domain.entity.AdBadgeObject
import com.lorvotro.domain.entity.AdItemBadgesObject
import com.lorvotro.domain.entity.ad.NativeAdBadgeObject
import com.lorvotro.domain.entity.ad.NativeAdStyleObject
import com.lorvotro.presentation.common.extension.toSingleEvent
import system.info.SystemInfoFetchUseCase
import app.viewmodel.AppUpdateDialogEvent as Event
import analytics.events3.PageErrorEvent
import app.livedata.SingleLiveEvent as SingleEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

abstract class BaseViewModel : ViewModel() {
    val unauthenticatedEvent = MutableLiveData<Event<Boolean>?>()
    val errorEvent = MutableLiveData<MessageData>()
    val loadingEvent = MutableLiveData<Event<Boolean>?>()
    val networkErrorCode = MutableLiveData<Int?>()

    /**
     * When set to false, exclude network errors from being reported to the analytics.
     */
    protected var reportNetworkErrors = false

    protected val stateSource = MutableLiveData<Any>()
    protected val state: SingleEvent<Any> = stateSource.toSingleEvent()

    private val disposables = CompositeDisposable()
    private val taggedDisposables = mutableMapOf<String, Disposable>()
    private val observerRegistry = mutableListOf<Pair<LiveData<Any>, Observer<in Any>>>()

    private var errorMessage: String? = null

    lateinit var connectivityUseCase: SystemInfoFetchUseCase

    lateinit var themeHelper: NightModeHelper

    internal lateinit var preferencesHelper: PreferencesStore

    @JvmField
    var analytics: EventDispatcher? = null

    /**
     * An unknown tag does nothing. A known one is taken out of the shared container and the tag
     * map, so the tag can be reused.
     */
    fun disposeByTag(tag: String) {
        taggedDisposables[tag]?.let {
            it.removeDisposable()
            it.dispose()
            taggedDisposables.remove(tag)
        }
    }

    fun getAdItemBadges(): AdItemBadgesObject {
        var secureBadgeObject: AdBadgeObject? = null
        var nativeAdBadgeObject: NativeAdBadgeObject? = null
        var nativeAdStyle: NativeAdStyleObject? = null

        // Without theme options, all three badge values stay null.
        getPreferencesHelper().getThemeOptions()?.let { themeOptions ->
            secureBadgeObject = themeOptions.secureBadge
            nativeAdBadgeObject = themeOptions.nativeAdBadge
            nativeAdStyle = themeOptions.nativeAdStyle
        }

        return AdItemBadgesObject(darkSecureBadge = secureBadgeObject, nativeAdBadge = nativeAdBadgeObject, nativeAdStyle = nativeAdStyle)
    }

    /**
     * Returns null until the dispatcher is injected, so analytics calls become no-ops instead of
     * throwing.
     */
    fun getAnalytics(): EventDispatcher? = analytics

    /**
     * The dispatcher the statistics clicks send through: the injected one, or before injection an
     * empty one that sends nowhere.
     */
    fun actionDispatcher(): EventDispatcher = analytics ?: EventDispatcher()

    fun getPreferencesHelper(): PreferencesStore = preferencesHelper

    fun isDarkTheme(): Boolean = themeHelper.isDarkMode()

    /**
     * doOnError only adds a side effect. The error still reaches the downstream subscriber.
     */
    fun Completable.handleCompletableError(): Completable {
        return doOnError(this@BaseViewModel::onError)
    }

    /** [handleCompletableError] in the call form the ad-details handlers use. */
    fun wrapRequest(request: Completable): Completable = request.handleCompletableError()

    fun Flowable<*>.handleFlowableError(): Flowable<*> {
        return doOnError(this@BaseViewModel::onError)
    }

    fun Observable<*>.handleObservableError(): Observable<*> {
        return doOnError(this@BaseViewModel::onError)
    }

    fun Single<*>.handleSingleError(): Single<*> {
        return doOnError(this@BaseViewModel::onError)
    }

    /**
     * observeForever is not tied to a lifecycle, so each observer is kept here and removed in
     * onCleared.
     */
    fun LiveData<Any>.observeUntilCleared(onChangeHandler: (Any?) -> Unit) {
        val observer: Observer<Any?> = Observer { t ->
            onChangeHandler(t)
        }
        observeForever(observer)
        observerRegistry.add(this to observer)
    }

    private fun getNetworkState() {
        connectivityUseCase.invoke()
                .subscribe({ stateSource.value = it }, {})
                .addDisposable()
    }

    /**
     * Errors are handled in this order. Unauthenticated errors only raise unauthenticatedEvent.
     * Empty-results and rate-limit errors are ignored entirely. Send-link-tag errors show their
     * raw message and skip analytics. All others go through the full path below.
     */
    fun onError(throwable: Throwable) {
        if (ErrorHandler.isUnauthenticated(throwable)) {
            unauthenticatedEvent.value = Event(true)
            return
        }
        if (!ErrorHandler.isSerpEmptyState(throwable) && ErrorHandler.isRateLimitError(throwable) == null) {
            if (ErrorHandler.isSendLinkTagException(throwable) != null) {
                errorEvent.value = MessageData(throwable.message)
                return
            }

            // Pushes the current connectivity state to stateSource. Failures of that lookup are
            // swallowed so they cannot re-enter onError.
            getNetworkState()

            val error = throwable.convert()
            val code = if (error is ErrorThrowable) error.code else null
            errorMessage = ErrorHandler.getError(error)

            errorEvent.value = MessageData(errorMessage)

            // A CompositeException becomes one entry per inner exception, joined by CRLF, so no
            // cause is lost from the error detail.
            val errorList = mutableListOf<String>()
            if (error is CompositeException) {
                errorList.addAll(error.exceptions.map { it.toString() })
            } else {
                errorList.add(error.toString())
            }

            // With no resolved message, nothing goes to analytics. Network errors are sent only
            // when reportNetworkErrors is true; all other errors are always sent.
            if (errorMessage != null) {
                if (ErrorHandler.isNetworkError(error) != null) {
                    if (reportNetworkErrors) {
                        getAnalytics()?.dispatch(
                                PageErrorEvent(
                                        errorMessage = errorMessage!!,
                                        errorDetail = errorList.joinToString(separator = "\r\n"),
                                        errorCode = code
                                )
                        )
                    }
                } else {
                    getAnalytics()?.dispatch(
                            PageErrorEvent(
                                    errorMessage = errorMessage!!,
                                    errorDetail = errorList.joinToString(separator = "\r\n"),
                                    errorCode = code
                            )
                    )
                }
            }

            // Set only for network errors, so an earlier code stays in networkErrorCode until the
            // next network error replaces it.
            ErrorHandler.isNetworkError(error)?.let {
                networkErrorCode.value = it
            }
        }
    }

    /**
     * Every disposable joins the shared container. A tag keeps at most one live subscription: an
     * earlier disposable under the same tag is disposed before this one replaces it.
     */
    fun Disposable.addDisposable(tag: String? = null) {
        disposables.add(this)
        tag?.let {
            disposeByTag(it)
            taggedDisposables[tag] = this
        }
    }

    /** The same as [Disposable.addDisposable], for callers that pass the subscription. */
    @JvmName("addSubscription")
    fun addDisposable(disposable: Disposable, tag: String? = null) = disposable.addDisposable(tag)

    /** [Disposable.addDisposable] under the names other view models call it. */
    fun Disposable.track() = addDisposable()

    fun Disposable.addTo() = addDisposable()

    /** The request runs on the IO scheduler and answers on the main thread. */
    fun <T : Any> schedule(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun Disposable.removeDisposable() {
        disposables.remove(this)
    }

    override fun onCleared() {
        observerRegistry.forEach { (liveData, observer) ->
            if (liveData.hasActiveObservers())
                liveData.removeObserver(observer)
        }
        // clear() disposes every added subscription, tagged ones included, and leaves the
        // container usable.
        disposables.clear()
        super.onCleared()
    }

    // The call forms of the drawer-era view models (common/navigation/drawer).

    /** Keeps the subscription under the tag ([addDisposable] with a tag). */
    fun track(disposable: Disposable, tag: String) = disposable.addDisposable(tag)

    /** Observes the LiveData until the view model is cleared, as [observeUntilCleared] does. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(liveData: LiveData<T>, onChange: (T) -> Unit) =
        (liveData as LiveData<Any>).observeUntilCleared { onChange(it as T) }

    /** Each value the LiveData takes, typed, until the view model is cleared (the older view models' form of [observe]). */
    fun <T> LiveData<T>.observeChanges(onChange: (T) -> Unit) = observe(this, onChange)

    /** [observe] under the name the older category view models call. */
    fun <T> observeData(liveData: LiveData<T>, onChange: (T) -> Unit) = observe(liveData, onChange)

    /** [handleFlowableError] keeping the stream's type. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> Flowable<T>.onError(): Flowable<T> = handleFlowableError() as Flowable<T>

    /** The work runs on the IO scheduler, its end is reported on the main thread, and a failure goes to [onError]. */
    fun prepare(completable: Completable): Completable =
        completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).handleCompletableError()

    /** Runs the stream until the view model is cleared; its values and its failure are not used here. */
    fun subscribeTo(observable: Observable<Any>) = observable.subscribe({}, {}).addDisposable()
}
