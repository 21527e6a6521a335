/*
 * Category lists by placement and parent id as a Flowable, and brands with models for an id as a
 * Single, both untyped.
 */
package domain

import io.reactivex.Flowable
import io.reactivex.Single


interface CategoryRepository2 {
    fun categories(placement: Int, parentId: Long): Flowable<*>
    fun brandsWithModels(id: Long): Single<*>
}
