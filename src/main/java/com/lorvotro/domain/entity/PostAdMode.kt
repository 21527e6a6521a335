/*
 * Enum with exactly two constants, EDIT and CREATE, declared in that order.
 */
package com.lorvotro.domain.entity

enum class PostAdMode {
    EDIT, CREATE
}
