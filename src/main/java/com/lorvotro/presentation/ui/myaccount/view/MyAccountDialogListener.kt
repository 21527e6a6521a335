package com.lorvotro.presentation.ui.myaccount.view

import android.content.DialogInterface
import analytics.events3.ScreenNameSource
import app.savedsearch.adapter.SavedSearchViewHolder

class MyAccountDialogListener(private val fragment: Any) : DialogInterface.OnClickListener {

    /** Kind 1 is the cancel of a saved search's delete dialog: the holder's branch sends its event. */
    constructor(holder: SavedSearchViewHolder, kind: Int) : this(holder)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The owner is typed Any and dispatched on its runtime type. Any other type makes the
        // click a no-op without dismissing.
        when(fragment) {
            is MyAccountFragment -> {
                fragment.viewModel.logout()
                dialog?.dismiss()
            }
            is SavedSearchViewHolder -> {
                fragment.analytics.dispatch(ScreenNameSource(8))
                dialog?.dismiss()
            }
        }

    }
}
