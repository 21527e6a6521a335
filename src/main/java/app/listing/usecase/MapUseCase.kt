package app.listing.usecase

import repository.PriceControlRepositoryContract
import io.reactivex.Single
import javax.inject.Inject
import repository.ListingRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils

class MapUseCase @Inject constructor(private val repository: PriceControlRepositoryContract,
                                          private val transformer: SingleTransformerBase) : CryptoUtils() {

    /**
     * param must be a Map and the repository a PriceControlRepositoryContract, else
     * ClassCastException; key and value types go unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Any): Single<*> =
            (param as Map<String, String?>).let {
                ((repository as PriceControlRepositoryContract).check(it as Map<String, Any>) as Single<*>)
                        .compose(transformer)
            }
}
