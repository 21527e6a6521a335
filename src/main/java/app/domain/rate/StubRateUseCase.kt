package app.domain.rate

import app.crypto.CryptoUtils
import repository.RateRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class StubRateUseCase @Inject constructor(private val repository: RateRepository,
                                          private val transformer: SingleTransformerBase) : CryptoUtils() {
    /**
     * The rate info of a secure purchase; the parameter is its invoice number.
     */
    override fun convert(param: Any?): Single<*> =
        repository.getDranoLinRateInfo(param as String).compose(transformer)
}
