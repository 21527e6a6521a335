/*
 * Holds a button label and whether clicking it closes the dialog.
 */
package com.lorvotro.presentation.common.dialog.infodialog

import java.io.Serializable

data class ActionInfo(
    val title: String,
    val dismissOnClick: Boolean = true
) : Serializable
