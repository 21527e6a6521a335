package com.lorvotro.domain.entity.infoDialog

/**
 * A progress row of an info dialog, with the text shown beside it.
 */
data class InfoDialogProgressObject(val text: String) : InfoDialogObject
