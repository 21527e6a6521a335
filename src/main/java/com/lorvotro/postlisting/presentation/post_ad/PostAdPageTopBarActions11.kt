/*
 * Renders the top bar's action row, using the given context, with a callback that sends FirstEvent
 * to the view model.
 */
package com.lorvotro.postlisting.presentation.post_ad

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class PostAdPageTopBarActions11(
    private val context: Context,
    private val postAdViewModel: PostAdViewModel?
) {
    @Composable
    operator fun RowScope.invoke( ) {
        // Declared as a RowScope extension, so it can only be invoked inside a row scope.
        PostAdActions(context, PostAdPageTopBarActions111(postAdViewModel))
    }
}
