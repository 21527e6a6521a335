/*
 * Reads the credit balance through PaymentWaysRepository.getCreditBalance and passes the Single
 * through the injected SingleTransformerBase.
 */
package payment

import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import io.reactivex.Single
import repository.PaymentWaysRepository
import usecase.SingleUseCase
import javax.inject.Inject

/** The wallet's balance and its suggested top-up prices. */
class GetCreditBalanceUseCase @Inject constructor(
    private val repository: PaymentWaysRepository,
    private val transformer: SingleTransformerBase
) : SingleUseCase<CreditBalanceObject, Unit>() {
    /**
     * Shorthand for execute(Unit), because the use case needs no parameter.
     */
    fun build(): Single<CreditBalanceObject> = execute(Unit)

    /**
     * param is ignored; the cast is unchecked, so a wrong element type fails only where the value
     * is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Unit): Single<CreditBalanceObject> =
        repository.getCreditBalance().compose(transformer) as Single<CreditBalanceObject>
}
