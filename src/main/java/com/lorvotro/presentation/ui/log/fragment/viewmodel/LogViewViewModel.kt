package com.lorvotro.presentation.ui.log.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.presentation.common.extension.refreshValue
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.notifications.service.NotificationStore

/**
 * The chat connection log screen: the last XMPP log lines the chat service kept, and the row actions.
 */
class LogViewViewModel : BaseViewModel() {

    val logs: LiveData<ArrayList<XmppLogObject>> = NotificationStore.notificationsLiveData

    val actions = MutableLiveData<Any>()

    /** A row's action (copying its text) is handed to the screen. */
    fun onAction(action: Any) {
        actions.value = action
    }

    fun clear() {
        NotificationStore.notificationsLiveData.value?.clear()
        NotificationStore.notificationsLiveData.refreshValue()
    }
}
