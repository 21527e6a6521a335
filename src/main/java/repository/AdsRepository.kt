/*
 * Home data streams as a Flowable, while refresh and loadMore only complete or fail.
 */
package repository

import com.lorvotro.domain.entity.home.HomeRequestObject
import io.reactivex.Completable
import io.reactivex.Flowable


interface AdsRepository {
    fun getHomeData(): Flowable<*>
    fun loadMore(homeRequestObject: HomeRequestObject): Completable
    fun refresh(homeRequestObject: HomeRequestObject): Completable
}
