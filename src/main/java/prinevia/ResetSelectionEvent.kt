package prinevia

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/** A package row was tapped while selected: nothing is picked any more. */
class ResetSelectionEvent : AdapterItem {
    override fun getType(): ActionType = ActionType.ONLINE_PACKAGE_UN_SELECT
}
