package app.domain.rate

import app.crypto.CryptoUtils
import repository.RateRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class NormalRateUseCase @Inject constructor(private val repository: RateRepository,
                                            private val transformer: SingleTransformerBase) : CryptoUtils() {
    /**
     * The repository Single always passes through the injected transformer before being returned.
     */
    override fun convert(param: Any?): Single<*> = (param as NormalRateParam).run {
        repository.getNormalRateInfo(rateType, id)
                .compose(transformer)
    }
}
