/*
 * Builds the Epoxy models for the non-sticky results. Each item goes through
 * SerpItemMapper.createStickyEpoxyItem with the fragment's analytics, a visibility function and
 * the view model's ad badges. The models then go to withLoadMore with a retry action that requests
 * the next page.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.domain.entity.ListStickyObject
import com.lorvotro.presentation.common.util.withLoadMore
import com.lorvotro.presentation.ui.serp.epoxy.SerpItemMapper

class NotStickySerpItemsBuilder(
    private val notStickyItems: List<ListStickyObject>?,
    private val fragment: SerpFragment
) : (EpoxyController) -> Unit {
    override fun invoke(withModels: EpoxyController) {
        // A null item list stays null rather than empty and is passed as null to withLoadMore.
        val items = notStickyItems?.map {
            SerpItemMapper.createStickyEpoxyItem(
                stickyItem = it,
                epoxyController = withModels,
                clicksSubscriber = fragment.analytics,
                visibilityFunction = SerpItemVisibilityFunction(fragment),
                adItemBadges = fragment.viewModel.adItemBadges
            )
        }
        withLoadMore(
            epoxyController = withModels,
            models = items,
            loadMoreErrorAction = LoadMoreRetryAction(fragment)
        )
    }
}
