/*
 * Lists promotion types, each carrying its own name as its value.
 */
package com.lorvotro.promotion.api

enum class BradaVelPromotionType(val value: String) {

    SnappPay("SnappPay"),
    LormeDor("LormeDor");

    companion object
}
