/*
 * Three update outcomes, each with a fixed integer code: EMPTY is 0, UPDATED is 1 and ERROR is 2.
 */
package com.lorvotro.common.util

enum class UpdateState(val value: Int) {
    EMPTY(0),
    UPDATED(1),
    ERROR(2)
}
