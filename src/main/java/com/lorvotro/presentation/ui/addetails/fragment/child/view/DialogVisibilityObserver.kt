/*
 * Shows or dismisses the fragment's progress dialog to match each incoming visibility flag, and
 * does nothing while no dialog is set.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

internal class DialogVisibilityObserver(private val fragment: AdDetailsChildFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.progressDialog.value?.apply {
            if (isVisible) {
                show()
            } else {
                dismiss()
            }
        }
    }
}
