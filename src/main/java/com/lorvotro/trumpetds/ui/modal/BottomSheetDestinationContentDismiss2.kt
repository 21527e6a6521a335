/*
 * Calling it forwards BackEvent to the dismiss callback given at construction.
 */
package com.lorvotro.trumpetds.ui.modal

class BottomSheetDestinationContentDismiss2 internal constructor(
    private val dismiss: (ModalListener) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dismiss(BackEvent)
    }
}
