/*
 * Packages a dismiss callback and a ModalState option as a no-argument function that can be passed
 * wherever a plain () -> Unit is expected.
 */
package com.lorvotro.trumpetds.ui.modal

class BottomSheetDestinationContentOption internal constructor(
    private val dismiss: (ModalListener) -> Unit,
    private val option: ModalState,
) : () -> Unit {
    override fun invoke() {
        // Fails unconditionally when invoked.
        throw NullPointerException()
    }
}
