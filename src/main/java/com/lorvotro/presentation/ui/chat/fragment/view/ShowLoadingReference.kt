/*
 * Shows or dismisses the fragment's loading dialog; when loadingDialog holds no value, the call
 * does nothing.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

class ShowLoadingReference(private val receiver: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        receiver.loadingDialog.value?.run {
            if (showProgress) show() else dismiss()
        }
    }
}
