/*
 * Action reported as ActionType.SERP_LISTING_CLICKED, carrying the SerpFeaturedListingData it was
 * constructed with, exposed unchanged through listing.
 */
package com.lorvotro.mobile.feature.home_serp.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType
import com.lorvotro.mobile.feature.home_serp.data.SerpFeaturedListingData

class SerpListingClickedAction(val listing: SerpFeaturedListingData) : Action {
    override fun getType() = ActionType.SERP_LISTING_CLICKED
}
