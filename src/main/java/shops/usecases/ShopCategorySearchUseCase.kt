/*
 * Starts a shop search by sending the query and category id from ShopsParams to
 * ShopsRepository.refresh, then composes the injected transformer onto the Single.
 */
package shops.usecases

import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.shops.ShopsParams
import repositories.ShopsRepository
import usecase.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class ShopCategorySearchUseCase @Inject constructor(val repository: ShopsRepository,
                                                    val transformer: SingleTransformerBase) : SingleUseCase<Any, ShopsParams>() {
    override fun convert(param: ShopsParams): Single<Any> {
        val categoryId = param.categoryId
        val query = param.query
        // Named arguments keep query and categoryId in their proper places.
        return repository.refresh(query = query, categoryId = categoryId).compose(transformer)
    }
}
