/*
 * A text input whose value is fixed when it is built, while the required flag and the error state
 * can still change.
 */
package com.lorvotro.domain.entity.infoDialog

data class InfoDialogInputTextObject(
    val id: String,
    val value: String?,
    val title: String,
    var isRequired: Boolean = false,
    override var showError: Boolean
) : InfoDialogInput {
    override val userValue: String?
        get() = value

    override fun isRequiredField() = isRequired
}
