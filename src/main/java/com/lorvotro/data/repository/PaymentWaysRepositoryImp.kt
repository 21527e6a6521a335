package com.lorvotro.data.repository

import paymentsource.PaymentWaysRemoteDataSource
import com.lorvotro.domain.entity.paymentway.ChargeWalletResponseObject
import com.lorvotro.domain.entity.paymentway.CreditBalanceDataObject
import com.lorvotro.domain.entity.paymentway.CreditBalanceObject
import com.lorvotro.domain.entity.paymentway.SuggestionPriceObject
import com.lorvotro.domain.entity.paymentway.WalletDataObject
import repository.PaymentWaysRepository
import pm.v_2

class PaymentWaysRepositoryImp(private val dataSource: PaymentWaysRemoteDataSource) :
    PaymentWaysRepository {

    /**
     * A null walletData stays null, so callers must handle a missing link.
     */
    override fun chargeWallet(id: Long): v_2<ChargeWalletResponseObject> {
        return dataSource.chargeWallet(id).k {
            return@k ChargeWalletResponseObject(
                success = it.success,
                message = it.message,
                walletData = it.walletData?.let { data -> WalletDataObject(data.link) }
            )
        }
    }

    override fun getCreditBalance(): v_2<CreditBalanceObject> {
        return dataSource.getCreditBalance().k {
            // Nulls carry through each level: missing creditBalanceData gives null data, and
            // missing suggestionPrice gives null suggestionPrice inside it.
            return@k CreditBalanceObject(
                success = it.success,
                message = it.message,
                data = it.creditBalanceData?.let { creditBalance ->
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
     * Availability and enabled results are returned from the data source unchanged, with no
     * mapping step.
     */
    override fun checkAvailability(): v_2<Boolean> {
        return dataSource.checkAvailability()
    }

    override fun checkEnabled(): v_2<Boolean> {
        return dataSource.checkEnabled()
    }
}
