package com.lorvotro.presentation.ui.settings.viewmodel

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import chat.GetChatNotificationsUseCase
import chat.SetNotificationStateUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import rxutil.toFlowable
import usecase.toVersionSingle
import user.CountUserUseCase
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    getChatNotificationsUseCase: GetChatNotificationsUseCase,
    private val setChatPreferencesUseCase: SetNotificationStateUseCase,
    private val getUserCountUseCase: CountUserUseCase
) : BaseViewModel() {

    val version = "7.0.7"
    /**
     * Created with fromPublisher, so the use case is subscribed while the LiveData has active
     * observers and released when they go away.
     */
    val chatNotifications =
        LiveDataReactiveStreams.fromPublisher(
            getChatNotificationsUseCase.toVersionSingle().handleSingleError().toFlowable()
        )
    val authorizedState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Throwable>()

    init {
        // Runs once at creation with no expected count, so authorizedState starts out meaning
        // "exactly one user".
        checkUserIsAuthorized(null)
    }

    /**
     * Compares the user count with integer, or with 1 when integer is null. For example, a count
     * of 2 with null gives false. Errors are swallowed, so authorizedState keeps its last value.
     */
    fun checkUserIsAuthorized(integer: Int?) {
        addDisposable(
            getUserCountUseCase
                .toFlowable()
                .subscribe({
                    authorizedState.value = if (integer != null) {
                        it == integer
                    } else {
                        it == 1
                    }

                }, {
                }),
            null
        )
    }

}
