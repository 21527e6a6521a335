/*
 * Adapter item that pairs one MyAdObject with an optional FilterObject and reports
 * ActionType.MY_AD. As a data class it compares by both fields.
 */
package myad.adapter

import com.lorvotro.domain.entity.FilterObject
import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class MyAdAction(
    val myAd: MyAdObject,
    val filterObject: FilterObject? = null
) : AdapterItem {
    override fun getType() = ActionType.MY_AD
}
