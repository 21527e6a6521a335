/*
 * Pairs two strings named like PaymentIconType's iv and sp keys.
 */
package com.lorvotro.domain.entity.mypayments

data class IconsUrlsObject(val iv: String, val sp: String)
