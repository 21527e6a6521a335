/*
 * Wraps an AllCategoryObject as an adapter item whose type is ALL_CATEGORY.
 */
package app.category.adapter

import com.lorvotro.domain.entity.category.AllCategoryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class AllCategoryItem(val data: AllCategoryObject) : AdapterItem {
    override fun getType(): ActionType = ActionType.ALL_CATEGORY
}
