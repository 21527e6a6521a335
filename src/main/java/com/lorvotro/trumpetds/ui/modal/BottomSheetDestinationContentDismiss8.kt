/*
 * No-argument function object that sends CategoryLevel2FragmentDirectionsToSearch to the dismiss
 * callback when called.
 */
package com.lorvotro.trumpetds.ui.modal

class BottomSheetDestinationContentDismiss8 internal constructor(
    private val dismiss: (ModalListener) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dismiss(CategoryLevel2FragmentDirectionsToSearch)
    }
}
