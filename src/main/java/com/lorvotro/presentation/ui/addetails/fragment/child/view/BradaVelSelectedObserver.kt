/*
 * Writes two values into the current back-stack entry and then follows the views-growth deep link,
 * so that screen is reached from ad details with the ad id and the invoking source attached.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.presentation.common.extension.navigateToDeepLinkIfAt
import com.lorvotro.presentation.common.extension.setCurrentBackStackValue

/**
 * Passes the current ad to the views-growth screen and opens it from [fragment].
 */
internal class BradaVelSelectedObserver(
    private val fragment: AdDetailsChildFragment,
) : (String) -> Unit {
    override fun invoke(source: String) {
        with(fragment) {
            // An ad id that has not loaded yet is sent as 0, and the source string is passed in as
            // the feature.
            setCurrentBackStackValue(
                "VIEW_GROWTH_OBJECT",
                ViewGrowthObject(
                    viewModel.adId.value ?: 0.toLong(),
                    feature = source,
                ),
            )
            setCurrentBackStackValue(
                "zaldeFenSource",
                "IncreaseViewManageListing",
            )
            // Runs after both writes, so both values are already stored when navigation starts.
            navigateToDeepLinkIfAt(
                postAdDestinationId,
                "android-app://mobile.example/viewsGrowthFragment",
            )
        }
    }
}
