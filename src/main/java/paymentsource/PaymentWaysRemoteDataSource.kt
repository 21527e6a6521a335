/*
 * Declares four remote wallet calls, each a Single: a charge by id, the balance, and two Boolean
 * checks.
 */
package paymentsource

import com.lorvotro.data.entity.model.remote.paymentways.ChargeWalletResponse
import com.lorvotro.data.entity.model.remote.paymentways.CreditBalance
import io.reactivex.Single

/** The wallet's remote calls that PaymentWaysRepositoryImp maps. */
interface PaymentWaysRemoteDataSource {
    fun chargeWallet(id: Long): Single<ChargeWalletResponse>
    fun getCreditBalance(): Single<CreditBalance>
    /**
     * Each check emits one Boolean or an error.
     */
    fun checkAvailability(): Single<Boolean>
    fun checkEnabled(): Single<Boolean>
}
