/*
 * Puts a remote payment data source behind the domain payment repository. Wallet charging and
 * credit balance results are mapped field by field from the source's responses into domain
 * objects. The two availability checks hand back the source's Single<Boolean> unchanged. Nested
 * parts such as wallet data, balance data and suggested prices are rebuilt only when present, so a
 * missing part stays null at each level.
 */
package com.lorvotro.data.repository

import paymentsource.PaymentWaysRemoteDataSource
import com.lorvotro.domain.entity.paymentway.ChargeWalletResponseObject
import com.lorvotro.domain.entity.paymentway.CreditBalanceDataObject
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import com.lorvotro.domain.entity.paymentway.SuggestionPriceObject
import com.lorvotro.domain.entity.paymentway.WalletDataObject
import repository.PaymentWaysRepository
import io.reactivex.Single

class PaymentWaysRepositoryImp(private val dataSource: PaymentWaysRemoteDataSource) :
    PaymentWaysRepository {

    override fun chargeWallet(id: Long): Single<ChargeWalletResponseObject> {
        return dataSource.chargeWallet(id).map {
            // Only the link is carried over from the wallet data into WalletDataObject.
            return@map ChargeWalletResponseObject(
                success = it.success,
                message = it.message,
                walletData = it.walletData?.let { data -> WalletDataObject(data.link) }
            )
        }
    }

    override fun getCreditBalance(): Single<CreditBalanceObject> {
        return dataSource.getCreditBalance().map {
            // A null creditBalanceData gives a null creditBalanceData, and a null suggestionPrice
            // gives a null suggestionPrice, never default values.
            return@map CreditBalanceObject(
                success = it.success,
                message = it.message,
                creditBalanceData = it.creditBalanceData?.let { creditBalance ->
                    CreditBalanceDataObject(
                        balance = creditBalance.balance,
                        cached = creditBalance.cached,
                        toggle = creditBalance.toggle,
                        suggestionPrice = creditBalance.suggestionPrice?.let { suggestion ->
                            SuggestionPriceObject(
                                firstPrice = suggestion.firstPrice,
                                step = suggestion.step,
                                prices = suggestion.prices
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * No mapping or error handling here, so errors from the source reach the caller as they are.
     */
    override fun checkAvailability(): Single<Boolean> {
        return dataSource.checkAvailability()
    }

    override fun checkEnabled(): Single<Boolean> {
        return dataSource.checkEnabled()
    }
}
