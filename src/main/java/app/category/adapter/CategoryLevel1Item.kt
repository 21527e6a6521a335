/*
 * Wraps a CategoryObject as an adapter item whose type is CATEGORY_LEVEL_1.
 */
package app.category.adapter

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class CategoryLevel1Item(val data: CategoryObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.CATEGORY_LEVEL_1
}
