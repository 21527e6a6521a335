/*
 * Holds the navigation inputs and renders ZaldeFenOptionPicker with them when invoked.
 */
package com.lorvotro.promotion.presentation.bradavel

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import zaldefen.ZaldeFenResult

class ZaldeFenOptionPickerRecompose(
    private val arguments: Bundle?,
    private val navController: NavHostController,
    private val onResult: (ZaldeFenResult) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The arguments must be present: a null Bundle throws a NullPointerException during
        // composition.
        ZaldeFenOptionPicker(
            arguments = arguments!!,
            navController = navController,
            onResult = onResult,
        )
    }
}
