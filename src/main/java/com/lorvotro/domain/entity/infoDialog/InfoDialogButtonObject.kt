/*
 * Describes a dialog button: its label, an optional action and an alignment that defaults to
 * Right.
 */
package com.lorvotro.domain.entity.infoDialog

import java.io.Serializable

data class InfoDialogButtonObject(
    val text: String?,
    val action: ActionDataObject? = null,
    val alignment: Alignment = Alignment.Right
) : Serializable {
    /**
     * This enum is separate from the other Alignment enums, so its values cannot be assigned
     * across types.
     */
    enum class Alignment { Left, Right, Center }
}
