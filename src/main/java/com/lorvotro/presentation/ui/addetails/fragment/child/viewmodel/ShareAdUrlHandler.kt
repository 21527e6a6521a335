/*
 * Builds share text by replacing the [listing_share_link] placeholder in body with the ad's link,
 * or using the bare link when body is null. The result goes to expirationState.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

class ShareAdUrlHandler(private val viewModel: AdDetailsChildViewModel) : (String?) -> Unit{

    override fun invoke(body: String?) {
        viewModel.expirationState.value =
            body?.replace("[listing_share_link]", "https://www.listings.example/v/${viewModel.adId.value}")
                ?: "https://www.listings.example/v/${viewModel.adId.value}"

    }
}
