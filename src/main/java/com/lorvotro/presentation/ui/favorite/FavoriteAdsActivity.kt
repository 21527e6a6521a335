/*
 * Hosts the favorite-ads screen inside the navigation drawer and turns a chosen favorite into an
 * ad-details launch. onCreate sets the layout and adds FavoriteAdsFragment, while openAdSummaries
 * converts the favorites list into SummaryObject entries for Navigation.openAdDetails.
 */
package com.lorvotro.presentation.ui.favorite

import android.os.Bundle
import com.lorvotro.domain.entity.FavoriteAdsObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.presentation.common.navigation.Navigation
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment
import navigation.FavoriteAdsNavigator
import resources.R

class FavoriteAdsActivity : DrawerActivity(), FavoriteAdsNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_ads)
        // Skipped when state is being restored, because the fragment manager brings back the
        // fragment it already holds; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentContainer, FavoriteAdsFragment())
        }
    }

    override fun getDrawerItemType(): DrawerItemType? {
        return DrawerItemType.FavoriteAds
    }

    override fun openAdSummaries(
        selectedAdId: Long,
        adList: List<FavoriteAdsObject>?
    ) {
        Navigation.openAdDetails(
            activity = this,
            requestCode = 110,
            selectedAdId = selectedAdId,
            adList = adList?.map {
                // Only the id, price string and title carry over, and both thumbnail URLs are
                // empty strings; a null adList stays null.
                SummaryObject(
                    id = it.id,
                    priceString = it.priceString,
                    title = it.title,
                    thumbImageURL = "",
                    thumbVideoURL = ""
                )
            }?.toTypedArray()
        )
    }
}
