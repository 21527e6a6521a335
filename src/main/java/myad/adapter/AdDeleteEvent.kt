package myad.adapter

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Edit click of a draft, by its id; the view model sends it its own analytics event.
 */
class AdDeleteEvent(val id: Long) : AdapterItem {
    override fun getType() = ActionType.MY_AD_EDIT
}
