/*
 * Groups a category id with a location type and a location id, and all three are required.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class LableParameters(

    /**
     * Ad category.
     */
    val categoryId: Long,

    val locationType: Int,

    val locationId: Long,

    )
