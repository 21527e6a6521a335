/*
 * A text input that can be edited: value, isRequired and attributeType can all change in place.
 */
package com.lorvotro.domain.entity.infoDialog

data class InfoDialogInputEditTextObject(
    val id: String,
    var value: String?,
    val title: String,
    var isRequired: Boolean = false,
    var attributeType: Int?,
    override var showError: Boolean
) : InfoDialogInput {
    /**
     * Reads value live, so an edit shows up here without a copy.
     */
    override val userValue: String?
        get() = value

    /**
     * The mutable fields are part of equals and hashCode, so changing them changes both results.
     */
    override fun isRequiredField() = isRequired
}
