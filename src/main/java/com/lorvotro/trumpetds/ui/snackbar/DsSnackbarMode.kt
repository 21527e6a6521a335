/*
 * Selects which color pair DsSnackBar uses for its background and action.
 */
package com.lorvotro.trumpetds.ui.snackbar

enum class DsSnackbarMode { Info, Warning, Error }
