/*
 * Shared contract for input fields, so callers can read values and flag errors in the same way.
 */
package com.lorvotro.domain.entity.infoDialog

interface InfoDialogInput : InfoDialogObject {
    val userValue: String?
    var showError: Boolean
    fun isRequiredField(): Boolean
}
