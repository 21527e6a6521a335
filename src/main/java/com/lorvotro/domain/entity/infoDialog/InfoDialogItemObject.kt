/*
 * A dialog list entry with an optional title and an optional icon string.
 */
package com.lorvotro.domain.entity.infoDialog

data class InfoDialogItemObject(
    val title: String?,
    val icon: String?
) : InfoDialogObject
