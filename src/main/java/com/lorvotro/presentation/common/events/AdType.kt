/*
 * Enumerates five ad kinds: normal, secure purchase, secure payment, post and edit.
 */
package com.lorvotro.presentation.common.events

enum class AdType {
    NORMAL,
    SECURE_PURCHASE,
    SECURE_PAYMENT,
    POST,
    EDIT
}
