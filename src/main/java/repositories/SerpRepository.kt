/*
 * Search-result reads: the category and the serp type by category id, plus native ads, refresh and
 * loadMore as Flowables over one SerpRequestObject.
 */
package repositories

import com.lorvotro.domain.entity.serp.SerpRequestObject
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import com.lorvotro.domain.entity.category.CategoryObject

interface SerpRepository {
    fun category(categoryId: Long): Single<CategoryObject>
    fun getNativeAds(filterParams: SerpRequestObject): Flowable<*>
    fun loadMore(requestObject: SerpRequestObject): Flowable<*>
    fun refresh(requestObject: SerpRequestObject): Flowable<*>
    fun serpType(categoryId: Long): Single<*>
    /**
     * categoryId and locationId may be null.
     */
    fun suggestion(searchText: String, categoryId: Long?, locationId: Long?): Observable<*>
}
