/*
 * No-argument function object that sends CameraOverlayImage to the dismiss callback when called.
 */
package com.lorvotro.trumpetds.ui.modal

class BottomSheetDestinationContentDismiss3 internal constructor(
    private val dismiss: (ModalListener) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dismiss(CameraOverlayImage)
    }
}
