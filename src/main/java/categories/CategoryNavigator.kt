package categories

import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject

/** The category picker's host: moves between its levels and hands the chosen category back. */
interface CategoryNavigator {
    fun finishWithCategory(selectedCategory: CategoryObject)
    fun openLevel2(selectedCategory: CategoryObject)
    fun openLevel3(selectedCategory: CategoryObject)
    fun openLevel3FromSuggestion(selectedCategory: CategorySuggestionObject)
}
