/*
 * Immutable domain value that carries only a title string.
 */
package com.lorvotro.domain.entity

/**
 * Two chips with the same title compare equal.
 */
data class ChipObject(val title: String) : DomainObject
