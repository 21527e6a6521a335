/*
 * A zero-argument action that asks the fragment's view model to contact the seller, using the
 * contact type fixed at construction.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.domain.entity.addetails.ContactInfoType

internal class RegisterResponseContactAction(
    private val fragment: AdDetailsChildFragment,
    private val type: ContactInfoType
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.contactSeller(type)
    }
}
