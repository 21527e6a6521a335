/*
 * Holds one serializable block of info content: a required type string, plus an optional url,
 * title, text, icon and action.
 */
package com.lorvotro.domain.entity.common

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.infoDialog.ActionDataObject
import java.io.Serializable

data class InfoContentObject(
    val type: String,
    val url: String?,
    val title: String?,
    val text: String?,
    val icon: String?,
    val action: ActionDataObject?
) : DomainObject, Serializable {
    /**
     * String constants for content kinds; type is a plain String, so the class does not enforce
     * them.
     */
    companion object {
        const val IMAGE = "image"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val BUTTON = "button"
        const val ITEM = "item"
    }
}
