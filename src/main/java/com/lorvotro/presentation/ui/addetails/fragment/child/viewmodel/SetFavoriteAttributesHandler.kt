/*
 * Sends one analytics event per call for a favorite toggle. The event is built from the ad
 * details, whether a user is present, and the observed filter attributes.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.LastFavoriteEvent
import ads.analytics.SimilarAdEvent
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

class SetFavoriteAttributesHandler(
    private val currentFavoriteState: Boolean,
    private val viewModel: AdDetailsChildViewModel,
    private val detail: AdDetailsObject
) : (List<TopFilterAttributeObject>) -> Unit {

    override fun invoke(attributes: List<TopFilterAttributeObject>) {
        // A true currentFavoriteState sends SimilarAdEvent and a false one sends
        // LastFavoriteEvent. In both cases a null hasUserState counts as no user.
        if (currentFavoriteState) {
            viewModel.analytics?.dispatch(
                SimilarAdEvent(
                    detail,
                    viewModel.hasUserState.value ?: false,
                    attributes
                )
            )
        } else {
            viewModel.analytics?.dispatch(
                LastFavoriteEvent(
                    detail,
                    viewModel.hasUserState.value ?: false,
                    attributes
                )
            )
        }
    }
}
