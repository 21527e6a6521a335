/*
 * Carries the wallet link from a charge reply; it is null when absent.
 */
package com.lorvotro.domain.entity.paymentway

data class WalletDataObject(val link: String?)
