/*
 * Holds a profile category's id and name, both nullable, mutable and null by default.
 */
package com.lorvotro.domain.entity.profile

data class ProfileCategoryObject(
    var id: String? = null,
    var name: String? = null
)
