/*
 * Serves category data as flows built from SmartCategoryDataSource, and maps entities to domain
 * Category objects. categoryPlaceHolders climbs from a category through its parents and nests the
 * placeholders it finds into one PlaceHolder2. categorySuggestions matches titles by prefix, keeps
 * those visible for a placement mode and attaches each parent chain. Database work runs on
 * Dispatchers.IO through flowOn.
 */
package com.lorvotro.core.common.data.category

import app.catalog.model.PlaceholderData
import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.core.common.domain.repository.CategoryRepository
import com.lorvotro.core.common.general.extension.orZero
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.location.model.PlaceHolder as PlaceHolder2

class CategoryRepositoryImpl @Inject constructor(
    private val dataSource: SmartCategoryDataSource
) : CategoryRepository {

    override fun categories(parentId: Long, mode: Int) = dataSource.categoriesByParentFlow(
        type = mode, categoryId = parentId
    ).map {
        it.map { categoryEntity ->
            categoryEntity.mapToDomain()
        }
    }

    override fun categoryPlaceHolders(category: Category) = flow {
        val placeholders = mutableListOf<PlaceholderData>()
        // The loop climbs parentCategory links until null, so the list runs from the category up
        // to its root; categories without a placeholder are skipped.
        var currentCategory: Category? = category
        while (currentCategory != null) {
            dataSource.placeHolderDao.selectByCategory(currentCategory.id)?.let {
                placeholders.add(
                    PlaceholderData(
                        id = it.id,
                        categoryId = it.categoryId,
                        title = it.title,
                        description = it.description,
                        image = it.image,
                    )
                )
            }
            currentCategory = currentCategory.parentCategory
        }

        // Each placeholder wraps the one of its parent category
        val placeHolder2 = placeholders.asReversed().fold(PlaceHolder2()) { acc, placeHolder1 ->
            PlaceHolder2(
                id = placeHolder1.id,
                categoryId = placeHolder1.categoryId,
                title = placeHolder1.title,
                description = placeHolder1.description,
                image = placeHolder1.image,
                parentPlacerHolders = acc
            )
        }
        // With placeholders for C, its parent P and root R, the list is [C, P, R] and the fold
        // visits R, then P, then C. It emits C holding P holding R holding an empty PlaceHolder2;
        // if none are found, it emits only the empty one.
        emit(placeHolder2)
    }.flowOn(Dispatchers.IO)

    /**
     * The two patterns match titles that start with the query or contain a word starting with it;
     * for example, "car" matches "cars" and "used cars".
     */
    override fun categorySuggestions(searchQuery: String, mode: Int, parentId: Long?) = when (parentId) {
        null -> {
            dataSource.categoryDao.selectByTitleFlow(
                title = "$searchQuery%",
                titleWithSpace = "% $searchQuery%"
            )
        }

        else -> {
            dataSource.categoryDao.selectByTitleAndParentFlow(
                title = "$searchQuery%",
                titleWithSpace = "% $searchQuery%",
                parentId = parentId
            )
        }
    }.map { creteriaListEntity ->
        mode.let { placement ->
            creteriaListEntity.filter {
                // Any unlisted mode falls back to viewPlaceSerp, and a null flag counts as not
                // visible.
                when (placement) {
                    100, 104 -> it.viewPlaceSerp == true
                    101 -> it.viewPlacePostAd == true
                    102 -> it.viewPlaceFilter == true
                    else -> it.viewPlaceSerp == true
                }

            }.also {
                it.forEach {
                    // orZero turns a null parent into 0, so root categories keep parentCategory
                    // unset.
                    if (it.parent.orZero() > 0) {
                        dataSource.categoryWithParentsSync(it.parent)?.let { parent ->
                            it.parentCategory = parent
                        }
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO).map {
        it.map { categoryEntity ->
            categoryEntity.mapToDomain()
        }
    }

    override fun getCategoryHierarchy(categoryId: Long): Flow<Category?> {
        return flow {
            val categoryEntity = dataSource.categoryWithParentsSync(categoryId)
            categoryEntity?.let {
                // Exactly one value is emitted: the mapped category or null.
                emit(it.mapToDomain())
            } ?: emit(null)
        }.flowOn(Dispatchers.IO)
    }
}
