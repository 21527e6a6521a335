/*
 * Click listener shared by PostAdFragment views and chosen by action code: 0 and 1 go back, 2
 * navigates with a fixed action id, 3 discards the ad, and any other code leaves the screen.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.events2.ProviderProperty
import app.analytics.properties.IndexedAnalyticsProperty
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class PostAdClickListener(
    val fragment: PostAdFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.goBack()
            1 -> {
                fragment.goBack()
            }
            2 -> {
                fragment.analytics.dispatch(IndexedAnalyticsProperty(16))
                // Event 16 is dispatched before the navigation call, so it is recorded even if
                // navigateIfCurrent does not navigate.
                fragment.navigateIfCurrent(
                    ActionOnlyNavDirections(2131361967),
                    fragment.destinationId
                )
            }
            3 -> {
                fragment.analytics.dispatch(IndexedAnalyticsProperty(17))
                fragment.discardAd()
            }
            else -> {
                // The event depends on the mode: ProviderProperty(28) in edit mode,
                // IndexedAnalyticsProperty(1) otherwise.
                fragment.analytics.dispatch(
                    if (fragment.isEditMode) ProviderProperty(28) else IndexedAnalyticsProperty(
                        1
                    )
                )
                // The event is always sent, but navigateUp runs only while the fragment is added,
                // because findNavController needs an attached fragment.
                if (fragment.isAdded) {
                    fragment.findNavController().navigateUp()
                }
            }

        }
    }
}
