/*
 * Opens an OptionsBottomSheet from a button by setting one remembered Boolean to true. The sheet
 * gets a fixed title and the rows of OptionsBottomSheetLambda2 as content, and its visibility
 * follows that flag on every recomposition.
 */
package com.lorvotro.trumpetds.ui.modal

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import dimens.Dimens

internal object OptionsBottomSheetLambda3 {
    @Composable
    operator fun invoke() {
        // Starts false so the sheet is hidden on first composition. remember keeps the value
        // across recompositions.
        var showOptionsSheet by remember {
            mutableStateOf(
                value = false
            )
        }
        // Captured during composition for the toast in onClose, which runs outside composition.
        val context = LocalContext.current
        Button(
            onClick = {
                showOptionsSheet = true
            },
            modifier = Modifier.padding(
                horizontal = Dimens.defaultPadding
            )
        ) {
            with(OptionsBottomSheetLambda1) { invoke() }
        }
        // Only onClose clears the flag. The rows go in as a lambda, so OptionsBottomSheet
        // composes them, not this function.
        OptionsBottomSheet(
            isVisible = showOptionsSheet,
            title = "تمدید دریافت اعلان جستجوی ذخیره شده",
            onClose = {
                showOptionsSheet = false
                Toast.makeText(context, "Dismissed!", Toast.LENGTH_SHORT).show()
            },
            content = { OptionsBottomSheetLambda2() }
        )
    }
}
