/*
 * Enumerates three fragment destinations: purchase checkout, payment checkout and delivery
 * address.
 */
package com.lorvotro.presentation.adapter

enum class FragmentDestination {
    PURCHASE_CHECKOUT,
    PAYMENT_CHECKOUT,
    DELIVERY_ADDRESS
}
