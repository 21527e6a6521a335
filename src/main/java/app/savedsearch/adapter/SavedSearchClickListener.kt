/*
 * Handles clicks on a saved-search row, with the public constructor used choosing the mode:
 * (search, holder) gives mode 0 and (holder, search) gives mode 1. Mode 0 puts the search's id on
 * its filter object and emits a SaveSearchAction on the holder's clickSubject. Mode 1 dispatches
 * an analytics event through the holder and shows a dialog, and only the positive button emits an
 * action.
 */
package app.savedsearch.adapter

import action.SaveSearchAction
import analytics.events3.ScreenNameSource
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.myaccount.view.MyAccountDialogListener

/**
 * Mode 0 opens the saved search, any other mode asks to confirm its deletion.
 */
class SavedSearchClickListener private constructor(
    private val mode: Int,
    private val holder: SavedSearchViewHolder,
    private val savedSearch: SavedSearchObject
) : View.OnClickListener {

    constructor(
        savedSearch: SavedSearchObject,
        holder: SavedSearchViewHolder
    ) : this(0, holder, savedSearch)

    constructor(
        holder: SavedSearchViewHolder,
        savedSearch: SavedSearchObject
    ) : this(1, holder, savedSearch)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // When filterObject is null the id assignment is skipped, and SaveSearchAction
                // receives null.
                savedSearch.filterObject?.savedSearchId = savedSearch.id
                holder.clickSubject.onNext(SaveSearchAction(savedSearch.filterObject))
            }
            else -> {
                with(holder) {
                    analytics.dispatch(ScreenNameSource(9))
                    // The dialog uses the row's own context; the negative button goes to
                    // MyAccountDialogListener with this holder and 1.
                    AlertDialog.Builder(itemView.context, R.style.DialogStyle)
                        .setMessage(R.string.are_you_sure_you_want_to_delete_selected)
                        .setNegativeButton(R.string.cancel, MyAccountDialogListener(this, 1))
                        // Confirming hands the saved search to the list's view model for deletion.
                        .setPositiveButton(R.string.delete) { _, _ ->
                            clickSubject.onNext(SavedSearchDeleteAction(savedSearch))
                        }
                        .show()
                }
            }
        }
    }
}
