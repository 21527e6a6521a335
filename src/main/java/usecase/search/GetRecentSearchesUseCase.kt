/*
 * Streams the recent-search history from the brands-and-models search repository. t ignores its
 * Unit parameter, applies the injected Flowable transformer, and casts the stream to a nullable
 * list of RecentSearchEntity, so subscribers must handle null lists.
 */
package usecase.search

import app.rx.FlowableTransformerBase
import com.lorvotro.core.common.data.db.entity.RecentSearchEntity
import domain.BrandsAndModelsSearchRepository
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class GetRecentSearchesUseCase @Inject constructor(
    private val repository : BrandsAndModelsSearchRepository,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<List<RecentSearchEntity>?, Unit>() {

    override fun t(params: Unit): Flowable<List<RecentSearchEntity>?> {
        return repository
            .getSearchHistory()
            .compose(transformer) as Flowable<List<RecentSearchEntity>?>
    }
}
