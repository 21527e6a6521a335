/*
 * Renders the bottom submit button, enabled exactly when isLoading is false and wired to onClick.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.runtime.Composable

class BottomSubmitButtonContent(
    private val isLoading: Boolean,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        BottomSubmitButton(
            enabled = !isLoading,
            onClick = onClick,
        )
    }
}
