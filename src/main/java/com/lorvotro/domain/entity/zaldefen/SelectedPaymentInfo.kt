/*
 * Holds the chosen payment way and whether wallet balance gets applied.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class SelectedPaymentInfo(val type: PaymentWays, val useWalletBalance: Boolean) : Serializable
