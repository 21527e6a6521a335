/*
 * Builds the level-3 category item list: it copies the loaded categories, inserts one LineObject
 * separator and publishes the list to the view model.
 */
package com.lorvotro.presentation.ui.category.fragment.level3.viewmodel

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.brandandmodelsearch.LineObject
import com.lorvotro.domain.entity.category.CategoryObjectList
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel

class LoadCategoriesFunction(private val viewModel: CategoryLevel3ViewModel) :
    Function1<CategoryObjectList, Unit> {
    override fun invoke(categories: CategoryObjectList) {
        val result = mutableListOf<DomainObject>()
        result.addAll(categories.categories)
        // the separator line goes after a top category that is followed by a non-top one
        var topIndex = 0
        categories.categories.forEachIndexed { index, category ->
            if (category.topCategory && index + 1 < categories.categories.size && !categories.categories[index + 1].topCategory) {
                topIndex = index + 1
            }
        }
        // Flags [true, true, false] give topIndex 2; with no boundary it stays 0 and the separator
        // goes first, and the last boundary wins if there are several.
        result.add(topIndex, LineObject())
        viewModel.categories.value = result
    }
}
