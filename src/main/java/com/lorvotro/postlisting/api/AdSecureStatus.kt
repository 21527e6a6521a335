/*
 * Secure-trade levels, each with a numeric id from 0 to 2.
 */
package com.lorvotro.postlisting.api

enum class AdSecureStatus(val statusId: Int) {
    NO_SECURE(0), SECURE_PURCHASE(1), SECURE_DELIVERY(2);

    companion object
}
