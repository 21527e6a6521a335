/*
 * Loads brands with models for an id. convert casts its parameter to Long, so a null or non-Long
 * value throws, and returns the transformed Single untyped.
 */
package usecase.search

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.CategoryRepository2
import io.reactivex.Single
import javax.inject.Inject

class GetSearchByIdUseCase @Inject constructor(
    private val repository: CategoryRepository2,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(params: Any?): Single<*> =
        repository.brandsWithModels(params as Long).compose(transformer)
}
