/*
 * Composable wrapper that renders PostAdActions with the given Context and wires its click to the
 * clear-form callback.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.content.Context
import androidx.compose.runtime.Composable

class PostAdActionsContent(
    private val context: Context,
    private val onClearFormClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        PostAdActions(
            context = context,
            onClick = onClearFormClick,
        )
    }
}
