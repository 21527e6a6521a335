/*
 * Serializable nullable impression and paid impression counts for one date.
 */
package com.lorvotro.domain.entity.myad

import java.io.Serializable

data class ImpressionStatsObject(
    val date: String?,
    val countImpressions: Int?,
    val countPaidImpressions: Int?
) : Serializable {

    companion object {
        /**
         * The value equals the constant's own name.
         */
        const val SystemEmptyTimeString = "SystemEmptyTimeString"
    }
}
