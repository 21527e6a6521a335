package com.lorvotro.presentation.ui.myaccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.usecase2.GetUserDetailsUseCase
import app.usecase6.ClearSessionUseCase
import app.usecase6.CountUseCase
import app.usecase6.FlowableRepositoryUseCase
import app.usecase6.UpdateUserProfileUseCase
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import config.usecases.LoadAllUseCase
import reactive.toFlowable

/**
 * The account tab: the stored user and whether one is logged in, the unread notification count,
 * and the login round trip (a screen code asked for before login is passed back once the user
 * is logged in).
 */
class MyAccountViewModel(
    private val userUseCase: FlowableRepositoryUseCase,
    private val userCountUseCase: CountUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    getUnreadCountUseCase: GetUnreadCountUseCase,
    private val loadAllUseCase: LoadAllUseCase
) : BaseViewModel() {

    private var loggedIn = false

    /** The stored user (null when none) and whether someone is logged in. */
    val userLiveData = MutableLiveData<Pair<UserObject?, Boolean>?>()

    /** A screen code from checkUserIsAuthorized, set only when the user is logged in; delivered once. */
    val authorizationResultLiveData = SingleLiveEvent<Int>()

    val unreadNotificationCount: LiveData<Int> =
        LiveDataReactiveStreams.fromPublisher(getUnreadCountUseCase.toFlowable().onErrorReturnItem(0))

    val isLoading = MutableLiveData<Boolean?>()

    val version: String = "7.0.7"

    /** The web base URL kept in the preferences; null until the preferences are set. */
    val baseUrl: LiveData<String?>
        get() = MutableLiveData((preferencesHelper as? AppPreferences)?.getAppUrl()?.url)

    init {
        addDisposable(userCountUseCase.toFlowable().subscribe({ count ->
            loggedIn = count > 0
            if (!loggedIn) userLiveData.value = Pair(null, false)
        }, { }), null)
        addDisposable(userUseCase.toFlowable().subscribe({ user ->
            userLiveData.value = Pair(user.takeIf { loggedIn }, loggedIn)
        }, { }), null)
    }

    fun isLoggedIn(): Boolean = loggedIn

    fun checkUserIsAuthorized(code: Int) {
        // Counted afresh: a sign-in that just stored the user may not have reached loggedIn yet.
        addDisposable(userCountUseCase.toFlowable().firstElement().subscribe({ count ->
            if (count > 0) authorizationResultLiveData.value = code
        }, { }), null)
    }

    /**
     * Signs out: the stored ticket is dropped, so requests go out without it, and the session use
     * case clears the stored user, chats and favourites and stops the chat service (which may take
     * a while). The user count then reads zero and userLiveData shows the signed-out state.
     */
    fun logout() {
        isLoading.value = true
        preferencesHelper.setToken(null)
        addDisposable(clearSessionUseCase.execute(Unit).subscribe({ isLoading.value = false }, { isLoading.value = false }), null)
    }

    /**
     * Fetches the user's details from the server and stores them; the stored user then reaches
     * userLiveData. Nothing is fetched while logged out.
     */
    fun refreshProfileInfo() {
        if (!loggedIn) return
        isLoading.value = true
        addDisposable(getUserDetailsUseCase.convert(null)
            .flatMapCompletable { response ->
                updateUserProfileUseCase.buildCompletable(response as UserProfileObject.Response)
            }
            .subscribe({ isLoading.value = false }, { isLoading.value = false }), null)
    }
}
