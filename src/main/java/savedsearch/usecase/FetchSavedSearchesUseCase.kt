/*
 * Reloads saved searches through the repository's refresh(), ignoring the Unit parameter, and
 * applies the injected transformer to the returned Single.
 */
package savedsearch.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.SavedSearchRepository
import app.rx.SingleTransformerBase
import usecase.SingleUseCase

class FetchSavedSearchesUseCase @Inject constructor(
    private val repository: SavedSearchRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Any, Unit>() {

    override fun convert(param: Unit): Single<Any> {
        // Starts again from the first page.
        return repository.refresh().compose(transformer)
    }
}
