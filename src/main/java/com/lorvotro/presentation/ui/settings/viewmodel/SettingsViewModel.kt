/*
 * Holds the settings screen state: the stored chat-notification flag, whether the user counts as
 * authorized, and an error channel. The notification flag is read once at construction and written
 * through updateChatPreferences. Authorization is computed from the value the count use case
 * emits. Subscriptions go to addDisposable so the base class owns their lifetime.
 */
package com.lorvotro.presentation.ui.settings.viewmodel

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import app.usecase4.FetchDataUseCase as GetChatNotificationsUseCase
import app.usecase4.SetNotificationEnabledUseCase as SetNotificationStateUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import app.usecase6.CountUseCase as CountUserUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The unchecked cast below assumes handleSingleError keeps the Boolean element type of the fetch
 * result.
 */
@Suppress("UNCHECKED_CAST")
class SettingsViewModel @Inject constructor(
    getChatNotificationsUseCase: GetChatNotificationsUseCase,
    private val setChatPreferencesUseCase: SetNotificationStateUseCase,
    private val getUserCountUseCase: CountUserUseCase
) : BaseViewModel() {

    /**
     * A fixed string, not read from the build, so it must be edited by hand.
     */
    val version = "7.0.7"
    /**
     * A Single turned into a Flowable emits at most once, so this LiveData gives one value per
     * view model.
     */
    val chatNotifications =
        LiveDataReactiveStreams.fromPublisher(
            (getChatNotificationsUseCase.execute(Unit).handleSingleError() as Single<Boolean>).toFlowable()
        )
    val authorizedState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Int>()

    init {
        // A null argument makes the check compare against 1.
        checkUserIsAuthorized(null)
    }

    fun checkUserIsAuthorized(integer: Int?) {
        addDisposable(
            getUserCountUseCase
                .t(Unit)
                .subscribe({
                    // Example: integer 3 and an emitted count of 3 give true, while a count of 2
                    // gives false. Errors hit the empty handler and leave authorizedState
                    // unchanged.
                    authorizedState.value = if (integer != null) {
                        it == integer.toLong()
                    } else {
                        it == 1L
                    }

                }, {
                }),
            null
        )
    }

    /** Stores the chat-notification switch; errors go through the common error handling only. */
    fun updateChatPreferences(isChecked: Boolean) {
        addDisposable(
            setChatPreferencesUseCase.execute(isChecked).handleCompletableError().subscribe({}, {}),
            null
        )
    }
}
