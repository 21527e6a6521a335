/*
 * Serves the category tree stored in the category table, where each row points to its parent.
 * Child lists under a parent filter on one view_place_* flag or on is_brand and sort by order,
 * some with top_category rows first; several queries exist both as deprecated rx types and as
 * Flow. Title searches take two caller-built LIKE patterns, and one of them walks a subtree with a
 * recursive CTE. Other queries join through the relation and option tables, and refresh and
 * updateBundledFormColumns rewrite rows inside transactions.
 */
package com.lorvotro.core.common.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.BrandInfoEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity

import io.reactivex.Flowable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {

    /**
     * A null categoryId compares as SQL NULL and finds nothing, so the result is null.
     */
    @Query("SELECT * FROM category WHERE category_id=:categoryId")
    fun select(categoryId: Long?): CategoryEntity?

    @Query("SELECT * FROM category")
    fun selectAllSync(): List<CategoryEntity>

    /**
     * Children of one parent that are flagged for the serp, in ascending order; the Flowable
     * re-emits after every change to category.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.view_place_serp=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectByParentForSerp(parent: Long): Flowable<List<CategoryEntity>>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.view_place_serp=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectByParentForSerpFlow(parent: Long): Flow<List<CategoryEntity>>

    /**
     * Sorting by top_category DESC first puts flagged rows ahead: rows (top_category=1, order=5)
     * and (top_category=0, order=1) come back in that order, and each group is then sorted by
     * order.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.view_place_post_ad=1 " +
                "ORDER BY `top_category` DESC, `order` ASC"
    )
    fun selectByParentForPostAd(parent: Long): Flowable<List<CategoryEntity>>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.view_place_post_ad=1 " +
                "ORDER BY `top_category` DESC, `order` ASC"
    )
    fun selectByParentForPostAdFlow(parent: Long): Flow<List<CategoryEntity>>

    /**
     * The same child lookup, filtered on view_place_filter instead of the serp or post-ad flags.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.view_place_filter=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectByParentForFilter(parent: Long): Flowable<List<CategoryEntity>>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.view_place_filter=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectByParentForFilterFlow(parent: Long): Flow<List<CategoryEntity>>

    /**
     * The query adds no wildcards, so each argument must already be a complete LIKE pattern; a row
     * matching both patterns is still returned once. SQLite LIKE ignores case only for ASCII
     * letters.
     */
    @Query(
        value = "SELECT * FROM category " +
                "WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) " +
                "ORDER BY `order` ASC"
    )
    fun selectByTitle(title: String, titleWithSpace: String): List<CategoryEntity>

    /**
     * The recursion starts from the parent row itself, so the parent is returned too when its
     * title matches; each pass adds the children of rows already found. UNION ALL keeps
     * duplicates, so parent links must form a tree, because a cycle would keep the recursion
     * running. An unknown parentId yields an empty list.
     */
    @Query(
        """
    WITH RECURSIVE CategoryTree AS (
        -- Base case: Select the initial parent category
        SELECT * FROM category WHERE category_id = :parentId
        UNION ALL
        -- Recursive step: Select children of categories in the current result set
        SELECT c.* FROM category c
        INNER JOIN CategoryTree ct ON c.parent = ct.category_id
    )
    SELECT * FROM CategoryTree
    WHERE title LIKE :title OR title LIKE :titleWithSpace
    ORDER BY `order` ASC
"""
    )
    fun selectByTitleAndParentFlow(
        title: String,
        titleWithSpace: String,
        parentId: Long
    ): Flow<List<CategoryEntity>>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) " +
                "ORDER BY `order` ASC"
    )
    fun selectByTitleFlow(title: String, titleWithSpace: String): Flow<List<CategoryEntity>>

    /**
     * The same title match, limited to rows whose depth column equals 2; the next query does the
     * same for depth 3.
     */
    @Query(
        value = "SELECT * FROM category " +
                "WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) " +
                "AND category.depth = 2 " +
                "ORDER BY `order` ASC"
    )
    fun selectDepth2ByTitle(title: String, titleWithSpace: String): List<CategoryEntity>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) " +
                "AND category.depth = 3 " +
                "ORDER BY `order` ASC"
    )
    fun selectDepth3ByTitle(title: String, titleWithSpace: String): List<CategoryEntity>

    /**
     * Brand children of a parent; the Single reads once and does not follow later changes, unlike
     * the Flow variant.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.is_brand=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectBrandsSingle(parent: Long): Single<List<CategoryEntity>>

    /**
     * Blocking variant: Room rejects such calls on the main thread unless the database allows
     * them.
     */
    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.is_brand=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectBrandCategories(parent: Long): List<CategoryEntity>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.is_brand=1 " +
                "ORDER BY `order` ASC"
    )
    fun selectBrandsFlow(parent: Long): Flow<List<CategoryEntity>>

    /**
     * Brand children with top_category rows first, then by order.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.is_brand=1 " +
                "ORDER BY `top_category` DESC, `order` ASC"
    )
    fun selectSortedBrandsSingle(parent: Long): Single<List<CategoryEntity>>

    @Query(
        value = "SELECT * FROM category " +
                "WHERE category.parent=:parent " +
                "AND category.is_brand=1 " +
                "ORDER BY `top_category` DESC, `order` ASC"
    )
    fun selectSortedBrandsFlow(parent: Long): Flow<List<CategoryEntity>>

    /**
     * Walks from a category to its attributes and from those to their options, keeping categories
     * where any listed option id appears. DISTINCT collapses a category reached through several
     * options: options 3 and 4 of one attribute give that category id once. An empty list returns
     * nothing.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query(
        value = "SELECT DISTINCT category.category_id FROM category " +
                "INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id " +
                "INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id " +
                "INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id " +
                "WHERE attribute_option.id in (:optionIds)"
    )
    fun selectCategoryIdsByAttributeOptionIds(optionIds: List<Long>): Single<List<Long>>

    @Query(
        value = "SELECT DISTINCT category.category_id FROM category " +
                "INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id " +
                "INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id " +
                "INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id " +
                "WHERE attribute_option.id in (:optionIds)"
    )
    fun selectCategoryIdsByAttributeOptionIdsFlow(optionIds: List<Long>): Flow<List<Long>>

    /**
     * The same join for one option, but returning whole rows: null when no category links to it,
     * and Room takes the first row if several do.
     */
    @Query(
        value = "SELECT category.* FROM category " +
                "INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id " +
                "INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id " +
                "INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id " +
                "WHERE attribute_option.id=:attributeOptionId"
    )
    fun selectByAttributeOptionSync(attributeOptionId: Long): CategoryEntity?

    @Query("DELETE FROM category")
    fun removeAll()

    /**
     * Reads the brand table from this DAO; null when the category has no brand row.
     */
    @Query("SELECT * FROM brand WHERE category_id= :categoryId")
    fun selectBrand(categoryId: Long): BrandInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categories: List<CategoryEntity>)

    /**
     * Null both when the category is missing and when it exists but is_brand is not 1, so the
     * result alone cannot tell those cases apart.
     */
    @Query("SELECT parent FROM category WHERE category.category_id=:categoryId AND category.is_brand=1")
    fun brandParent(categoryId: Long): Long?

    @Query("SELECT parent FROM category WHERE category.category_id=:categoryId")
    fun parentId(categoryId: Long): Long?

    @Transaction
    fun refresh(categories: List<CategoryEntity>) {
        // Delete and insert share the surrounding transaction, so a failed insert restores the old
        // rows and observers see only the final table.
        removeAll()
        insert(categories)
    }

    /**
     * The inner select keeps attributes of one component_type, and the joins then keep those
     * linked to any listed category. Without DISTINCT, an attribute shared by two listed
     * categories appears twice.
     */
    @Deprecated(message = "usage of rxJava is deprecated and will be removed later on. Please use the flow version of this method")
    @Query("SELECT AT.* FROM (SELECT * FROM attribute WHERE component_type=13) AT " +
            "INNER JOIN category_attribute_relation ON AT.id=category_attribute_relation.attribute_id " +
            "INNER JOIN category ON category_attribute_relation.category_id=category.category_id " +
            "WHERE category.category_id IN (:ids)")
    fun tabAttributesForCategories(ids: List<Long>): Single<List<AttributeEntity>>

    @Query("SELECT AT.* FROM (SELECT * FROM attribute WHERE component_type=13) AT " +
            "INNER JOIN category_attribute_relation ON AT.id=category_attribute_relation.attribute_id " +
            "INNER JOIN category ON category_attribute_relation.category_id=category.category_id " +
            "WHERE category.category_id IN (:ids)")
    fun tabAttributesForCategoriesFlow(ids: List<Long>): Flow<List<AttributeEntity>>

    /**
     * Changes only the description column; an id with no row updates nothing.
     */
    @Query(
        """
        UPDATE category SET
            description = :description
        WHERE category_id = :id
        """
    )
    fun updateBundledFormColumns(id: Long, description: String)

    /**
     * One transaction covers all the updates, so they commit together or not at all.
     */
    @Transaction
    fun updateBundledFormColumns(categories: List<CategoryEntity>) {
        categories.forEach { cat ->
            updateBundledFormColumns(
                id = cat.id,
                description = cat.description
            )
        }
    }
}
