package com.lorvotro.presentation.ui.serp.fragment.view

class LoadMoreRetryAction(private val fragment: SerpFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            with(viewModel) {
                // Loads the next page only while the results hold fewer ads than their total.
                if (receivedAdsCount < totalAdsCount) {
                    getMoreAds()
                }
            }
        }
    }
}
