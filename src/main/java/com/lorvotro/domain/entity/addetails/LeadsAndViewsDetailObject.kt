/*
 * Carries a listing's view and lead counts, its bump state and a time string. The companion
 * constant gives a fixed string that time can hold.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class LeadsAndViewsDetailObject(
    val time: String,
    val listingId: Long,
    val countViews: Int,
    val countLeads: Int,
    val isBumped: Boolean
) : DomainObject {
    companion object {
        const val SystemEmptyTimeString = "SystemEmptyTimeString"
    }

}
