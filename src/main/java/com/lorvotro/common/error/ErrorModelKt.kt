package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.ErrorModel] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.ErrorModel instead.",
    replaceWith = ReplaceWith("ErrorModel", "com.lorvotro.core.common.general.error.ErrorModel")
)
/**
 * An alias rather than a copy, so parsed values are the core model type.
 */
typealias ErrorModel = com.lorvotro.core.common.general.error.ErrorModel


/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.PaymentErrorModel] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.PaymentErrorModel instead.",
    replaceWith = ReplaceWith("PaymentErrorModel", "com.lorvotro.core.common.general.error.PaymentErrorModel")
)
/**
 * An alias rather than a copy, so parsed values are the core payment model type.
 */
typealias PaymentErrorModel = com.lorvotro.core.common.general.error.PaymentErrorModel
