/*
 * Reads price-control config for category ids and checks an attribute map.
 */
package repository

import io.reactivex.Single


interface PriceControlRepositoryContract {
    fun config(categoryIds: List<Long>): Single<*>
    fun check(attributes: Map<*, *>): Single<*>
}
