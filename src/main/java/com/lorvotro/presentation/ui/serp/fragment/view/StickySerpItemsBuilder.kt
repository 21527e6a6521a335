/*
 * Builds Epoxy models for the sticky results. Each item is passed to
 * SerpItemMapper.createEpoxyItem with the controller, the analytics, a sticky visibility listener,
 * the ad badges and a sticky retry action.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.presentation.ui.serp.epoxy.SerpItemMapper

class StickySerpItemsBuilder(
    private val stickyItems: List<ListStickyObject>?,
    private val fragment: SerpFragment
) : (EpoxyController) -> Unit {
    override fun invoke(withModels: EpoxyController) {
        // A null list adds no models.
        stickyItems?.map {
            SerpItemMapper.createEpoxyItem(
                it,
                withModels,
                fragment.analytics,
                StickyItemVisibilityListener(fragment),
                fragment.viewModel.adItemBadges,
                StickyRetryAction(fragment)
            )
        }
    }
}
