/*
 * Serves the post-ad form from local storage. Attribute definitions and their options come from
 * database DAOs, while the in-progress ad draft is kept as a JSON string through the preferences
 * store. getAttributes climbs the category chain and returns one merged, filtered list, and
 * getAttributeOptions supplies each attribute's options keyed by attribute id. The draft methods
 * form a save, load and remove cycle, each wrapped in a cold flow that does its work only when
 * collected.
 */
package com.lorvotro.postlisting.data.datasource.local

import app.attributes.AttributeDetailsData as AttributeDetails
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.FormGroupDao
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.core.common.general.extension.booleanToInt
import com.lorvotro.core.common.general.extension.orZero
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.toAttributeObject
import app.config.AttributeOptionData
import postlisting.request.PostAdRequest

class PostAdLocalDataSourceImpl @Inject constructor(
    private val preferencesHelper: PreferencesStore,
    private val categoryDao: CategoryDao,
    private val excludedAttributeDao: ExcludedAttributeRelationDao,
    val attributeDao: AttributeDao,
    val staticAttributeDao: StaticAttributeDao,
    val optionSourceAttributeDao: OptionSourceAttributeDao,
    val optionSourceItemDao: OptionSourceItemDao,
    val virtualAttributeDao: VirtualAttributeDao,
    private val attributeOptionDao: AttributeOptionDao,
    val staticAttributeOptionDao: StaticAttributeOptionDao,
    val formGroupDao: FormGroupDao
) : PostAdLocalDataSource {

    /**
     * Walks from the given category up through its ancestors, appending each level's post-ad
     * attributes. For example, a depth-2 category with a depth-1 parent yields the child's
     * attributes followed by the parent's. Runs on the IO dispatcher.
     */
    override fun getAttributes(categoryId: Long): Flow<List<AttributeDetails>> = flow {
        val categoryList = mutableListOf<AttributeEntity>()

        // An unknown category id completes the flow without emitting anything.
        categoryDao.select(categoryId)?.let {

            var category = it
            // Exclusions are looked up for the starting category only, but they are applied to
            // attributes from every ancestor.
            val excludedAttrIds = excludedAttributeDao.selectAll(categoryId)

            while (category.depth > 0) {
                category.id.let { categoryId -> categoryList += attributeDao.selectAllForPostAd(categoryId) }
                // A parent id of 0 marks the top of the chain, and a category reached at depth 0
                // is never collected.
                if (category.parent == 0L) break
                category = categoryDao.select(category.parent)!!
            }

            val attributes: List<AttributeDetails> = categoryList
                .filterNot { attribute -> attribute.id in excludedAttrIds }
                .sortedWith(compareBy(AttributeEntity::formGroupId))
                .map { it.toAttributeObject() }

            emit(attributes)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Each option's view places become a two-character string, with the filter digit first and the
     * post-ad digit second. A null flag falls back through orZero instead of failing.
     */
    override fun getAttributeOptions(attributeIds: List<Long>): Map<Long, List<AttributeOptionData>> =
        attributeOptionDao.getOptionsForAttributes(attributeIds).mapValues { (_, options) ->
            options.map { option ->
                AttributeOptionData(
                    option.id,
                    option.title,
                    // Filter and post-ad view places, one digit each
                    "${option.viewPlaceFilter?.booleanToInt().orZero()}${option.viewPlacePostAd?.booleanToInt().orZero()}",
                    null
                )
            }
        }

    override fun loadDraft(): Flow<PostAdRequest?> = flow {
        // Malformed JSON is logged and treated as having no draft, so callers receive null instead
        // of an error.
        val draft: PostAdRequest? = try {
            Gson().fromJson(preferencesHelper.loadAdDraft(), PostAdRequest::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
        emit(draft)
    }

    override fun saveDraft(draft: PostAdRequest): Flow<Unit> = flow {
        // The whole request is serialized with a default Gson, and Unit is emitted only after the
        // store call returns.
        preferencesHelper.saveAdDraft(Gson().toJson(draft))
        emit(Unit)
    }

    /**
     * Emits the store's removal result once the removal completes.
     */
    override fun removeDraft(): Flow<Unit> = flow { preferencesHelper.removeAdDraft().also { emit(it) } }
}
