/*
 * Clicking the empty-search view emits a SaveSearchAction when mode is 0, and a FilterAction for
 * any other mode; both carry the empty state's filter.
 */
package com.lorvotro.presentation.ui.serp.epoxy

import android.view.View
import action.FilterAction
import action.SaveSearchAction

class SearchEmptyStateClickListener(val item: SearchEmptyStateEpoxyItem, val mode : Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The safe call hands the action a null filter when searchEmptyState is null.
                item.mSubject.onNext(SaveSearchAction(item.searchEmptyState?.filter))
            }
            else -> {
                item.mSubject.onNext(FilterAction(item.searchEmptyState?.filter))
            }
        }
    }
}
