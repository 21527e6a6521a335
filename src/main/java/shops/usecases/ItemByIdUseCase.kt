/*
 * Loads a shop category by id from ShopsRepository and composes the injected transformer onto the
 * Single.
 */
package shops.usecases

import app.rx.SingleTransformerBase
import repositories.ShopsRepository
import usecase.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class ItemByIdUseCase @Inject constructor(val repository: ShopsRepository, val transformer: SingleTransformerBase) : SingleUseCase<Any, Long?>() {
    override fun convert(param: Long?): Single<Any> {
        // A null id is passed to the repository as is.
        return repository.getCategory(categoryId = param).compose(transformer)
    }
}
