/*
 * Holds an item's numeric id, title and price as a serializable value.
 */
package com.lorvotro.domain.entity.zaldefen

import java.io.Serializable

data class MandatoryItemObject(
    val id: Long,
    val title: String,
    val price: Long
) : Serializable
