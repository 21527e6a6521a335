/*
 * Location of a posted ad whose toString joins its names with dashes.
 */
package com.lorvotro.data.entity.model.remote.ad

data class PostedAdLocation(
    val region: String,
    val city: String,
    val neighbourhood: String?,
    val locationID: Long,
    val locationType: Int,
) {
    /**
     * Gives "region-city-neighbourhood"; with no neighbourhood the result ends in a dash, e.g.
     * "R-C-".
     */
    override fun toString(): String = buildString {
        append("$region-$city")
        if (neighbourhood.isNullOrEmpty()) {
            append("-")
        } else {
            append("-${neighbourhood}")
        }
    }
}
