package myad.adapter

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Edit click of an ad, by its id.
 */
class AdIdEvent(val id: Long) : AdapterItem {
    override fun getType() = ActionType.MY_AD_EDIT
}
