/*
 * Sends contact-button clicks to the view model's contactSeller, with a contact type picked by
 * mode. Modes 0 and 3 both use Sms, 1 and 4 both log analytics and then use Call, 5 uses Chat, and
 * 2 and every other value use SendResume.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.view.View
import app.analytics.ProviderAttribute
import com.lorvotro.domain.entity.addetails.ContactInfoType
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

// mode selects which contact action this listener performs
class ContactInfoClickListener(
    val viewModel: AdDetailsChildViewModel,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> viewModel.contactSeller(ContactInfoType.Sms)
            1 -> {
                // Only the Call modes dispatch an analytics attribute, and they do it before the
                // contact request.
                viewModel.analytics?.dispatch(ProviderAttribute(18))
                viewModel.contactSeller(ContactInfoType.Call)
            }
            2 -> viewModel.contactSeller(ContactInfoType.SendResume)
            3 -> viewModel.contactSeller(ContactInfoType.Sms)
            4 -> {
                viewModel.analytics?.dispatch(ProviderAttribute(18))
                viewModel.contactSeller(ContactInfoType.Call)
            }
            5 -> viewModel.contactSeller(ContactInfoType.Chat)
            else -> viewModel.contactSeller(ContactInfoType.SendResume)
        }
    }
}
