/*
 * Enum with two constants, TWO then THREE; it declares no other level.
 */
package com.lorvotro.domain.entity

enum class SearchLevel {
    TWO,
    THREE
}
