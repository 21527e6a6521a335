/*
 * Mutable holder of a category id and name, both nullable and null by default.
 */
package com.lorvotro.data.entity.model.remote.profile

data class ProfileCategory(

    var id: String? = null,
    var name: String? = null

)
