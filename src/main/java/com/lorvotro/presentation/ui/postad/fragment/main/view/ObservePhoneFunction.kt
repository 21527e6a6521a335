/*
 * Writes the phone string into getFilterComponent's result, and does nothing when that is null.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

internal class ObservePhoneFunction(private val receiver: PostAdFragment) : (String) -> Unit {
    override fun invoke(phone: String) {
        receiver.getFilterComponent()?.setText(phone)
    }
}
