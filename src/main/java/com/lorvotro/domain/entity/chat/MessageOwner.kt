/*
 * Who a message belongs to: either of the two participants, System or Date.
 */
package com.lorvotro.domain.entity.chat

enum class MessageOwner {
    Me,
    Opponent,
    System,
    Date
}
