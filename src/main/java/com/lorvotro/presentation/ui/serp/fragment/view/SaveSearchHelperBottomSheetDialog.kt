package com.lorvotro.presentation.ui.serp.fragment.view

import android.content.DialogInterface
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.analytics.base.EventDescriptor
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * The sheet SERP opens (ActionSerpFragmentToSaveSearchHelperDialog) to offer saving the search.
 * Its callers: the injector (BottomSheetInjector case 2) sets androidInjector and
 * analytics; the confirm click writes "saveSearchHelperResult" to the back stack, sets [event]
 * and dismisses.
 */
class SaveSearchHelperBottomSheetDialog : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: EventDispatcher

    // The event the closing click chose; sent once the sheet is dismissed.
    var event: EventDescriptor? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        event?.let { analytics.dispatch(it) }
        event = null
    }
}
