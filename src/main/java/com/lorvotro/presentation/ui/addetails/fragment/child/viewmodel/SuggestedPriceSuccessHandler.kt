/*
 * On success, whatever the Boolean, requests chat contact info from the view model and dispatches
 * a ScreenNameSource analytics event.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import analytics.events3.ScreenNameSource
import com.lorvotro.domain.entity.addetails.ContactInfoType

class SuggestedPriceSuccessHandler(private val viewModel: AdDetailsChildViewModel) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        viewModel.getContactInfo(
            contactType = ContactInfoType.Chat
        )
        viewModel.analytics?.dispatch(ScreenNameSource(24))
    }
}
