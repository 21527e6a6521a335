/*
 * Snackbar content built from a message alone, with an empty title and error mode.
 */
package com.lorvotro.postlisting.presentation.util

import com.lorvotro.trumpetds.ui.snackbar.DsSnackbarMode

data class DsSnackBarData private constructor(
    val message: String,
    val title: String,
    val mode: DsSnackbarMode
) {
    constructor(message: String) : this(message, "", DsSnackbarMode.Error)
}
