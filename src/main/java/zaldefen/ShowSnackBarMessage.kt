/*
 * UiAction holding snackbar text and a DsSnackbarMode.
 */
package zaldefen

import com.lorvotro.trumpetds.ui.snackbar.DsSnackbarMode

data class ShowSnackBarMessage(
    val message: String,
    val mode: DsSnackbarMode
) : UiAction {
    /**
     * Message-only calls get DsSnackbarMode.Error.
     */
    constructor(message: String) : this(message, DsSnackbarMode.Error)
}
