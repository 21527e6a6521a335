/*
 * Continues a shop search by asking ShopsRepository.loadMore with the query and category id from
 * ShopsParams, then composes the injected transformer.
 */
package shops.usecases

import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.shops.ShopsParams
import repositories.ShopsRepository
import usecase.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class ShopSearchUseCase @Inject constructor(val repository: ShopsRepository, val transformer: SingleTransformerBase) : SingleUseCase<Any, ShopsParams>() {
    override fun convert(param: ShopsParams): Single<Any> {
        val categoryId = param.categoryId
        val query = param.query
        // Same parameters as ShopCategorySearchUseCase, but this calls loadMore instead of
        // refresh.
        return repository.loadMore(query = query, categoryId = categoryId).compose(transformer)
    }
}
