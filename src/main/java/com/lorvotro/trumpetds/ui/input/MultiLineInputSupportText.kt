/*
 * Shows one line of support text below the input: the error text in the error color when isError
 * is set, otherwise the helper text in grey-dark secondary.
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
internal fun MultiLineInputSupportText(
    errorText: String?,
    helperText: String?,
    isError: Boolean
) {
    // The early return happens only when both texts are null or blank. If either one is set, a
    // Text is still drawn, so isError true with only helperText set gives an empty line.
    if (errorText.isNullOrBlank() && helperText.isNullOrBlank()) return

    val text = if (isError) errorText else helperText
    val color = if (isError) {
        LocalDSColorScheme.current.getErrorScheme().primary
    } else {
        LocalDSColorScheme.current.getGreyDarkScheme().secondary
    }

    // A null choice becomes an empty string, and the 6.dp top padding spaces this line from the
    // field.
    Text(
        text = text ?: "",
        modifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth(),
        color = color,
        style = AppTypography.caption
    )
}
