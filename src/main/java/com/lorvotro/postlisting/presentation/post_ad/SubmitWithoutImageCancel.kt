/*
 * A no-argument callback that reports SubmitWithoutImageSelected(false) through onResult and then
 * pops the navigation back stack, delivering the choice before the current destination is left.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

internal class SubmitWithoutImageCancel(
    private val onResult: (SubmitWithoutImageSelected) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onResult(SubmitWithoutImageSelected(false))
        navController.popBackStack()
    }
}
