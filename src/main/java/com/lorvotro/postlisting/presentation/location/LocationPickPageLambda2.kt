/*
 * Composable taking RowScope as a plain parameter instead of a receiver.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun LocationPickPageLambda2(scope: RowScope) {
    // Renders nothing.
}
