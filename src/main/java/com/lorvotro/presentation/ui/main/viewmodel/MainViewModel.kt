/*
 * Drives the main screen's state as LiveData fed by Rx use cases, most of them started at
 * construction. Init fires the static data and config loads, the latter handing off to
 * LoadPreferencesAction, which sets readiness and the web chat flag. Init also turns the user
 * count into login state and syncs favorites once per login. Callers then request update checks,
 * deep link resolution and checkout gateway picks. Each subscription is registered through
 * addDisposable, and isLoading brackets deep link work whose resulting navigation action travels
 * through deepLinkEvent.
 */
package com.lorvotro.presentation.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.domain.usecase.ObserveChatUseCase
import config.usecases.FetchConfigUseCase
import config.usecases.FetchStaticDataUseCase
import debuginfo.GetDebugInfoUseCase
import app.lookup.ReactiveLookupUseCase
import app.favorite.usecase.ObserveFavoriteUseCase
import action.FilterAction
import action2.UserProfileNavigation
import reactive.toFlowable
import shop.viewholders.ShopAction
import app.viewmodel.AppUpdateDialogEvent
import usecase.fetchAppVersion
import app.usecase6.CountUseCase
import app.action.InternalWebViewAction
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.DebugObject
import com.lorvotro.domain.entity.deeplink.DeepLinkObject
import com.lorvotro.domain.entity.checkout.GatewayObject
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.domain.entity.infoDialog.InfoDialogDescriptionObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogImageObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogItemObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogTitleObject
import com.lorvotro.presentation.common.deeplink.WebUrlAction
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Maybe
import io.reactivex.Observable
import org.osmdroid.tileprovider.modules.AppVersionNumber
import org.osmdroid.tileprovider.modules.f
import java.net.URLDecoder
import java.util.regex.Pattern
import javax.inject.Inject

class MainViewModel @Inject
constructor(
    getStaticDataUseCase: FetchStaticDataUseCase,
    getConfigUseCase: FetchConfigUseCase,
    userCountUseCase: CountUseCase,
    private val getAppVersionUseCase: ObserveChatUseCase,
    private val getDeepLink: ReactiveLookupUseCase,
    private val syncFavoriteAdUseCase: ObserveFavoriteUseCase,
    getDebugInfoUseCase: GetDebugInfoUseCase
) : BaseViewModel() {

    // True while openDeepLink is resolving a link; every exit path of that method sets it back to
    // false.
    val isLoading = MutableLiveData<Boolean>()

    // Holds the navigation action a deep link resolves to; outside code reads it only through
    // deepLinkLiveData.
    private val deepLinkEvent = MutableLiveData<Any>()
    val deepLinkLiveData = deepLinkEvent.toSingleEvent()

    // Internal so LoadPreferencesAction can write it; it stays unset until the config load
    // completes, and a failed load leaves it unset.
    internal val readyState = MutableLiveData<Boolean>()
    val ready: LiveData<Boolean> = readyState

    // False until the config load completes, then copied from the stored web chat preference.
    internal var isWebChatEnabled = false
    val updateDialog = MutableLiveData<AppUpdateDialogEvent<AppVersionObject>>()

    private val visibleState = MutableLiveData(true)
    val visibility: LiveData<Boolean> = visibleState

    // Keeps the favorites sync to one run per login rather than one per emitted count.
    private var favoritesSynced = false

    // Null means no user count has arrived yet; afterwards it is true when the count is above
    // zero.
    private val hasUser = MutableLiveData<Boolean?>(null)

    val userLoginState = MutableLiveData<Boolean>()
    val userLogin = userLoginState.toSingleEvent()

    init {
        // A count above zero reads as signed in; a null count throws at count!!.
        val userCountObservable = LiveDataReactiveStreams.fromPublisher(userCountUseCase.toFlowable()).mapLiveData { count ->
            count!! > 0
        }

        val loggedInSingle = LiveDataReactiveStreams.fromPublisher(userCountUseCase.toFlowable()).mapLiveData { count ->
            count!! > 0
        }.toSingleEvent()

        f.runWithoutParam(getStaticDataUseCase).subscribe().addDisposable()

        val loadConfigCompletable = f.runWithoutParam(getConfigUseCase)

        // LoadPreferencesAction runs only on success; on failure the stack trace is printed and no
        // state changes.
        loadConfigCompletable.subscribe(LoadPreferencesAction(this)) {
            it.printStackTrace()
        }.addDisposable()

        @Suppress("UNCHECKED_CAST")
        (userCountObservable as LiveData<Any>).observeUntilCleared { hasUser.value = it as Boolean? }

        @Suppress("UNCHECKED_CAST")
        (loggedInSingle as LiveData<Any>).observeUntilCleared {
            val isUserLogin = it as Boolean?
            if (isUserLogin.orFalse()) {
                // The flag is set right after starting the sync and reset when a logged-out value
                // arrives, so each new login syncs again.
                if (favoritesSynced.not()) {
                    // Both callbacks are empty, so the sync's outcome and any error are dropped.
                    syncFavoriteAdUseCase.t(false).subscribe({}, {}).addDisposable()
                    favoritesSynced = true
                }
            }
            if (isUserLogin.orFalse().not()) {
                favoritesSynced = false
            }
        }

        val debugInfo: Maybe<DebugObject> = if (Unit != null) {
            getDebugInfoUseCase.buildMaybe(Unit)
        } else {
            Maybe.error(IllegalArgumentException())
        }
        debugInfo.subscribe {
            // the URL is read but not used further
            it.url
        }.addDisposable()
    }

    /** The gateway last tapped on checkout, which its pay button sends. */
    private var checkoutSelectGateway: GatewayObject? = null

    /** A new list's holder clears the last checkout's pick, so an earlier checkout's gateway is not sent. */
    fun setCheckoutSelectGateway(holder: ViewHolderBase) {
        checkoutSelectGateway = null
        // Clicks that are not gateways are ignored; each call adds its own subscription, disposed
        // with the view model.
        holder.observeClicks().subscribe { if (it is GatewayObject) checkoutSelectGateway = it }.addDisposable()
    }

    fun getCheckoutSelectGateway(): GatewayObject? = checkoutSelectGateway

    fun setVisible(isVisible: Boolean) {
        // postValue lets callers on any thread change visibility; observers get it later on the
        // main thread, and only the last of several quick posts.
        visibleState.postValue(isVisible)
    }

    val baseUrl: String
        get() {
            // Falls back to the fixed default when the preferences hold no app URL.
            val fullUrl = (preferencesHelper as AppPreferences).getAppUrl()?.url ?: "https://www.marketplace.example/"
            if (Pattern.compile("^\\w*://(?:(?:1?\\d{1,2}|2[0-4][0-9]|25[0-5])\\.){3}(?:1?\\d{1,2}|2[0-4][0-9]|25[0-5]):\\d{2,}/\\w*/?$").matcher(fullUrl).find()) {
                fullUrl.replace("^http:".toRegex(), "https:")
                        .replace("\\.ir/".toRegex(), ".com/")
                        .replace("\\.ir$".toRegex(), ".com")
            }
            // Every /api/ segment is cut out together with its slashes, so a value ending in
            // .com/api/ ends in .com.
            val url = if (fullUrl.contains("/api/")) fullUrl.replace("/api/", "") else fullUrl
            return url
        }

    // Fetches version bounds, decides whether the running version falls inside them, and posts an
    // update dialog event only when it does.
    fun checkForUpdate() {
        fetchAppVersion(getAppVersionUseCase)
                .flatMapObservable {
                    Observable.just(it).map { appVersion ->
                        val currentVersion = AppVersionNumber.parse("7.0.7")
                        val version1 = appVersion.minimumVersionToUpdate?.let { AppVersionNumber.parse(it) }
                        val version2 = appVersion.maximumVersionToUpdate?.let { AppVersionNumber.parse(it) }
                        appVersion.showDialog = when {
                            // Inclusive window: with min 1.0 and max 2.0, version 1.5 shows the
                            // dialog and 2.1 does not; a single bound is checked alone, and no
                            // bounds means no dialog.
                            version1 != null && version2 != null -> currentVersion.compareTo(version1) >= 0 && currentVersion.compareTo(version2) <= 0
                            version2 != null -> currentVersion.compareTo(version2) <= 0
                            else -> version1 != null && currentVersion.compareTo(version1) >= 0
                        }
                        appVersion
                    }
                }
                .subscribe({
                    if (it.showDialog) {
                        // Content blocks of an unknown type are dropped; the rest keep their
                        // order.
                        it.dialogContent = it.content.mapNotNull { content ->
                            when (content.type) {
                                "description" -> InfoDialogDescriptionObject(content.text, InfoDialogDescriptionObject.Alignment.Center)
                                "image" -> InfoDialogImageObject(content.url)
                                "item" -> InfoDialogItemObject(content.title, content.icon)
                                "title" -> InfoDialogTitleObject(content.text)
                                else -> null
                            }
                        }
                        updateDialog.value = AppUpdateDialogEvent(it)
                    }
                }) { it.printStackTrace() }
                .addDisposable()
    }

    // Strips the site base, decodes the rest and asks the lookup use case for an in-app
    // destination, falling back to a plain web URL action when decoding or lookup fails.
    fun openDeepLink(url: String) {
        isLoading.value = true
        val baseUrl = "https://www.marketplace.example/"
        val webUrlWithoutBase = if (url.startsWith(baseUrl)) {
            // Dropping the base's last character keeps the leading slash, so the base followed by
            // shop/12 becomes /shop/12.
            url.removePrefix(baseUrl.dropLast(1))
        } else {
            url
        }
        val decodeUrl = try {
            // Malformed percent escapes such as %zz make decode throw; the original URL is then
            // sent on as a web URL and the method returns before any lookup.
            URLDecoder.decode(webUrlWithoutBase, "UTF-8")
        } catch (e: IllegalArgumentException) {
            deepLinkEvent.value = WebUrlAction(url)
            isLoading.value = false
            return
        }
        getDeepLink.resolve(decodeUrl)
                .handleSingleError()
                .subscribe({ result ->
                    (result as DeepLinkObject?)?.let {
                        // The first non-null field wins, in this order; a null result or one with
                        // no field set sends no event but still clears isLoading.
                        when {
                            it.filter != null -> {
                                deepLinkEvent.value = FilterAction(it.filter)
                            }
                            it.shop != null -> {
                                deepLinkEvent.value = ShopAction(it.shop!!)
                            }
                            it.userId != null -> {
                                deepLinkEvent.value = UserProfileNavigation(it.userId!!)
                            }
                            it.webViewUrl != null -> {
                                deepLinkEvent.value = InternalWebViewAction(it.webViewUrl!!)
                            }
                        }
                    }
                    isLoading.value = false
                }, {
                    // On lookup error the original, undecoded URL is passed on, not the stripped
                    // one.
                    deepLinkEvent.value = WebUrlAction(url)
                    isLoading.value = false
                }).addDisposable()
    }
}
