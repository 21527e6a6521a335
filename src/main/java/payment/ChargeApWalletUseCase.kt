/*
 * Calls PaymentWaysRepository.chargeWallet with the amount and passes its Single through the
 * injected SingleTransformerBase before handing it out as the typed result.
 */
package payment

import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.paymentway.ChargeWalletResponseObject
import io.reactivex.Single
import repository.PaymentWaysRepository
import usecase.SingleUseCase
import javax.inject.Inject

/** Charges the wallet by the given amount; the answer holds the payment link. */
class ChargeApWalletUseCase @Inject constructor(
    private val repository: PaymentWaysRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<ChargeWalletResponseObject, Long>() {
    /**
     * The composed Single's element type is not ChargeWalletResponseObject to the compiler, so the
     * cast is unchecked and a wrong element type fails only where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Long): Single<ChargeWalletResponseObject> =
        repository.chargeWallet(param).compose(transformer) as Single<ChargeWalletResponseObject>
}
