/*
 * Pairs a deep link type with its query; both are required non-null strings.
 */
package com.lorvotro.domain.entity.deeplink

data class DeepLinkQueryObject(val type: String, val query: String)
