/*
 * Pairs a path string with an integer action; neither value is checked.
 */
package com.lorvotro.domain.entity.zaldefen

data class ZaldeFenRequestObject(val path: String, val action: Int)
