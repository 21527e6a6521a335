package com.lorvotro.presentation.ui.log.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.presentation.common.view.BaseViewModel
import com.lorvotro.presentation.ui.notifications.service.NotificationStore

/**
 * The XMPP log kept for the process in NotificationStore. A row's text asked to be copied is
 * passed on to the screen, which puts it on the clipboard; clear empties the shared log.
 */
class LogViewViewModel : BaseViewModel() {

    val logs: LiveData<ArrayList<XmppLogObject>> = NotificationStore.notificationsLiveData

    val copyEvent = MutableLiveData<String>()

    fun onCopy(text: String) {
        copyEvent.value = text
    }

    fun clear() {
        NotificationStore.notificationsLiveData.value = ArrayList()
    }
}
