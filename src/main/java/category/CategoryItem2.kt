/*
 * Wraps a CategoryObject as an adapter item whose type is CATEGORY_LEVEL_2.
 */
package category

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class CategoryItem2(val data: CategoryObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.CATEGORY_LEVEL_2
}
