/*
 * Minimal serializable region that holds only an id and a name.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class RegionObject(
    val id: Long,
    val name: String
) : Serializable
