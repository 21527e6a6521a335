/*
 * Builds category suggestions for a search query. It keeps categories whose title starts with the
 * query, or has a later word that starts with it. A category must also carry the view place flag
 * for the placement and, when parentId is given, lie under that parent. Each remaining category
 * gets its parent chain attached. It then becomes a suggestion with its title, a subtitle made
 * from its title path, a filter that selects its id, and its mapped category.
 */
package com.lorvotro.data.repository

import categorypath.categoryTitlePath
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import java.util.concurrent.Callable

class CategorySuggestionCallable(
    private val repository: SmartCategoryRepository,
    private val searchQuery: String,
    private val placement: Int,
    private val parentId: Long?
) : Callable<List<CategorySuggestionObject>> {

    override fun call(): List<CategorySuggestionObject> {
        val dataSource = (repository.dataSource as SmartCategoryDataSource)
        // find all categories that matches search query.
        var rawCategories: List<CategoryEntity> = dataSource.categoryDao.selectByTitle(
            title = "$searchQuery%",
            titleWithSpace = "% $searchQuery%"
        )

        // the placement code decides which view place flag a category needs
        rawCategories = rawCategories.filter { category ->
            (when (placement) {
                102 -> category.viewPlaceFilter
                101 -> category.viewPlacePostAd
                100 -> category.viewPlaceSerp
                // 104 and any unlisted placement use the serp flag, the same as 100.
                104 -> category.viewPlaceSerp
                else -> category.viewPlaceSerp
            }) && (parentId == null || category.isSubcategoryOf(parentId))
        }

        val categories = mutableListOf<CategoryEntity>()
        rawCategories.forEach { rawCategory ->
            if (rawCategory.parent > 0L) {
                // Parents are loaded only when parent is above 0. A null result leaves
                // parentCategory as it was.
                dataSource.categoryWithParentsSync(rawCategory.parent)?.let {
                    rawCategory.parentCategory = it
                }
            }
            categories.add(rawCategory)
        }

        return categories.map {
            val parents = categoryTitlePath(it)
            val title = it.title
            // When the path's first entry differs from the title, the subtitle joins every entry
            // except the last with " در ". For example, path [A, B, C] with title C gives "در A در
            // B", while path [C] with title C gives "". An empty path makes parents[0] throw.
            val subtitle =
                if (it.title != parents[0]) {
                    "در " + parents.subList(0, parents.size - 1).joinToString(" در ")
                } else {
                    ""
                }
            val suggestion = SerpFilterObject().apply {
                categoryId = it.id
            }
            CategorySuggestionObject(title, subtitle, suggestion).apply {
                // The mapper gets a one-element list, and its first result is kept.
                category = CategoryCategoriesMapper()(listOf(it)).first()
            }
        }
    }
}
