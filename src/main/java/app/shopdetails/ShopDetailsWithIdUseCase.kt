/*
 * Loads more shop details from a Pair input, passing the result through the shared transformer.
 */
package app.shopdetails

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.shops.ShopDetailsRequest
import io.reactivex.Single
import javax.inject.Inject
import repository.ShopDetailsRepository

class ShopDetailsWithIdUseCase @Inject constructor(
    private val repository: ShopDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(source: Any?): Single<*> {
        // The first element must be a ShopDetailsRequest and the second a non-null String, or the
        // casts throw.
        val pair = source as Pair<*, *>
        return repository.loadMore(pair.first as ShopDetailsRequest, pair.second as String).compose(transformer)
    }
}
