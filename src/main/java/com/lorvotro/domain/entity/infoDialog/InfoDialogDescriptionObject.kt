/*
 * Describes dialog body text, with an alignment that defaults to Right and an optional integer
 * style.
 */
package com.lorvotro.domain.entity.infoDialog

data class InfoDialogDescriptionObject(
    val text: String?,
    val alignment: Alignment = Alignment.Right,
    val style: Int? = null
) : InfoDialogObject {
    enum class Alignment { Left, Right, Center }
}
