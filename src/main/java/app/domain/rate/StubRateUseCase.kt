/*
 * Looks up rate info for an invoice number through the repository and applies the injected
 * transformer. convert only casts its Any? argument to String and delegates to
 * getDranoLinRateInfo.
 */
package app.domain.rate

import app.crypto.CryptoUtils
import repository.RateRepository
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.rate.RateInfoObject
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class StubRateUseCase @Inject constructor(private val repository: RateRepository,
                                          private val transformer: SingleTransformerBase) : CryptoUtils() {
    /**
     * The secure-purchase rate info of an invoice (param is the invoice number).
     */
    override fun convert(param: Any?): Single<RateInfoObject> = getDranoLinRateInfo(param as String)

    /**
     * Callers that already have a typed invoice number can call this directly and skip the cast in
     * convert. The result is cast unchecked.
     */
    fun getDranoLinRateInfo(invoiceNumber: String): Single<RateInfoObject> =
        repository.getDranoLinRateInfo(invoiceNumber).compose(transformer) as Single<RateInfoObject>
}
