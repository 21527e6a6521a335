/*
 * Read-only pair of a link's title and url, both non-null strings.
 */
package com.lorvotro.data.entity.model.remote.cart

data class Link(
        val title: String,
        val url: String)
