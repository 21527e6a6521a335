/*
 * Pairs each seller secure level with a fixed integer statusId, from 0 to 2.
 */
package com.lorvotro.domain.entity.postad

enum class SellerSecureStatus(val statusId: Int) {
    NO_SECURE(0),
    SECURE_PURCHASE(1),
    SECURE_DELIVERY(2);
}
