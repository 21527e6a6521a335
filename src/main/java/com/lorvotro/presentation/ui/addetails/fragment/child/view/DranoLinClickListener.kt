/*
 * Handles the chat and secure-purchase buttons on ad details. Each click logs an analytics event
 * carrying isSecure, then asks the view model to contact the seller.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.view.View
import ads.analytics.FlaggedEvent
import app.analytics.events.BooleanFlagEvent
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

// mode 1 opens the chat, every other mode starts a secure purchase
class DranoLinClickListener(
    val viewModel: AdDetailsChildViewModel,
    val isSecure: Boolean,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                // If analytics is null, no event is sent, but the contact request still runs.
                viewModel.analytics?.dispatch(BooleanFlagEvent(isSecure, 3))
                viewModel.contactSeller(ContactInfoType.Chat)
            }
            else -> {
                // The purchase event also records the view model's current isSecureMode alongside
                // the listener's isSecure.
                viewModel.analytics?.dispatch(FlaggedEvent(isSecure, viewModel.isSecureMode))
                viewModel.contactSeller(ContactInfoType.DranoLin)
            }
        }
    }
}
