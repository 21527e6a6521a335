package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [app.error.ErrorModel] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use app.error.ErrorModel instead.",
    replaceWith = ReplaceWith("ErrorModel", "app.error.ErrorModel")
)
/**
 * An alias rather than a copy, so parsed values are the core model type.
 */
typealias ErrorModel = app.error.ErrorModel


/**
 * This class is deprecated and will be removed in the future.
 * Use [app.error.PaymentErrorModel] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use app.error.PaymentErrorModel instead.",
    replaceWith = ReplaceWith("PaymentErrorModel", "app.error.PaymentErrorModel")
)
/**
 * An alias rather than a copy, so parsed values are the core payment model type.
 */
typealias PaymentErrorModel = app.error.PaymentErrorModel
