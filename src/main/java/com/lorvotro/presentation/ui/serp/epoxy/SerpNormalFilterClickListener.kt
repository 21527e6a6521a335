/*
 * A tap on a top-filter chip emits TopFilterAction with the item's filterObject when mode is 0,
 * and ClearTopFilterAction with the same object for any other mode.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import action.ClearTopFilterAction
import action.TopFilterAction
import android.view.View

class SerpNormalFilterClickListener(val item: SerpNormalFilterEpoxyItem, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                item.mSubject.onNext(TopFilterAction(item.filterObject))
            }
            else -> {
                item.mSubject.onNext(ClearTopFilterAction(item.filterObject))
            }
        }
    }
}
