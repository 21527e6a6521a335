package app.listing.usecase

import repository.PriceControlRepositoryContract
import io.reactivex.Single
import javax.inject.Inject
import repository.ListingRepository
import app.rx.SingleTransformerBase
import app.crypto.CryptoUtils

class ListUseCase @Inject constructor(private val repository: PriceControlRepositoryContract,
                                           private val transformer: SingleTransformerBase) : CryptoUtils() {

    /**
     * Both casts are unchecked: param must be a List and the repository a
     * PriceControlRepositoryContract (GalveLioRepositoryImpl), else ClassCastException.
     */
    override fun convert(param: Any): Single<*> =
            (param as List<*>)
                    .let {
                        @Suppress("UNCHECKED_CAST")
                        (repository as PriceControlRepositoryContract).config(it as List<Long>).compose(transformer)
                    }
}
