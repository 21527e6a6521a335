/*
 * Lists the kinds of rated target; from Java, typeName is read through getName().
 */
package com.lorvotro.domain.entity.rate

enum class RateType(@get:JvmName("getName") val typeName: String) {
    SHOP("shop"),
    CONSULTANT("consultant"),
    LISTING("listing"),
    UNKNOWN("")
}
