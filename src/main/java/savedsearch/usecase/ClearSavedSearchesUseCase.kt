package savedsearch.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.SavedSearchRepository
import app.rx.SingleTransformerBase
import usecase.SingleUseCase

/**
 * Loads the next page of saved searches. The offset the view model passes is not sent: the data
 * source keeps its own page count.
 */
class ClearSavedSearchesUseCase @Inject constructor(
    private val repository: SavedSearchRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Any, Int>() {

    override fun convert(param: Int): Single<Any> {
        return repository.loadMore().compose(transformer)
    }
}
