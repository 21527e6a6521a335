/*
 * Holds the navigation drawer's state: login status derived from the stored user count, the
 * current user paired with a profile notice, the unread notification count, menu items and
 * one-shot navigation events. Helper handlers in the same package write into its public fields,
 * for example the update dialog and the profile refresh. Each value on menuItemClicks rebuilds the
 * menu list through the drawer menu use case.
 */
package com.lorvotro.presentation.common.navigation.drawer.viewmodel

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import bo.toDomainList
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.AppVersionObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.domain.entity.profile.UpdateProfileNoticeObject
import com.lorvotro.presentation.common.extension.mapLiveData
import com.lorvotro.presentation.common.extension.switchMapLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase as CountUnreadNotificationsUseCase
import livedata.EmptyLiveData
import app.usecase2.GetUserDetailsUseCase as GetUserInfoUseCase
import app.usecase2.UpdateUserStatusUseCase as SetUserClickedEditProfileUseCase
import app.viewmodel.AppUpdateDialogEvent as Event
import wa.invoke
import xc.GetDrawerMenuItemsUseCase
import app.usecase6.FlowableRepositoryUseCase as GetUserUseCase
import app.usecase6.ClearSessionUseCase as LogoutUseCase
import app.usecase6.UpdateUserProfileUseCase as UpdateDbUserUseCase
import app.usecase6.CountUseCase as UserCountUseCase
import app.domain.usecase.ObserveChatUseCase as GetAppVersionUseCase

class DrawerViewModel(
    private val getUserUseCase: GetUserUseCase,
    userCountUseCase: UserCountUseCase,
    val logout: LogoutUseCase,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    val updateDbUserUseCase: UpdateDbUserUseCase,
    val getUserInfoUseCase: GetUserInfoUseCase,
    val setUserClickedEditProfileUseCase: SetUserClickedEditProfileUseCase,
    private val getDrawerMenuItemsUseCase: GetDrawerMenuItemsUseCase,
    countUnreadNotifications: CountUnreadNotificationsUseCase
) : BaseViewModel() {

    /**
     * Every value set here triggers prepareMenuItems through the observer registered in init.
     */
    val menuItemClicks = MutableLiveData<DrawerItemType>()

    val menuItems = MutableLiveData<List<DomainObject>>()

    /**
     * LiveDataReactiveStreams subscribes to the count publisher only while this LiveData has an
     * active observer.
     */
    val unreadNotificationsCount =
        LiveDataReactiveStreams.fromPublisher(countUnreadNotifications().onError())

    /**
     * RefreshProfileHandler writes this value. It is read inside the user map, so each user
     * emission carries the notice that is current at that moment.
     */
    var updateProfileNotice: UpdateProfileNoticeObject? = null

    val badgeCountEvent = MutableLiveData<Event<Int>>()

    val userEvent = MutableLiveData<Event<UserObject>>()

    val loginEvent = MutableLiveData<Event<Unit>>()

    val signupEvent = MutableLiveData<Event<Unit>>()

    val profileEvent = MutableLiveData<Event<Unit>>()

    val myAdsEvent = MutableLiveData<Event<Unit>>()

    val favoritesEvent = MutableLiveData<Event<Unit>>()

    val savedSearchesEvent = MutableLiveData<Event<Unit>>()

    val myChatsEvent = MutableLiveData<Event<Unit>>()

    val settingsEvent = MutableLiveData<Event<Unit>>()

    val helpEvent = MutableLiveData<Event<Unit>>()

    val aboutEvent = MutableLiveData<Event<Unit>>()

    val rateAppEvent = MutableLiveData<Event<Unit>>()

    val shareAppEvent = MutableLiveData<Event<Unit>>()

    val inviteEvent = MutableLiveData<Event<Unit>>()

    val contactEvent = MutableLiveData<Event<Unit>>()

    val feedbackEvent = MutableLiveData<Event<Unit>>()

    val appVersionEvent = MutableLiveData<Event<AppVersionObject>>()

    /**
     * ObserveClicksHandler posts Event(5) here for every menu click except DarkMode.
     */
    val menuEvent = MutableLiveData<Event<Int>>()

    val termsEvent = MutableLiveData<Event<Unit>>()

    val logoutEvent = MutableLiveData<Event<Unit>>()

    /**
     * Stays null until the count stream first emits through the init observer, so callers can tell
     * an unknown state from logged out.
     */
    val hasUserState = MutableLiveData<Boolean?>(null)

    /**
     * A user count of 0 maps to false, and any positive count, such as 1, maps to true.
     */
    val hasUserLiveData =
        LiveDataReactiveStreams.fromPublisher(userCountUseCase.invoke()).mapLiveData {
            it > 0
        }

    /**
     * Switches to the stored user stream only while a user exists. On false it switches to
     * EmptyLiveData instead.
     */
    val userWithNotice =
        hasUserLiveData.switchMapLiveData { hasUser ->
            if (hasUser) {
                LiveDataReactiveStreams.fromPublisher(getUserUseCase().map { userObject ->
                    Pair(userObject, updateProfileNotice)
                })
            } else {
                EmptyLiveData.create<Pair<UserObject, UpdateProfileNoticeObject?>>()
            }
        }

    init {
        observe(hasUserLiveData) {
            hasUserState.value = it
        }

        observe(menuItemClicks) {
            prepareMenuItems(it)
        }
    }

    /**
     * The injected analytics dispatcher; before injection an empty one, which sends nowhere.
     */
    fun eventDispatcher(): EventDispatcher = analytics ?: EventDispatcher()

    /**
     * Reads the cached value only. Returns false both before the count stream has delivered a
     * value and when the count is 0.
     */
    fun isLoggedIn(): Boolean = hasUserLiveData.value != null && hasUserLiveData.value ?: false

    /**
     * Errors from the use case are ignored, which leaves the previous list in place. The
     * subscription is registered with track under the key DRAWER_ITEMS.
     */
    fun prepareMenuItems(selectedItem: DrawerItemType) {
        val subscription = getDrawerMenuItemsUseCase(selectedItem)
            .subscribe({
                // Assigning value requires the main thread, so the use case must deliver its
                // results there.
                menuItems.value = it.toDomainList()
            }, {
            })
        track(subscription, "DRAWER_ITEMS")
    }
}
