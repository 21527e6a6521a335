package com.lorvotro.data.entity.model.remote.staticdata

import J0.c

/**
 * Holds only an id; Category.excludedAttributes is a list of these.
 */
data class ExcludedAttribute(
        @c("attributeID") val id: Long
)
