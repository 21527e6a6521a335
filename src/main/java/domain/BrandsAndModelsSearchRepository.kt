package domain

import io.reactivex.Flowable


interface BrandsAndModelsSearchRepository {
    fun getSearchHistory(): Flowable<*>
}
