package com.lorvotro.trumpetds.ui.modal

// Default value of LocalNavigationBottomSheet when nothing provides one
internal object NavigationBottomSheetDefault : () -> Boolean {
    /**
     * Composables outside BottomSheetWrapper therefore read false.
     */
    override fun invoke() = false
}
