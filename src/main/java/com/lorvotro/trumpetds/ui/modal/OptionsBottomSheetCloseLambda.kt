/*
 * Function object that forwards each invocation to the wrapped onClose.
 */
package com.lorvotro.trumpetds.ui.modal

internal class OptionsBottomSheetCloseLambda(
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        this.onClose.invoke()
    }
}
