/*
 * Singleton usable as a (ModalListener) -> Unit; calling it with any event has no effect.
 */
package com.lorvotro.trumpetds.ui.modal

internal object BottomSheetNavigateListener : (ModalListener) -> Unit {
    override fun invoke(it: ModalListener) {
    }
}
