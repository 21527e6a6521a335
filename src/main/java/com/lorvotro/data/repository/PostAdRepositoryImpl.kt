/*
 * Implements the post-ad repository over the post-ad data source. It loads drafts and categories
 * from local DAOs and gathers a category's attributes, with their options, through
 * CategoryAttributesCallable. Post, edit, image upload and posted-ad requests go through the data
 * source's services, and each response is mapped into a domain object. Nearly every method casts
 * dataSource to SmartPostAdDataSource, and CategoryAttributesCallable makes the same cast through
 * the public dataSource field, so both depend on that concrete type.
 */
package com.lorvotro.data.repository

import callable.DataSourceCallable
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.data.datasource.postad.PostAdMarker
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.entity.mapper.DomainMappers
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.OptionSourceAttributeObject
import com.lorvotro.domain.entity.addetails.PostedAdObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import com.lorvotro.domain.entity.postad.PostAdResponseObject
import com.lorvotro.core.common.data.db.entity.CategoryEntity
import app.listing.model.VirtualAttribute
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import org.osmdroid.tileprovider.modules.CompletableUseCase
import domain.PostAdRepository
import javax.inject.Inject

/**
 * dataSource is public because CategoryAttributesCallable reads it through its repository
 * reference.
 */
class PostAdRepositoryImpl @Inject constructor(
    val dataSource: PostAdMarker,
    val categoryDataSource: CategoryListener
) : PostAdRepository {

    override fun loadDraft(): Maybe<PostAdDraftObject> {
        return (dataSource as SmartPostAdDataSource).postAdDraftDao.load().map { it.toPostAdDraftObject() }
    }

    override fun category(id: Long, sendResume: Boolean): Single<CategoryObject> {
        // Falls back to the local category data source when invokeIf yields nothing
        return (sendResume.invokeIf { (dataSource as SmartPostAdDataSource).category(id) }
            ?: Single.fromCallable(DataSourceCallable<CategoryEntity>(categoryDataSource as SmartCategoryDataSource, id, 1)))
            .map { it.toCategory() }
    }

    override fun attributes(id: Long, sendResume: Boolean): Observable<List<TopFilterAttributeObject>> {
        // fromCallable runs the parent walk once per subscription, and an exception thrown there
        // reaches subscribers as an error. Each attribute then gets its options with one
        // attributeOptionDao select. toList rebuilds the list in the comparator order the callable
        // produced.
        return Observable.fromCallable(CategoryAttributesCallable(this, id, sendResume)).flatMapIterable { it }
            .map { it.toAttribute((dataSource as SmartPostAdDataSource).attributeOptionDao.select(it.id)) }.toList().toObservable()

    }

    /** The post-ad screen's attribute stream: the same list attributes() builds. */
    fun observeAdFlag(id: Long, flag: Boolean) = attributes(id, flag)

    /**
     * param is used twice: it is mapped into the request, and it is passed again to the response
     * mapping.
     */
    override fun post(param: PostAdRequestObject): Single<PostAdResponseObject> {
        val request = DomainMappers.toPostAdRequest(param)
        return CompletableUseCase.mapSingleErrors((dataSource as SmartPostAdDataSource).postAdDataService.post(request, "direct"))
            .map { it!!.toPostAdResponseObject(param) }
    }

    override fun getUserPostedAd(id: Long): Single<PostedAdObject> {
        return CompletableUseCase.mapSingleErrors((dataSource as SmartPostAdDataSource).postAdDataService.getUserPostedAd(id))
            .map { it.toPostAd() }
            .flatMap { Single.just(it) }
    }

    override fun edit(request: PostAdRequestObject, id: Long): Single<PostAdResponseObject> {
        val postAdRequest = DomainMappers.toPostAdRequest(request)
        return CompletableUseCase.mapSingleErrors((dataSource as SmartPostAdDataSource).postAdDataService.editListing(
            postAdRequest,
            id
        )).map { it!!.toPostAdResponseObject(request) }
    }

    override fun uploadImage(map: Map<String, RequestBody>): Observable<String> {
        return CompletableUseCase.mapObservableErrors((dataSource as SmartPostAdDataSource).imageUploadDataService.upload(map))
            .map { it.key }
    }

    @Suppress("UNCHECKED_CAST")
    override fun optionSourceAttributes(attributes: List<Any>): Single<List<OptionSourceAttributeObject>> {
        // Because generics are erased, this cast does not check the elements. An element that is
        // not a TopFilterAttributeObject fails with a ClassCastException only when it is read.
        return (dataSource as SmartPostAdDataSource).optionSourceAttributes(attributes as List<TopFilterAttributeObject>)
            .map {
                it.map {
                    it.toAttribute()
                }
            }
    }

    override fun getVirtualAttributes(attributes: List<Long>): Single<List<VirtualAttribute>> {
        // Each category id's virtual attributes are flattened into one list. Attributes returned
        // for more than one id are kept once per id.
        return Observable.fromIterable(attributes).flatMap {
            // The Long goes through its decimal text into an Int, so an id above Int.MAX_VALUE,
            // such as 3000000000, throws NumberFormatException.
            val category = Integer.valueOf(it.toString())
            (dataSource as SmartPostAdDataSource).virtualAttributeDao.selectAll(category.toLong()).toObservable().flatMapIterable { it }
        }.toList().map { it.map { attribute -> attribute.toVirtualAttribute() } }
    }
}
