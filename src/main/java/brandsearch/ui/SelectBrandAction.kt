/*
 * Action that carries a brand chosen through BrandClickListener, tagged SELECT_BRAND so receivers
 * can branch on getType.
 */
package brandsearch.ui

import com.lorvotro.domain.entity.brandandmodelsearch.BrandObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class SelectBrandAction(val data: BrandObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.SELECT_BRAND
}
