/*
 * Composable wrapper that emits BottomSheetDestinationContent for the NavController given at
 * construction, using that same controller on every recomposition.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class  BottomSheetDestinationContentPending internal constructor(
    private val navController: NavController,
    private val pending: ModalBase,
) {
    @Composable
    operator fun invoke() {
        BottomSheetDestinationContent(navController)
    }
}
