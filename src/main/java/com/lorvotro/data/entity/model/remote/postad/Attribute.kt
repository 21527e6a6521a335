package com.lorvotro.data.entity.model.remote.postad

import J0.c

/**
 * An attribute id paired with its value, which is always sent as text.
 */
data class Attribute(@c("attributeID") val id: Long, @c("attributeValue") val value: String)
