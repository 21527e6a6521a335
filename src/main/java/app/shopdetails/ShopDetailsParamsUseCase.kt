package app.shopdetails

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject
import repository.ShopDetailsRepository

class ShopDetailsParamsUseCase @Inject constructor(
    private val repository: ShopDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * Unlike the Pair variant, shopId may be null here; input must be a ShopDetailsParams.
     */
    override fun convert(input: Any?): Single<*> {
        val params = input as ShopDetailsParams
        return repository.getShopInfo(params.request, params.shopId).compose(transformer)
    }
}
