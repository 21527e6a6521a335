/*
 * Mutable, nullable title and link pair, both defaulting to null.
 */
package com.lorvotro.domain.entity

data class ButtonObject(var title: String? = null, var link: String? = null)
