/*
 * Builds an interactive right-to-left preview of two SelectionButtons that act as a single-choice
 * group. One remembered string holds the current choice. Each button is selected when its label
 * equals that string, and a click writes its label back, so recomposition moves the highlight.
 */
package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

internal class SelectionButtonPreviewScopeLambda {
    @Composable
    operator fun invoke() {
        val options = listOf("شخصی", "شرکت/فروشگاه")
        // Starts on the first label, and remember keeps the choice across recompositions so a
        // click is not lost.
        var selectionText by remember { mutableStateOf(options.first()) }
        // Forces Rtl direction for everything inside, so the first option sits at the row's right
        // edge.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            TrumpetDSTheme {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top

                ) {
                    options.forEach { option ->
                        Box(modifier = Modifier.weight(1f)) {
                            SelectionButton(
                                text = option,
                                selected = selectionText == option,
                                onClick = { selectionText = option }
                            )
                        }
                    }
                }
            }
        }
    }
}
