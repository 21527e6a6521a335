package com.lorvotro.presentation.common.dialog.infodialog.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.AppUpdateDialogEvent
import com.lorvotro.domain.entity.infoDialog.InfoDialogInput
import com.lorvotro.presentation.common.dialog.infodialog.ActionInfo
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialogParams
import com.lorvotro.presentation.common.extension.toSingleEvent
import com.lorvotro.presentation.common.view.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class InfoDialogViewModel @Inject constructor() : BaseViewModel() {

    val stateLiveData = MutableLiveData<AppUpdateDialogEvent<Map<String, Any?>>>()
    val stateFlow = stateLiveData.toSingleEvent()
    val submitResult = MutableLiveData<Any>()
    val dismissEvent = MutableLiveData<AppUpdateDialogEvent<Unit>>()
    val loadingState = MutableLiveData<Any>()
    val items = MutableLiveData<List<Any>>()
    val successEvent = MutableLiveData<Any>()
    val visibility = MutableLiveData<Boolean>()

    /**
     * The secure-purchase status dialog of the open chat (the chat sets it as its status loads).
     * getStatus shows it; its first action is the positive answer and its second the negative one,
     * both handed back by the dialog through submitResult.
     */
    val statusDialog = MutableLiveData<InfoDialogParams>()
    private val showStatusLiveData = MutableLiveData<AppUpdateDialogEvent<InfoDialogParams>>()
    val showStatus: LiveData<AppUpdateDialogEvent<InfoDialogParams>> = showStatusLiveData
    val positiveAction = statusAnswer { it.firstAction }
    val negativeAction = statusAnswer { it.secondAction }

    fun getStatus() {
        statusDialog.value?.let { showStatusLiveData.value = AppUpdateDialogEvent(it) }
    }

    private fun statusAnswer(action: (InfoDialogParams) -> ActionInfo?) =
        MediatorLiveData<AppUpdateDialogEvent<Any>>().apply {
            addSource(submitResult) { result ->
                if (result != null && result == statusDialog.value?.let(action)) value = AppUpdateDialogEvent(result)
            }
        }

    /**
     * Entries placed here reach observers only when publishState wraps the map in a new event.
     */
    val values = hashMapOf<String, Any?>()

    fun publishState() {
        stateLiveData.value = AppUpdateDialogEvent(values)
    }

    /**
     * Each action is written to submitResult with setValue, so actions must arrive on the main
     * thread.
     */
    fun observeClicks(actions: Observable<Any>) {
        val disposable = actions
            .subscribe { action -> submitResult.value = action }
        addDisposable(disposable)
    }

    fun emitDismiss() {
        dismissEvent.value = AppUpdateDialogEvent(Unit)
    }

    /** A cancelled dialog (loadingState) leaves none of its entries for the next one. */
    fun reset() {
        values.clear()
    }

    fun setVisibility(visible: Boolean) {
        visibility.value = visible
    }

    fun setItems(items: List<Any>) {
        this.items.value = items
    }

    /**
     * Returns false if any required InfoDialogInput has a null or empty userValue. Items are
     * reassigned only then. An unset or empty list is valid.
     */
    fun validateRequiredFields(): Boolean {
        val list = items.value.orEmpty().toMutableList()
        var isValid = true

        val invalidItem = list.filterIsInstance<InfoDialogInput>().filter {
            it.isRequiredField() && (it.userValue.isNullOrEmpty())
        }

        // Re-inserts each invalid item so observers redraw it with its error shown
        invalidItem.forEach { item ->
            isValid = false
            item.showError = true
            // indexOf finds the first equal element. Adding at index + 1 and then removing index
            // keeps it in place, e.g. [a, b] -> [a, a, b] -> [a, b].
            val index = list.indexOf(item)
            list.add(index + 1, item)
            list.removeAt(index)
        }

        if (!isValid) items.value = list

        return isValid
    }
}
