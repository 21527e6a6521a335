package com.lorvotro.data.repository

import callable.DataSourceCallable
import com.lorvotro.core.common.data.category.CategoryListener
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.data.datasource.postad.PostAdMarker
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.entity.mapper.toPostAdRequest
import com.lorvotro.data.entity.model.remote.postad.PostAd
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import org.osmdroid.tileprovider.modules.d
import domain.PostAdRepository
import javax.inject.Inject

/**
 * Every method casts dataSource to SmartPostAdDataSource, so any other PostAdMarker makes these
 * calls throw ClassCastException.
 */
class PostAdRepositoryImpl @Inject constructor(
    val dataSource: PostAdMarker,
    val categoryDataSource: CategoryListener
) : PostAdRepository {

    override fun loadDraft(): Maybe<PostAdDraftObject> {
        // If no draft is stored, the Maybe completes empty and the mapping is skipped.
        return (dataSource as SmartPostAdDataSource).postAdDraftDao.load().map { it.toPostAdDraftObject() }
    }

    override fun category(id: Long, sendResume: Boolean): Single<Category> {
        // Falls back to the local category data source when invokeIf yields nothing
        return (sendResume.invokeIf { (dataSource as SmartPostAdDataSource).category(id) }
            ?: Single.fromCallable(DataSourceCallable(categoryDataSource as SmartCategoryDataSource, id, 1)))
            .map { it.toCategory() }
    }

    override fun attributes(id: Long, sendResume: Boolean): Observable<List<Attribute>> {
        // The DAO queries run only when the Observable is subscribed. The list is flattened and
        // collected again, so it keeps its order and arrives as one list, which is empty if no
        // attribute survives.
        return Observable.fromCallable(CategoryAttributesCallable(this, id, sendResume)).flatMapIterable { it }
            .map { it.toAttribute() }.toList().toObservable()

    }

    override fun post(param: PostAdRequestObject): Single<PostAdResponseObject> {
        val request = param.toPostAdRequest()
        // The literal "direct" is always sent as the second argument to post().
        return d.u((dataSource as SmartPostAdDataSource).postAdDataService.post(request, "direct"))
            .map { it.toPostAdResponseObject(param) }
    }

    override fun getUserPostedAd(id: Long): Single<PostAd> {
        // This flatMap passes the value through unchanged.
        return d.u((dataSource as SmartPostAdDataSource).postAdDataService.getUserPostedAd(id))
            .map { it.toPostAd() }
            .flatMap { Single.just(it) }
    }

    override fun edit(request: PostAdRequestObject, id: Long): Single<PostAdResponseObject> {
        val postAdRequest = request.toPostAdRequest()
        return d.u((dataSource as SmartPostAdDataSource).postAdDataService.editListing(
            postAdRequest,
            id
        )).map { it.toPostAdResponseObject(request) }
    }

    override fun uploadImage(map: Map<String, RequestBody>): Observable<UploadImageResponseObject> {
        return d.t((dataSource as SmartPostAdDataSource).imageUploadDataService.upload(map))
            .map { it.toUploadImageResponseObject() }
    }

    override fun optionSourceAttributes(attributes: List<Attribute>): Single<List<Attribute>> {
        return (dataSource as SmartPostAdDataSource).optionSourceAttributes(attributes)
            .map {
                it.map {
                    it.toAttribute()
                }
            }
    }

    override fun getVirtualAttributes(attributes: List<Long>): Single<List<VirtualAttribute>> {
        // flatMap does not guarantee ordering across ids, so the result order can differ from the
        // input order. An empty id list emits an empty list.
        return Observable.fromIterable(attributes).flatMap {
            // The Long id goes through its string form into an Int, so 12 becomes 12, but an id
            // above Int.MAX_VALUE throws NumberFormatException.
            val category = Integer.valueOf(it.toString())
            categoryDataSource.getAll(category)
        }.toList().map { it.map { attribute -> attribute.toVirtualAttribute() } }
    }
}
