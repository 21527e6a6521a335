/*
 * Holds the list of typed home items parsed from a remote response.
 */
package com.lorvotro.data.entity.model.remote.ad

data class HomeResponse(
    val data: List<HomeResponseItem>
)
