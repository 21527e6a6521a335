package com.lorvotro.trumpetds.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The radio button previews' content (DSRadioButtonLambdas' `lambda-1` and `lambda-2`, the light and the
 * dark preview): the button in each of the four states it draws, selected or not, enabled or not.
 */
val dsRadioButtonSamples: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        DSRadioButton(selected = true, onClick = {})
        DSRadioButton(selected = false, onClick = {})
        DSRadioButton(selected = true, onClick = {}, enabled = false)
        DSRadioButton(selected = false, onClick = {}, enabled = false)
    }
}

/**
 * The disabled selection button preview's content (SelectionButtonLambdas' `lambda-1`): the two options of
 * SelectionButtonPreviewScopeLambda, one selected, both disabled.
 */
val selectionButtonDisabledSamples: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        SelectionButton(text = "شخصی", selected = true, enabled = false, onClick = {})
        SelectionButton(text = "شرکت/فروشگاه", selected = false, enabled = false, onClick = {})
    }
}
