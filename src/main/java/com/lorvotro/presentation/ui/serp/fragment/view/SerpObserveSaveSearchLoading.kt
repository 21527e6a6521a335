/*
 * Shows the fragment's loading dialog on true and dismisses it on false; nothing happens while
 * loadingDialog holds no value.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

class SerpObserveSaveSearchLoading(private val receiver: SerpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            receiver.loadingDialog.value?.show()
        else if (it.not())
            receiver.loadingDialog.value?.dismiss()
    }
}
