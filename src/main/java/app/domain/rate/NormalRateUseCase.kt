/*
 * Fetches the normal rate info for a NormalRateParam from the repository and passes the stream
 * through the injected single transformer.
 */
package app.domain.rate

import app.crypto.CryptoUtils
import repository.RateRepository
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.rate.RateInfoObject
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class NormalRateUseCase @Inject constructor(private val repository: RateRepository,
                                            private val transformer: SingleTransformerBase) : CryptoUtils() {
    /**
     * The param must be a NormalRateParam, or the cast fails before any repository call.
     */
    override fun convert(param: Any?): Single<RateInfoObject> = (param as NormalRateParam).run {
        repository.getNormalRateInfo(rateType, id)
                .compose(transformer) as Single<RateInfoObject>
    }
}
