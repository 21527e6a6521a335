/*
 * Wraps a CategoryObject as an adapter item that reports the CATEGORY_LEVEL_3 action type.
 */
package app.category

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class CategoryLevel3Item(val category: CategoryObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.CATEGORY_LEVEL_3

}
