/*
 * Selectable location entry; isSelected is a body property, so equals and hashCode ignore it.
 */
package com.lorvotro.domain.entity

import androidx.annotation.StringRes

data class AllLocationsObject(
    val id: Long,
    @StringRes val titlePrefix: Int?,
    val title: String,
    val icon: Int?
) : DomainObject {

    var isSelected = false
}
