package com.lorvotro.data.datasource.postad

import com.microsoft.clarity.dao.AttributeDao
import com.microsoft.clarity.dao.AttributeOptionDao
import com.microsoft.clarity.dao.CategoryDao
import com.microsoft.clarity.dao.ExcludedAttributeDao
import com.microsoft.clarity.dao.OptionSourceAttributeDao
import com.microsoft.clarity.dao.OptionSourceItemDao
import com.microsoft.clarity.dao.PostAdDraftDao
import com.microsoft.clarity.dao.UserDao
import com.microsoft.clarity.dao.VirtualAttributeDao
import com.microsoft.clarity.entity.AttributeEntity
import com.microsoft.clarity.entity.AttributeOptionEntity
import com.microsoft.clarity.entity.OptionSourceAttributeEntity
import com.microsoft.clarity.entity.OptionSourceItemEntity
import com.microsoft.clarity.entity.PostAdDraftEntity
import com.microsoft.clarity.entity.VirtualAttributeEntity
import com.microsoft.clarity.postad.PostAdDataSource
import com.lorvotro.data.entity.model.remote.postad.PostAd
import com.lorvotro.data.entity.model.remote.postad.UploadImage
import com.lorvotro.data.extension.observableSuccess
import com.lorvotro.data.extension.success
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

class SmartPostAdDataSource(
    private val postAdDataService: PostAdDataService,
    private val imageUploadDataService: AdImageUploadDataService,
    private val userDao: UserDao,
    private val attributeDao: AttributeDao,
    private val categoryDao: CategoryDao,
    private val attributeOptionDao: AttributeOptionDao,
    private val excludedAttributeDao: ExcludedAttributeDao,
    private val postAdDraftDao: PostAdDraftDao,
    private val optionSourceAttributeDao: OptionSourceAttributeDao,
    private val virtualAttributeDao: VirtualAttributeDao,
    private val optionSourceItemDao: OptionSourceItemDao
) : PostAdDataSource {

    /**
     * Throws NullPointerException if the category, or any parent it climbs to, is missing from the
     * database.
     */
    override fun getCategoryAttributes(categoryId: Long, isEditing: Boolean): List<AttributeEntity> {
        var insideCategory = categoryDao.getCategory(categoryId)!!
        val attributes = ArrayList<AttributeEntity>()
        val excludedIds = excludedAttributeDao.getExcludedIds(categoryId)
        // Collect attributes from this category and each parent up the tree
        while (insideCategory.level > 0) {
            // Attributes are appended child first, so the list runs from the given category up
            // through its ancestors.
            attributes.addAll(
                if (isEditing) attributeDao.getEditableAttributes(insideCategory.id)
                else attributeDao.getAttributes(insideCategory.id)
            )
            // A level-0 category adds nothing. A parentId of 0 ends the climb even while the level
            // is still above 0.
            if (insideCategory.parentId == 0L) {
                break
            }
            insideCategory = categoryDao.getCategory(insideCategory.parentId)!!
        }

        // Exclusions are read for the starting category only, but they also drop attributes
        // inherited from its parents.
        val finalAttributes = attributes.filter { !excludedIds.contains(it.id) }

        // sortedWith is stable, so attributes with equal order keep their child-first order.
        return finalAttributes.toList().sortedWith(AttributeOrderComparator())
    }

    override fun optionSourceAttributes(attributes: List<TopFilterAttributeObject>): Single<Map<OptionSourceAttributeEntity, List<OptionSourceItemEntity>>> {
        // Each attribute may have several option-source entries, and the per-attribute lists are
        // gathered and flattened into one list.
        return Observable.fromIterable(attributes)
            .flatMap { attribute ->
                optionSourceAttributeDao.getByAttributeId(attribute.id).toObservable()
            }
            .toList()
            .map { list ->
                list.flatMap { it }
            }
            .map { completeOptionAttributes ->
                return@map completeOptionAttributes.associateWith {
                    // One synchronous item query runs per option-source entry inside map. Equal
                    // entries collapse into a single key that holds the last lookup.
                    optionSourceItemDao.getItems(it.sourceId)
                }
            }
    }

    override fun editListing(request: PostAd.Request, adId: Long): Single<PostAd.Response> =
        postAdDataService.editListing(request, adId)
            .success()

    override fun upload(requestBody: Map<String, RequestBody>): Observable<UploadImage> =
        imageUploadDataService.upload(requestBody).observableSuccess()

    override fun observeUploadProgress(): Flowable<String> =
        userDao.observeUserId()

    override fun clearDraft(): Completable = postAdDraftDao.remove()

    override fun getAttributes(categoryId: Long): List<AttributeOptionEntity> = attributeOptionDao.getOptions(categoryId)

    override fun loadDraft(): Maybe<PostAdDraftEntity> = postAdDraftDao.load()

    override fun saveDraft(draft: PostAdDraftEntity): Completable = postAdDraftDao.insert(draft)

    override fun getUserPostedAd(adId: Long) = postAdDataService.getUserPostedAd(adId)
        .success()

    /**
     * Emits the given object unchanged.
     */
    override fun mapPostedAd(postedAdObject: PostedAdObject): Single<PostedAdObject> =
        Single.fromCallable { postedAdObject }

    override fun postAd(request: PostAd.Request): Single<PostAd.Response> =
        postAdDataService.post(request, "direct")
            .success()

    override fun getVirtualAttributes(categoryId: Long): Single<List<VirtualAttributeEntity>> =
        virtualAttributeDao.getVirtualAttributes(categoryId)

    class AttributeOrderComparator : Comparator<AttributeEntity> {
        override fun compare(
            attribute: AttributeEntity,
            t1: AttributeEntity
        ): Int {
            // Sorts ascending by order, and compareValues places null before any value.
            return compareValues(attribute.order, t1.order)
        }
    }
}
