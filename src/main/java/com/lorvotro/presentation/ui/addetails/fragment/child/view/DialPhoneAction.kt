/*
 * A zero-argument action that passes its stored phone string to the fragment's dialPhoneNumber on
 * each invocation.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

internal class DialPhoneAction(
    private val fragment: AdDetailsChildFragment,
    private val phone: String
) : () -> Unit {
    override fun invoke() {
        fragment.dialPhoneNumber(phone)
    }
}
