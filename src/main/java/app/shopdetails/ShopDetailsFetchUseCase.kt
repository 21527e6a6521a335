/*
 * Wraps the repository's shop info lookup as a Single, reached through the convert override.
 */
package app.shopdetails

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject
import repository.ShopDetailsRepository

class ShopDetailsFetchUseCase @Inject constructor(
    private val repository: ShopDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(id: Any?): Single<*> {
        // Accepts any Number, so Int and Long ids both work; null or another type fails the cast.
        val shopId = (id as Number).toLong()
        // The repository is ShopDetailsRepositoryImpl in the graph.
        return repository.getInfo(shopId).compose(transformer)
    }
}
