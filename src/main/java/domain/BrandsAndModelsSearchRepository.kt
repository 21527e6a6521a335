/*
 * Exposes search history as a Flowable with an unspecified element type, and a Completable that
 * stores a selected brands-and-models set as a recent search.
 */
package domain

import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import io.reactivex.Completable
import io.reactivex.Flowable


interface BrandsAndModelsSearchRepository {
    fun getSearchHistory(): Flowable<*>
    fun saveRecentSearch(selected: SelectedBrandsAndModelsObject): Completable
}
