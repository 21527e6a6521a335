/*
 * Holds a dialog's optional image, description and action, plus its ordered list of content
 * entries.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.common.InfoContentObject

import java.io.Serializable

data class DialogObject(
    val image: String?,
    val description: String?,
    val content: List<InfoContentObject>,
    val action: String?
) : DomainObject, Serializable {

    /**
     * These strings are matched against each content entry's type by toProperDialogList to choose
     * which view object is built.
     */
    companion object {
        const val DESCRIPTION = "description"
        const val TITLE = "title"
        const val BUTTON = "button"
        const val ITEM = "item"
        const val IMAGE = "image"
    }
}
