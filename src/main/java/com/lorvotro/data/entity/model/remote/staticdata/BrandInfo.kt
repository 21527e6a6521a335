/*
 * Holds brand data with a non-null title, a multiSelect flag and a list of Category items.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class BrandInfo(
    val title: String,
    val multiSelect: Boolean,
    val items: List<Category>
)
