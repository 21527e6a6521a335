package app.domain.rate

import app.crypto.CryptoUtils
import repository.RateRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class StubRateUseCase @Inject constructor(private val repository: RateRepository,
                                          private val transformer: SingleTransformerBase) : CryptoUtils() {
    /**
     * With result type Nothing, a returned Single could never emit a value.
     */
    override fun convert(param: Any?): Single<out Nothing> {
        val paramItems = param as BackEvent
        return throw NullPointerException()
    }
}
