/*
 * Wraps a category suggestion object as an AdapterItem whose getType reports
 * ActionType.CATEGORY_SUGGESTION whatever the data.
 */
package app.filter

import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class CategorySuggestionItem(val data: CategorySuggestionObject) : AdapterItem {

    override fun getType(): ActionType = ActionType.CATEGORY_SUGGESTION

}
