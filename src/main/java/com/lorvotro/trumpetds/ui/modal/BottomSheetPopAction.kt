/*
 * Pops the captured controller's back stack whenever invoked, as a no-argument callback.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.navigation.NavController

internal class BottomSheetPopAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
