/*
 * Keeps old payment type names in this package as deprecated aliases of the core response types,
 * so old code still compiles while the compiler warns and offers the ReplaceWith fix. JvmName sets
 * the Java facade class name for this file.
 */
@file:JvmName("PaymentModalDetailResponseKt")

package com.lorvotro.data.entity.model.remote.lormedor

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.PaymentActionPrimary instead.",
    replaceWith = ReplaceWith(
        "PaymentActionPrimary",
        "com.lorvotro.core.common.data.network.response.PaymentActionPrimary"
    )
)
/**
 * An alias adds no class, so PaymentActionPrimary here and PaymentActionPrimaryData in core are
 * the same type at runtime.
 */
typealias PaymentActionPrimary = com.lorvotro.core.common.data.network.response.PaymentActionPrimaryData

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.PaymentActionSecondary instead.",
    replaceWith = ReplaceWith(
        "PaymentActionSecondary",
        "com.lorvotro.core.common.data.network.response.PaymentActionSecondary"
    )
)
typealias PaymentActionSecondary = com.lorvotro.core.common.data.network.response.PaymentActionSecondaryData

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.PaymentActions instead.",
    replaceWith = ReplaceWith(
        "PaymentActionsData",
        "com.lorvotro.core.common.data.network.response.PaymentActionsData"
    )
)
/**
 * Values typed as PaymentActions are PaymentActionsData, so they pass between old and new code
 * without conversion.
 */
typealias PaymentActions = com.lorvotro.core.common.data.network.response.PaymentActionsData

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.PaymentModalDetail instead.",
    replaceWith = ReplaceWith(
        "PaymentModalDetail",
        "com.lorvotro.core.common.data.network.response.PaymentModalDetail"
    )
)
/**
 * The target keeps the same simple name, so moving off this alias only needs the core import.
 */
typealias PaymentModalDetail = com.lorvotro.core.common.data.network.response.PaymentModalDetail
