package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

/** Once the signed-in user is known, opens this listing's secure-purchase checkout page in the web view. */
internal class CheckoutWebViewObserver(
    private val model: AdDetailsChildViewModel,
    private val fragment: AdDetailsChildFragment
) : (Any?) -> Unit {
    override fun invoke(user: Any?) {
        if (user == null) return
        fragment.openWebView(
            fragment.postAdDestinationId,
            "${model.baseUrlValue.value}session/checkout?id=${model.adId.value}&xTicket=${model.preferencesHelper.getXTicket().orEmpty()}&fromApp=true"
        )
    }
}
