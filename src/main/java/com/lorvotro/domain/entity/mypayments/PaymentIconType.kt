/*
 * Maps two icon constants to their string keys, read through type.
 */
package com.lorvotro.domain.entity.mypayments

enum class PaymentIconType(val type: String) {

    ICON_IV("iv"),
    ICON_SP("sp")
}
