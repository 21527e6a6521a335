package com.lorvotro.data.entity.model.remote.staticdata

import J0.c

/**
 * Two non-null fields only: a Long id and a title.
 */
data class Complaint(
        @c("complainTypeID") val id: Long,
        val title: String
)
