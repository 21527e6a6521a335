/*
 * Seller secure statuses, each with an Int id: 0 none, 1 secure purchase, 2 secure delivery.
 */
package com.lorvotro.postlisting.domain.entity

enum class SecureStatus(val statusId: Int) {
    NO_SECURE(0),
    SECURE_PURCHASE(1),
    SECURE_DELIVERY(2);

    companion object
}
