package com.lorvotro.presentation.ui.addetails.fragment.child.view

import app.action.PhoneResolveAction
import com.lorvotro.domain.entity.addetails.ContactInfoType

/**
 * A hidden number the page's router was asked to resolve: requests the listing's call contact, which dials it.
 */
internal class PhoneResolveCallback(
    private val fragment: AdDetailsChildFragment,
    private val action: PhoneResolveAction
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getContactInfo(ContactInfoType.Call)
    }
}
