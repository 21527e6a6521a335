package com.lorvotro.domain.entity.zaldefen

/**
 * Declares a singleton PaymentWays value, so every reference points to one instance.
 */
object AppPayment : PaymentWays()
