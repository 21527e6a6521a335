/*
 * Deletes one saved search, identified by the String parameter, through the repository and applies
 * the injected transformer to the resulting Single.
 */
package savedsearch.usecase

import io.reactivex.Single
import javax.inject.Inject
import repository.SavedSearchRepository
import app.rx.SingleTransformerBase
import usecase.SingleUseCase

class DeleteSavedSearchUseCase @Inject constructor(
    private val repository: SavedSearchRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<Any, String>() {

    override fun convert(param: String): Single<Any> {
        return repository.delete(param).compose(transformer)
    }
}
