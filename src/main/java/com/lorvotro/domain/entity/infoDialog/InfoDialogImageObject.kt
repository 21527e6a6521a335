/*
 * An image entry in the dialog, located by a URL that may be null.
 */
package com.lorvotro.domain.entity.infoDialog

data class InfoDialogImageObject(
    val url: String?
) : InfoDialogObject
