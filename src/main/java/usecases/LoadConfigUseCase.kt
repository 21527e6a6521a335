package usecases

import app.crypto.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class LoadConfigUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    /**
     * The parameter is unused; the answer is the list of reasons for deleting an ad.
     */
    override fun convert(param: Any?): Single<*> = repository.getDeleteAdReasons().compose(transformer)
}
