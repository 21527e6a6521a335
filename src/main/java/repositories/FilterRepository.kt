/*
 * Filter-screen reads by category id: the attributes as an Observable, the category and a location
 * as Singles, and sort data as untyped values.
 */
package repositories

import com.lorvotro.domain.entity.LocationType
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

import com.lorvotro.domain.entity.category.CategoryObject

interface FilterRepository {
    fun attributes(categoryId: Long): Observable<*>
    fun category(categoryId: Long): Single<CategoryObject>
    fun location(param: Pair<LocationType, Long>): Single<*>
    fun sort(categoryId: Long): Any
    fun sorts(categoryId: Long): Any
}
