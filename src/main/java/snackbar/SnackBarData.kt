/*
 * Carries the message, an optional title and the display mode for one snackbar; toString prints
 * all three fields.
 */
package snackbar

import androidx.compose.ui.text.AnnotatedString
import com.lorvotro.core.common.presentation.util.toAnnotatedString
import com.lorvotro.trumpetds.ui.snackbar.DsSnackbarMode

data class SnackBarData(
    val message: AnnotatedString,
    val title: AnnotatedString = "".toAnnotatedString(),
    val mode: DsSnackbarMode,
) {
    override fun toString(): String {
        return "DsSnackBarData(message=$message, title=$title, mode=$mode)"
    }
}
