/*
 * Passes each loading flag to the fragment's setSubmitting unchanged.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

internal class ObserveLoadingFunction(private val receiver: PostAdFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        receiver.setSubmitting(isLoading)
    }
}
