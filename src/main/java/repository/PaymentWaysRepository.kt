/*
 * Four wallet calls typed Single<*>; callers cast the element type, as ChargeApWalletUseCase and
 * GetCreditBalanceUseCase do.
 */
package repository

import io.reactivex.Single

import com.lorvotro.domain.entity.paymentway.ChargeWalletResponseObject
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject


interface PaymentWaysRepository {
    fun chargeWallet(id: Long): Single<*>
    fun getCreditBalance(): Single<*>
    fun checkAvailability(): Single<*>
    fun checkEnabled(): Single<*>
}
