/*
 * Runs deferred after a row's checked change. It maps the type of the item at the captured
 * position to a filter action carrying isChecked, pushes that action to the popup's filterActions,
 * then dismisses the dropdown.
 */
package app.grid

import android.widget.PopupWindow
import app.filteraction.EndedFilterAction
import app.filteraction.MyChatsFilterAction
import app.filteraction.OthersChatsFilterAction
import app.filteraction.PaidFilterAction
import app.filteraction.SendingFilterAction
import app.filteraction.SettledFilterAction

// Emits the filter action for the selected item and closes the popup.
class ItemSelectRunnable(
    val popup: SuggestionPopup,
    val pos: Int,
    val isChecked: Boolean
) : Runnable {

    override fun run() {
        val popup = popup
        // The branches are tested in order, and a type matching none of them yields
        // OthersChatsFilterAction, the same result as OthersChatsFilterItem.
        val action: Any = when (popup.items[pos]) {
            is Cell -> EndedFilterAction(isChecked)
            is Size2 -> SendingFilterAction(isChecked)
            is Offset2 -> PaidFilterAction(isChecked)
            is MyChatsFilterItem -> MyChatsFilterAction(isChecked)
            is OthersChatsFilterItem -> OthersChatsFilterAction(isChecked)
            is ExpiredFilterAction -> SettledFilterAction(isChecked)
            else -> OthersChatsFilterAction(isChecked)
        }

        popup.filterActions.onNext(action)

        val dropdownWindow: PopupWindow? = popup.dropdownWindow
        if (dropdownWindow != null) {
            dropdownWindow.dismiss()
            // Clearing the field makes any later run skip the dismiss.
            popup.dropdownWindow = null
        }

    }

}
