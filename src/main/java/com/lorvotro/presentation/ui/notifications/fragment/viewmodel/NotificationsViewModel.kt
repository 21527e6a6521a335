package com.lorvotro.presentation.ui.notifications.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.usecases.notifications.HandleNotificationButtonUseCase
import com.lorvotro.domain.usecases.notifications.MarkAllNotificationsReadUseCase
import com.lorvotro.domain.usecases.notifications.ObserveNotificationsUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import reactive.toFlowable

/**
 * The notifications list: the stored notifications, whether there are none, the clicks on the
 * rows, and the search filter parsed from a notification button.
 */
class NotificationsViewModel(
    observeNotificationsUseCase: ObserveNotificationsUseCase,
    private val markAllNotificationsReadUseCase: MarkAllNotificationsReadUseCase,
    private val handleNotificationButtonUseCase: HandleNotificationButtonUseCase
) : BaseViewModel() {

    val notificationsLiveData =
        LiveDataReactiveStreams.fromPublisher(observeNotificationsUseCase.toFlowable())

    val noNotificationsLiveData: LiveData<Boolean> = notificationsLiveData.map { it.isEmpty() }

    /** Every action the rows emit, in order. */
    val adapterActionsFlow = MutableLiveData<Any>()

    /** The filter parsed from a button, as a one-time event. */
    val serpFilterResult = MutableLiveData<AppUpdateDialogEvent<Any?>>()

    fun observeActions(actions: Observable<Any>) {
        addDisposable(actions.subscribe { adapterActionsFlow.value = it }, null)
    }

    /** Parses the button's search query on the server; an error goes to errorEvent. */
    fun openGooglePlay(button: ButtonObject) {
        addDisposable(handleNotificationButtonUseCase.execute(button)
            .handleSingleError()
            .subscribe({ serpFilterResult.value = AppUpdateDialogEvent(it) }, { }), null)
    }

    /** Marks every notification read; failures are dropped. */
    fun readNotifications() {
        addDisposable(markAllNotificationsReadUseCase.buildCompletable(Unit).subscribe({ }, { }), null)
    }
}
