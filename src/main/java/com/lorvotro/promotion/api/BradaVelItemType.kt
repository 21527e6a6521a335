/*
 * Pairs each promotion item kind with the string value it carries.
 */
package com.lorvotro.promotion.api

enum class BradaVelItemType(val value: String) {
    PAID_FEATURE("paid-feature"),
    BUMP("bump"),
    MANDATORY("mandatory"),
    UNDEFINED("");

    companion object
}
