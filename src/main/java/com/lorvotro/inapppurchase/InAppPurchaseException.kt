package com.lorvotro.inapppurchase

/** A store connection or query that failed, with the store's own error as its cause. */
class InAppPurchaseException(cause: Throwable) : Exception(cause.message, cause)
