/*
 * Holds one consultant entry: userId, registeredFrom and name are required, and every other field
 * defaults to null.
 */
package com.lorvotro.data.entity.model.remote.shop

data class Consultant(
    val userId: Long,
    val registeredFrom: String,
    var name: String,
    var image: String? = null,
    var listingsCount: String? = null,
    var locations: List<String>? = null,
    var link: String? = null
)
