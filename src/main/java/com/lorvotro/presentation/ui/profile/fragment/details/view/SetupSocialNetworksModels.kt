/*
 * Turns each social network into an Epoxy model whose id is the network's hash code. It adds the
 * model to the controller, then passes it to the view helper's modelCallback.
 */
package com.lorvotro.presentation.ui.profile.fragment.details.view

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.domain.entity.shops.SocialNetworkObject
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import com.lorvotro.presentation.ui.shops.fragment.details.view.epoxy.ShopSocialNetworkItem as SocialNetworkModel

class SetupSocialNetworksModels(
    private val networks: List<SocialNetworkObject>,
    private val viewHelper: ProfileDetailsViewHelper
) : (EpoxyController) -> Unit {
    override fun invoke(
        controller: EpoxyController
    ) {
        networks.map { social ->
            viewHelper.modelCallback(
                SocialNetworkModel(
                    social
                ).id(social.hashCode().toLong()).apply {
                    // Equal networks hash alike and so share an id, and with duplicate filtering
                    // on, Epoxy keeps only the first of them.
                    controller.setFilterDuplicates(true)
                    addTo(controller)
                }
            )
        }
    }
}
