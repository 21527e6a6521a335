/*
 * Groups ConsultantResponseItem entries, each pairing a type string with a payload.
 */
package com.lorvotro.data.entity.model.remote.consultant

data class ConsultantResponse(
        val data: List<ConsultantResponseItem>
)
