/*
 * Describes the dialog title text, centered by default, with an optional integer style.
 */
package com.lorvotro.domain.entity.infoDialog

data class InfoDialogTitleObject(
    val text: String?,
    val alignment: Alignment = Alignment.Center,
    val style: Int? = null
) : InfoDialogObject {
    enum class Alignment { Left, Right, Center }
}
