/*
 * Draws a snackbar body as one full-width row: a coloured indicator strip, then a padded content
 * row with an optional title above the message and an optional trailing action. The row's height
 * follows its content, with a 48dp floor, so the strip spans the full height of the text or
 * action.
 */
package com.lorvotro.trumpetds.ui.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.AppTypography

/**
 * A null action drops both the action and the 16dp gap before it. A null title leaves only the
 * message.
 */
@Composable
fun DsSnackBarContent(
    indicatorWidth: Dp,
    indicatorColor: Color,
    contentPadding: PaddingValues,
    action: (@Composable RowScope.() -> Unit)?,
    title: AnnotatedString?,
    message: AnnotatedString
) {
    // IntrinsicSize.Min gives the row a definite height taken from its tallest child. This lets
    // the strip's fillMaxHeight match the content instead of the incoming height limit.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indicator
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(indicatorWidth)
                .background(indicatorColor)
        )

        // Content
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title and message, followed by the optional action
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = if (action == null) 0.dp else 16.dp,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Top
            ) {

                // Title
                title?.let {
                    // Column arranges from the top, so the title sits above the message.
                    Text(text = it, style = AppTypography.title)
                }

                // Message
                Text(text = message, style = AppTypography.body)
            }

            // Passing this runs the action in the content row's scope, after the weighted column,
            // which takes whatever width the action leaves.
            action?.invoke(this)
        }
    }
}
