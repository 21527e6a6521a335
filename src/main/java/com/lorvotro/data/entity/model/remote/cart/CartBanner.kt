/*
 * Holds a cart banner's icon, title, description, a list of Link entries, and a slogan of any type
 * or null.
 */
package com.lorvotro.data.entity.model.remote.cart

data class CartBanner(
        var icon: String,
        var title: String,
        var slogan: Any?,
        var description: String,
        var links: List<Link>)
