package com.lorvotro.domain.entity.zaldefen

/**
 * Declares a singleton PaymentWays value, so it can be checked by identity.
 */
object AppWallet : PaymentWays()
