/*
 * A no-argument callback that reports SubmitWithoutImageSelected(true) through onResult and then
 * pops the navigation back stack, delivering the choice before the current destination is left.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

internal class SubmitWithoutImageFirstConfirm(
    private val onResult: (SubmitWithoutImageSelected) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onResult(SubmitWithoutImageSelected(true))
        navController.popBackStack()
    }
}
