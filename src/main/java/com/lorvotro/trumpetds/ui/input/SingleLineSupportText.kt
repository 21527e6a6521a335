/*
 * Draws one line of support text below an input, full width with 6 dp top padding. When isError is
 * set, it shows errorText in the error colour; otherwise it shows helperText in the secondary
 * grey.
 */
package com.lorvotro.trumpetds.ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme

@Composable
internal fun SingleLineSupportText(
    errorText: String?,
    helperText: String?,
    isError: Boolean
) {
    // Draws nothing only when both texts are null or blank.
    if (errorText.isNullOrBlank() && helperText.isNullOrBlank()) return
    // isError alone decides which text is shown, whichever one passed the check above. orEmpty
    // turns a null choice into an empty string, so Text always gets a non-null value.
    val text = if (isError) errorText.orEmpty() else helperText.orEmpty()
    val color = if (isError) {
        LocalDSColorScheme.current.errorScheme.main
    } else {
        LocalDSColorScheme.current.greyDarkScheme.secondary
    }
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth(),
        color = color,
        style = AppTypography.captionStyle
    )
}
