/*
 * Room queries over the category tree, where each row points to its parent. Children are listed
 * per screen by a view-place flag, single rows and parents are looked up by id, and brand
 * categories are selected by is_brand. Other queries join category_attribute_relation and
 * attribute_option_relation, either to go from option ids back to categories or from categories to
 * attributes of one component type. Flowable results re-emit when the table changes, Single
 * results emit once, and plain return types block the calling thread.
 */
package com.lorvotro.data.entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lorvotro.data.entity.model.local.AttributeEntity
import com.lorvotro.data.entity.model.local.BrandInfoEntity
import com.lorvotro.data.entity.model.local.CategoryEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface CategoryDao {

    /**
     * Top categories come first because top_category sorts descending, and ties are broken by
     * order. The serp and filter variants below sort by order only.
     */
    @Query("SELECT * FROM category WHERE category.parent=:parent AND category.view_place_post_ad=1 ORDER BY `top_category` DESC, `order` ASC")
    fun selectByParentForPostAd(parent: Long): Flowable<List<CategoryEntity>>

    @Query("SELECT * FROM category WHERE category.parent=:parent AND category.view_place_serp=1 ORDER BY `order` ASC")
    fun selectByParentForSerp(parent: Long): Flowable<List<CategoryEntity>>

    @Query("SELECT * FROM category WHERE category.parent=:parent AND category.view_place_filter=1 ORDER BY `order` ASC")
    fun selectByParentForFilter(parent: Long): Flowable<List<CategoryEntity>>

    /**
     * Returns null when no category has the id; a null id matches nothing.
     */
    @Query("SELECT * FROM category WHERE category_id=:categoryId")
    fun select(categoryId: Long?): CategoryEntity?

    @Query("SELECT parent FROM category WHERE category.category_id=:categoryId")
    fun parentId(categoryId: Long): Long?

    @Query("SELECT category.* FROM category INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id WHERE attribute_option.id=:attributeOptionId")
    fun selectByAttributeOptionSync(attributeOptionId: Long): CategoryEntity?

    @Query("SELECT DISTINCT category.category_id FROM category INNER JOIN category_attribute_relation ON category.category_id=category_attribute_relation.category_id INNER JOIN attribute_option_relation ON category_attribute_relation.attribute_id=attribute_option_relation.attribute_id INNER JOIN attribute_option ON attribute_option_relation.attribute_option_id=attribute_option.id WHERE attribute_option.id in (:optionIds)")
    fun selectCategoryIdsByAttributeOptionIds(optionIds: List<Long>): Single<List<Long>>

    /**
     * Reads the brand table rather than category, keyed by category id, and returns null when no
     * row exists.
     */
    @Query("SELECT * FROM brand WHERE category_id= :categoryId")
    fun selectBrand(categoryId: Long): BrandInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categories: List<CategoryEntity>)

    @Query("DELETE FROM category")
    fun removeAll()

    /**
     * The Single emits an empty list when no child brand exists rather than failing. The sorted
     * variant below also puts top categories first.
     */
    @Query("SELECT * FROM category WHERE category.parent=:parent AND category.is_brand=1 ORDER BY `order` ASC")
    fun selectBrandsSingle(parent: Long): Single<List<CategoryEntity>>

    @Query("SELECT * FROM category WHERE category.parent=:parent AND category.is_brand=1 ORDER BY `top_category` DESC, `order` ASC")
    fun selectSortedBrandsSingle(parent: Long): Single<List<CategoryEntity>>

    @Query("SELECT * FROM category WHERE category.parent=:parent AND category.is_brand=1 ORDER BY `order` ASC")
    fun selectBrandCategories(parent: Long): List<CategoryEntity>

    /**
     * Returns the parent only when the category is marked as a brand, so null covers both unknown
     * ids and non-brand categories.
     */
    @Query("SELECT parent FROM category WHERE category.category_id=:categoryId AND category.is_brand=1")
    fun brandParent(categoryId: Long): Long?

    @Query("SELECT * FROM category WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) ORDER BY `order` ASC")
    fun selectByTitle(title: String, titleWithSpace: String): List<CategoryEntity>

    /**
     * Uses the same two-pattern LIKE match as selectByTitle, restricted to depth 2. Callers build
     * the patterns; without wildcards, LIKE matches whole titles and ignores ASCII case.
     */
    @Query("SELECT * FROM category WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) AND category.depth = 2 ORDER BY `order` ASC")
    fun selectDepth2ByTitle(title: String, titleWithSpace: String): List<CategoryEntity>

    @Query("SELECT * FROM category WHERE (category.title LIKE :title OR category.title LIKE :titleWithSpace) AND category.depth = 3 ORDER BY `order` ASC")
    fun selectDepth3ByTitle(title: String, titleWithSpace: String): List<CategoryEntity>

    /**
     * The subquery first narrows attributes to component_type 13, then the joins keep those linked
     * to any of the given categories. There is no DISTINCT, so an attribute linked to two listed
     * categories appears twice.
     */
    @Query("SELECT AT.* FROM (SELECT * FROM attribute WHERE component_type=13) AT INNER JOIN category_attribute_relation ON AT.id=category_attribute_relation.attribute_id INNER JOIN category ON category_attribute_relation.category_id=category.category_id WHERE category.category_id IN (:ids)")
    fun tabAttributesForCategories(ids: MutableList<Long>): Single<List<AttributeEntity>>

}
