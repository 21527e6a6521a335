/*
 * Dismiss handler bound to one NavController: on any ModalListener event it removes that
 * controller's entry from ModalRegistry.modalsByOwner, then pops the controller's back stack.
 */
package com.lorvotro.trumpetds.ui.modal

import androidx.navigation.NavController

class BottomSheetNavigationDismiss(
    private val navController: NavController,
) : (ModalListener) -> Unit {
    override fun invoke(event: ModalListener) {
        // The event value is never read, so every event type takes the same path.
        val registry = ModalRegistry.modalsByOwner
        if (registry[navController] != null) {
            registry.remove(navController)
        }
        registry.remove(navController)
        // The registry is cleared before navigating back.
        navController.popBackStack()
    }
}
