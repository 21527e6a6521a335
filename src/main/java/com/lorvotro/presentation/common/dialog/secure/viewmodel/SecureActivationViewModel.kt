package com.lorvotro.presentation.common.dialog.secure.viewmodel

import androidx.lifecycle.MutableLiveData
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject

/**
 * View model of the secure-trade activation dialog, shared by the activity's screens: the rows
 * and buttons shown, and one-shot events for the two actions and the dismissal, each carrying
 * [actionData].
 */
class SecureActivationViewModel @Inject constructor() : BaseViewModel() {

    val items = MutableLiveData<List<InfoDialogObject>>()
    val buttons = MutableLiveData<List<InfoDialogButtonObject>>()
    val firstActionClickEvent = MutableLiveData<AppUpdateDialogEvent<Any?>>()
    val secondActionClickEvent = MutableLiveData<AppUpdateDialogEvent<Any?>>()
    val dismissEvent = MutableLiveData<AppUpdateDialogEvent<Unit>>()

    /** What the screen that opened the dialog wants back with an action (e.g. a listing id). */
    var actionData: Any? = null
}
