/*
 * Enumerates a user's role as seller, buyer, or neither of these.
 */
package com.lorvotro.presentation.common.events

enum class UserType {

    SELLER,

    BUYER,

    NONE
}
