/*
 * Gathers the home tab's navigation actions in one place. Each companion function wraps its
 * arguments in a NavDirections object for a NavController to follow.
 */
package com.lorvotro.presentation.ui.ads.fragment.view

import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.addetails.AdDetailsInstanceObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.domain.entity.serp.SerpFilterObject
import com.lorvotro.domain.entity.shops.ShopObject

/**
 * The home tab's actions (shey_nav_graph, destination ads), as the navigation plugin would generate them.
 */
class AdsFragmentDirections private constructor() {
    companion object {
        fun actionAdsToAdDetails(adDetailsObject: AdDetailsInstanceObject?): NavDirections =
            ActionAdsToAdDetails(adDetailsObject)

        fun actionAdsToCategoryLevel2(categoryObject: CategoryObject?): NavDirections =
            ActionAdsToCategoryLevel2(categoryObject)

        /**
         * Unlike most arguments here, detectedCity cannot be null.
         */
        fun actionAdsToLocationChangedDialog(detectedCity: String): NavDirections =
            ActionAdsToLocationChangedDialog(detectedCity)

        /**
         * Takes no arguments and builds ActionAdsToProvinceSelect.
         */
        fun actionAdsToSelectLocation(): NavDirections = ActionAdsToProvinceSelect()

        fun actionAdsToSerp(
            serpFilterObject: SerpFilterObject?,
            categorySuggestionObject: CategorySuggestionObject?
        ): NavDirections = ActionAdsToSerp(serpFilterObject, categorySuggestionObject)

        /**
         * The object built is AdsFragmentToShopDetailsDirections, and shopObject cannot be null.
         */
        fun adsFragmentToShopDetails(shopObject: ShopObject): NavDirections =
            AdsFragmentToShopDetailsDirections(shopObject)
    }
}
