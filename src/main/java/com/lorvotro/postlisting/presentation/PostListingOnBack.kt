package com.lorvotro.postlisting.presentation

import androidx.navigation.NavHostController
import com.lorvotro.postlisting.api.ParentNavigator

// Pops the inner back stack, or hands control back to the parent when at its root.
class PostListingOnBack(
    private val navController: NavHostController,
    private val parentNavigator: ParentNavigator,
) : () -> Unit {
    override fun invoke() {
        // A null previous entry means the start destination is showing, and popping it would leave
        // the inner stack empty.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            parentNavigator.openPreviewScreen()
        }
    }
}
