package app.domain.rate

import app.crypto.CryptoUtils
import repository.RateRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class StubRateUseCase @Inject constructor(private val repository: RateRepository,
                                          private val transformer: SingleTransformerBase) : CryptoUtils<BackEvent, Nothing>() {
    /**
     * With result type Nothing, a returned Single could never emit a value.
     */
    override fun convert(paramItems: BackEvent): Single<out Nothing> {
        return throw NullPointerException()
    }
}
