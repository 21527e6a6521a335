/*
 * Serves the post-ad flow from local DAOs and remote services. Category attributes are gathered by
 * walking the category tree upward, then filtered and sorted. Option-source attributes are joined
 * with their items into a map. Posting, editing and fetching a posted ad go through
 * CompletableUseCase error mapping, and drafts are loaded, saved and cleared through one draft
 * DAO.
 */
package com.lorvotro.data.datasource.postad

import com.lorvotro.core.common.data.db.dao.AttributeDao
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao
import com.lorvotro.core.common.data.db.dao.CategoryDao
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao
import com.lorvotro.core.common.data.db.dao.UserDao
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao
import com.lorvotro.core.common.data.db.entity.AttributeEntity
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity
import com.lorvotro.core.common.data.db.entity.PostAdDraftEntity
import com.lorvotro.core.common.data.db.entity.VirtualAttributeEntity
import com.lorvotro.data.entity.model.remote.postad.PostAd
import com.lorvotro.data.entity.model.remote.postad.UploadImage
import com.lorvotro.data.network.AdImageUploadDataService
import com.lorvotro.data.network.PostAdDataService
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.PostedAdObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import org.osmdroid.tileprovider.modules.CompletableUseCase
import javax.inject.Inject

class SmartPostAdDataSource @Inject constructor(
    val postAdDataService: PostAdDataService,
    val imageUploadDataService: AdImageUploadDataService,
    val userDao: UserDao,
    val attributeDao: AttributeDao,
    val categoryDao: CategoryDao,
    val attributeOptionDao: AttributeOptionDao,
    val excludedAttributeRelationDao: ExcludedAttributeRelationDao,
    val postAdDraftDao: PostAdDraftDao,
    val optionSourceAttributeDao: OptionSourceAttributeDao,
    val virtualAttributeDao: VirtualAttributeDao,
    val optionSourceItemDao: OptionSourceItemDao
) : PostAdMarker {

    /**
     * Emits the stored category, or fails with NullPointerException when the id has no row.
     */
    fun category(id: Long): Single<CategoryEntity> = Single.fromCallable { categoryDao.select(id)!! }

    /**
     * Starts from categoryId and climbs parent links while depth is above 0, adding attributes for
     * each level, and the edit flag picks the DAO query. A missing category at any step throws
     * NullPointerException from !!. For a depth-2 category whose depth-1 parent has parent 0, both
     * levels contribute and the loop ends at the break, while a depth-0 category contributes
     * nothing.
     */
    fun getCategoryAttributes(categoryId: Long, isEditing: Boolean): List<AttributeEntity> {
        var insideCategory = categoryDao.select(categoryId)!!
        val attributes = ArrayList<AttributeEntity>()
        val excludedIds = excludedAttributeRelationDao.selectAll(categoryId)
        // Collect attributes from this category and each parent up the tree
        while (insideCategory.depth > 0) {
            attributes.addAll(
                if (isEditing) attributeDao.selectAllForSendResume(insideCategory.id)
                else attributeDao.selectAllForPostAd(insideCategory.id)
            )
            if (insideCategory.parent == 0L) {
                break
            }
            insideCategory = categoryDao.select(insideCategory.parent)!!
        }

        // Exclusions are read for the starting category only but applied to attributes from every
        // level, and duplicates across levels are kept.
        val finalAttributes = attributes.filter { !excludedIds.contains(it.id) }

        // Sorts ascending by order, and because sortedWith is stable, attributes with equal order
        // keep their collected order, child level first.
        return finalAttributes.toList().sortedWith(AttributeOrderComparator())
    }

    /**
     * Each attribute id yields the option-source attributes stored for it, and flatMap may merge
     * these in any order. The list of lists is flattened, and each entry is mapped to the items of
     * its optionId, queried synchronously inside map. Equal entities collapse into one key, and an
     * empty input gives an empty map.
     */
    fun optionSourceAttributes(attributes: List<TopFilterAttributeObject>): Single<Map<OptionSourceAttributeEntity, List<OptionSourceItemEntity>>> {
        return Observable.fromIterable(attributes)
            .flatMap { attribute ->
                optionSourceAttributeDao.selectAttributes(attribute.id).toObservable()
            }
            .toList()
            .map { list ->
                list.flatMap { it }
            }
            .map { completeOptionAttributes ->
                return@map completeOptionAttributes.associateWith {
                    optionSourceItemDao.selectAll(it.optionId)
                }
            }
    }

    /**
     * Editing, uploading, posting and fetching a posted ad all pass the raw service stream through
     * CompletableUseCase's mapping.
     */
    fun editListing(request: PostAd.Request, adId: Long): Single<PostAd.Response?> =
        CompletableUseCase.mapSingleErrors(postAdDataService.editListing(request, adId))

    fun upload(requestBody: Map<String, RequestBody>): Observable<UploadImage> =
        CompletableUseCase.mapObservableErrors(imageUploadDataService.upload(requestBody))

    fun observeUploadProgress(): Flowable<String> =
        userDao.phoneFlowable()

    fun clearDraft(): Completable = postAdDraftDao.remove()

    fun getAttributes(categoryId: Long): List<AttributeOptionEntity> = attributeOptionDao.select(categoryId)

    fun loadDraft(): Maybe<PostAdDraftEntity> = postAdDraftDao.load()

    fun saveDraft(draft: PostAdDraftEntity): Completable = postAdDraftDao.insert(draft)

    fun getUserPostedAd(adId: Long) = CompletableUseCase.mapSingleErrors(postAdDataService.getUserPostedAd(adId))

    /**
     * Returns the given object unchanged, wrapped so it is emitted on subscription.
     */
    fun mapPostedAd(postedAdObject: PostedAdObject): Single<PostedAdObject> =
        Single.fromCallable { postedAdObject }

    /**
     * Posting always sends the fixed value "direct" as the second argument to the service.
     */
    fun postAd(request: PostAd.Request): Single<PostAd.Response?> =
        CompletableUseCase.mapSingleErrors(postAdDataService.post(request, "direct"))

    fun getVirtualAttributes(categoryId: Long): Single<List<VirtualAttributeEntity>> =
        virtualAttributeDao.selectAll(categoryId)

    /**
     * Compares only order, so attributes with equal order count as equal.
     */
    class AttributeOrderComparator : Comparator<AttributeEntity> {
        override fun compare(
            attribute: AttributeEntity,
            t1: AttributeEntity
        ): Int {
            return compareValues(attribute.order, t1.order)
        }
    }
}
