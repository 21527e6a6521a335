/*
 * Gives typed access to the category, attribute, exclusion and option DAOs and chooses which
 * child-category query to run from a numeric place type. It also assembles derived results: brand
 * filter entries, and categories linked to their chain of ancestors. RxJava variants (Flowable,
 * Single) sit beside coroutine Flow variants. The lambda classes in this package receive this
 * object and reach the same DAOs through its public properties, and categoryWithParentsSync serves
 * both the Single wrapper here and the flow lambda.
 */
package com.lorvotro.core.common.data.category

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.core.common.general.extension.logOnError
import app.catalog.model.BrandFilterState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SmartCategoryDataSource @Inject constructor(
    val categoryDao: CategoryDao,
    val attributeDao: AttributeDao,
    val excludedAttributeDao: ExcludedAttributeRelationDao,
    val attributeOptionDao: AttributeOptionDao,
    @Suppress("unused") val placeHolderDao: PlaceHolderDao
) : CategoryListener {

    // Type 101 lists for posting an ad, 102 for filtering, 100 and 104 for the serp; anything else falls back to 100
    fun categoriesByParent(type: Int, categoryId: Long): Flowable<List<CategoryEntity>> {
        // Unknown types recurse only once, because 100 is matched directly in the branch above.
        return when (type) {
            101 -> categoryDao.selectByParentForPostAd(categoryId)
            102 -> categoryDao.selectByParentForFilter(categoryId)
            100, 104 -> categoryDao.selectByParentForSerp(categoryId)
            else -> categoriesByParent(100, categoryId)
        }

    }

    /**
     * Whether the category is shown in the place the type names, with categoriesByParent's
     * mapping: 101 posting an ad, 102 the filter, 100 and 104 (and any other type) the serp.
     */
    fun isShownIn(type: Int, category: CategoryEntity): Boolean {
        return when (type) {
            101 -> category.viewPlacePostAd
            102 -> category.viewPlaceFilter
            else -> category.viewPlaceSerp
        }
    }

    /**
     * Uses the same type mapping as categoriesByParent, but calls the DAO's Flow queries instead
     * of its Flowables.
     */
    fun categoriesByParentFlow(type: Int, categoryId: Long): Flow<List<CategoryEntity>> {
        return when (type) {
            101 -> categoryDao.selectByParentForPostAdFlow(categoryId)
            102 -> categoryDao.selectByParentForFilterFlow(categoryId)
            100, 104 -> categoryDao.selectByParentForSerpFlow(categoryId)
            else -> categoriesByParentFlow(100, categoryId)
        }

    }

    /**
     * Fetches the sorted brands for categoryId. For each brand it keeps the first attribute not
     * excluded for categoryId, sets that attribute's query key and builds its options, with the
     * brand's own id and title put first at index 0. toList then gathers the entries back into one
     * list in source order. A brand with no allowed attribute ends with a null queryKey and a
     * single option.
     */
    fun brandsWithModels(categoryId: Long): Single<List<BrandFilterState>> {
        return categoryDao.selectSortedBrandsSingle(categoryId)
            .flatMap { categories ->
                Observable.just(categories)
                    .flatMapIterable { it }
                    .map { category ->
                        val attributes = mutableListOf<AttributeEntity>()
                        // Exclusions are keyed by the categoryId passed in, not by the brand's own
                        // id.
                        val excludedAttributes = excludedAttributeDao.selectAll(categoryId)
                        attributes.addAll(attributeDao.selectAllForFilter(category.id))
                        val filteredAttributes =
                            attributes.filter { !excludedAttributes.contains(it.id) }
                        return@map Aggregator(
                            BrandFilterState(category),
                            filteredAttributes.getOrNull(0)
                        )

                    }
                    .map { aggregator ->
                        with(aggregator) {
                            brand.apply {
                                val selectedCategory = this.category
                                val selectedAttribute = attribute
                                queryKey = selectedAttribute?.queryKey
                                val options =
                                    mutableListOf<AttributeOptionEntity>()
                                selectedAttribute?.let { notNullAttribute ->
                                    options.addAll(
                                        attributeOptionDao.select(
                                            notNullAttribute.id
                                        )
                                    )
                                }
                                options.add(
                                    0,
                                    AttributeOptionEntity(
                                        selectedCategory.id,
                                        selectedCategory.title,
                                        false,
                                        false
                                    )
                                )
                                this.options = options
                            }
                        }
                    }
                    .toList()
                    .logOnError()
            }.logOnError()
    }

    /**
     * Defers the recursive lookup until subscription. Under RxJava 2, Single.fromCallable turns a
     * null result into an error, so a null id or a missing category reaches subscribers through
     * onError.
     */
    fun categoryWithParents(categoryId: Long?) =
        Single.fromCallable {
            categoryWithParentsSync(categoryId)
        }.logOnError()

    /**
     * Loads the category and links each ancestor through parentCategory by recursion, with one DAO
     * query per level. For category 12 with parent 4, whose parent is 0, 12.parentCategory becomes
     * category 4 and the walk stops at 4. A null id yields null.
     */
    fun categoryWithParentsSync(categoryId: Long?): CategoryEntity? =
        categoryId?.let {
            val category = categoryDao.select(categoryId)
            category?.let { entity ->
                val parentCategory = entity.parent
                // invokeIf runs the recursive call only when the parent id is positive, so 0 marks
                // the root.
                entity.parentCategory =
                    invokeIf(parentCategory > 0L) { categoryWithParentsSync(parentCategory) }
            }
            // Returns the entity itself, now carrying its parent chain, not the result of the let
            // block.
            category
        }
}
