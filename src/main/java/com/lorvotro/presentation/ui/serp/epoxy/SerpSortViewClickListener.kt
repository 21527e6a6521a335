/*
 * A tap on the sort view emits IndexedAction(3) on the item's subject and then opens the item's
 * sort spinner through performClick. Both branches of the mode switch run these same two steps.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import app.action.IndexedAction

class SerpSortViewClickListener(
    val item: NewSerpSortViewEpoxyItem,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                item.mSubject.onNext(IndexedAction(3))
                item.sortSpinner.performClick()
            }
            else -> {
                item.mSubject.onNext(IndexedAction(3))
                item.sortSpinner.performClick()
            }
        }
    }
}
