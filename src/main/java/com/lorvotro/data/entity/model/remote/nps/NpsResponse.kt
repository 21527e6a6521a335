/*
 * Response body for the nps request, holding only a success flag.
 */
package com.lorvotro.data.entity.model.remote.nps

data class NpsResponse(
    val success: Boolean
)
