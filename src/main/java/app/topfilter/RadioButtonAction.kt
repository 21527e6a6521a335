/*
 * Adapter item carrying a clicked top-filter attribute. selectRadioButton matches its id to pick
 * the selected item.
 */
package app.topfilter

import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class RadioButtonAction(val data: TopFilterAttributeObject) : AdapterItem {
    override fun getType() = ActionType.COMPONENT_RADIOBUTTON
}
