/*
 * Saved searches are paged by refresh and loadMore, each giving a list, and deleted by string id.
 */
package repository

import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject
import com.lorvotro.domain.entity.savedsearch.SavedSearchObject
import io.reactivex.Single

interface SavedSearchRepository {

    fun refresh(): Single<List<SavedSearchObject>>

    fun loadMore(): Single<List<SavedSearchObject>>

    fun delete(id: String): Single<DeleteSaveSearchResponseObject>
}
