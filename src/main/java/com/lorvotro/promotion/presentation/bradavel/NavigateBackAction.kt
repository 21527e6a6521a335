/*
 * Callable action that pops the current destination off the navigation controller's back stack.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.navigation.NavHostController

class NavigateBackAction(
    private val navController: NavHostController,
) : () -> Unit {

    override operator fun invoke() {
        navController.popBackStack()
    }
}
