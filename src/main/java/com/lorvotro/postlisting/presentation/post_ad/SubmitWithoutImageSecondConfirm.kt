/*
 * A no-argument callback that reports SubmitWithoutImageSelected(true) through onResult and then
 * pops the navigation back stack, so its result matches the first confirm callback's.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

internal class SubmitWithoutImageSecondConfirm(
    private val onResult: (SubmitWithoutImageSelected) -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onResult(SubmitWithoutImageSelected(true))
        navController.popBackStack()
    }
}
