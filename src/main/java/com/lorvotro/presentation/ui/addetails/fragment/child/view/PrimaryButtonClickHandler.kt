/*
 * Simulates a tap on the primary button, and throws if the binding is null.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

class PrimaryButtonClickHandler(
    private val fragment: AdDetailsChildFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.binding!!.primaryButton.performClick()
    }
}
