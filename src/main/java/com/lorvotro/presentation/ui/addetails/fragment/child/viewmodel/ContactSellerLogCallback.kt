/*
 * Dispatches the last-contact-seller event when the attribute list arrives, combining the ad
 * details, the login flag and ct captured at creation with a provider built from the same details.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.LastContactSellerEvent
import analytics.event.ParameterizedEventProvider
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ContactSellerLogCallback(
    private val viewModel: AdDetailsChildViewModel,
    private val detail: AdDetailsObject,
    private val loggedIn: Boolean,
    private val ct: String?
) : (List<TopFilterAttributeObject>?) -> Unit {

    /**
     * The list must be non-null, since !! throws on null.
     */
    override fun invoke(attributes: List<TopFilterAttributeObject>?) {
        viewModel.analytics?.dispatch(
            LastContactSellerEvent(detail, loggedIn, ct, attributes!!),
            ParameterizedEventProvider(detail)
        )
    }

}
