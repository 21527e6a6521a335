/*
 * Lays out a column that fills the available width, stacks its children from the top and centres
 * them horizontally. The constructor's callbacks are held by the instance, and the column is
 * emitted each time it is invoked as a composable.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BottomSheetDestinationContentColumn internal constructor(
    private val request: ModalCallbacks,
    private val dismiss: (ModalListener) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        }
    }

}
