/*
 * Holds an optional title, description and image string, each nullable.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class PlaceHolder(
    val title: String?,
    val description: String?,
    val image: String?
)
