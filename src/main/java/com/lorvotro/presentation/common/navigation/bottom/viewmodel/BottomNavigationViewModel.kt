/*
 * Exposes bottom navigation badge state: the unread notification count, streamed straight into
 * LiveData, and whether the user count is positive, which stays false until the first value
 * arrives.
 */
package com.lorvotro.presentation.common.navigation.bottom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject
import reactive.asFlowable
import app.usecase6.CountUseCase

class BottomNavigationViewModel @Inject constructor(
    userCountUseCase: CountUseCase,
    countUnreadNotifications: GetUnreadCountUseCase,
) : BaseViewModel() {

    val unreadNotificationsCount: LiveData<Int> =
        LiveDataReactiveStreams.fromPublisher(countUnreadNotifications.asFlowable())

    val hasUserCount = MutableLiveData<Boolean>(false)

    init {
        userCountUseCase.asFlowable()
            .handleFlowableError()
            .subscribe({ userCount ->
                hasUserCount.value = (userCount as Long) > 0
            }, {})
            .addDisposable(null)
    }
}
