package com.lorvotro.postlisting.presentation.post_ad

import androidx.navigation.NavHostController

/**
 * The returned lambda pops the back stack only when invoked.
 */
internal fun popBackStackAction(navController: NavHostController): () -> Unit = {
    navController.popBackStack()
}
