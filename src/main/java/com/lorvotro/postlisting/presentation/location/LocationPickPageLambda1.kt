/*
 * Composable accepting optional text, a RowScope icon and a label, all three left unused.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun LocationPickPageLambda1(text: String?, icon: @Composable (RowScope.() -> Unit)?, label: (@Composable () -> Unit)?) {
    // Renders nothing.
}
