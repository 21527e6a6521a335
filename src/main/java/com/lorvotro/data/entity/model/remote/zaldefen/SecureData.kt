/*
 * Nullable holder for a popup flag, link, event names and dialog data.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

data class SecureData(
    val showPopup: Boolean?,
    val link: String?,
    val openEvent: String?,
    val submitEvent: String?,
    val activationDialog: DialogData?
)
