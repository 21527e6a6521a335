/*
 * Action for choosing a brand as a whole, sent when the row of a brand with at most one model is
 * tapped.
 */
package brandsearch.ui

import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class SelectEntireBrandAction(val data: BrandObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.SELECT_ENTIRE_BRAND
}
