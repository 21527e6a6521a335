/*
 * Every field is a nullable var that defaults to null, so an instance can be built with no
 * arguments.
 */
package com.lorvotro.data.entity.model.remote.profile

data class ProfileShop(
    var id: Long? = null,
    var name: String? = null,
    var image: String? = null,
    var url: String? = null
)
