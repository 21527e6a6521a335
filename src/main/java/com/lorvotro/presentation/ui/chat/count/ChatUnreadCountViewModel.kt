package com.lorvotro.presentation.ui.chat.count

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.usecases.notifications.ClearNotificationsUseCase
import com.lorvotro.domain.usecases.notifications.GetNotificationsUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject

/**
 * Unread chat count for the badges of the bottom navigation and the toolbars, shared by the activity's screens.
 */
class ChatUnreadCountViewModel @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val clearNotificationsUseCase: ClearNotificationsUseCase
) : BaseViewModel() {

    /**
     * Subscribes to the count on first use only; every emission reaches the LiveData, errors leave the last count.
     */
    val unreadCountLazy: Lazy<LiveData<Int>> = lazy {
        val unreadCount = MutableLiveData<Int>()
        getNotificationsUseCase.t(Unit)
            .subscribe({ unreadCount.postValue(it) }, {})
            .addDisposable()
        unreadCount
    }

    /**
     * Asks the repository to count again; the new count arrives through unreadCountLazy. Failures are ignored.
     */
    fun refreshUnreadCount() {
        clearNotificationsUseCase.buildCompletable(Unit)
            .subscribe({}, {})
            .addDisposable()
    }
}
