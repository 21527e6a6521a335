package com.lorvotro.domain.entity.zaldefen

/**
 * Declares a singleton PaymentWays value, so every use shares one instance.
 */
object BankPayment : PaymentWays()
