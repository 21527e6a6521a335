/*
 * Immutable notice data, carried as an optional field of UpdateUser.Response.
 */
package com.lorvotro.data.entity.model.remote.profile

data class UpdateProfileNotice(
    val notification: String,
    val buttonText: String,
    val alwaysShow: Boolean
)
