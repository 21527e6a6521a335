/*
 * Builds Epoxy models for a list of user experts when invoked with a controller. A null entry
 * becomes a placeholder model and any other entry a UserExpertEpoxyItem. Each model is added with
 * its entry's hash code as id, then passed to the helper's call.
 */
package com.lorvotro.presentation.ui.profile.details.view

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.lorvotro.domain.entity.profile.UserExpertObject
import com.lorvotro.presentation.ui.ads.epoxy.PlaceholderEpoxyItem
import app.profile.adapter.UserExpertEpoxyItem

internal class UserExpertsModelsBuilder(
    private val userExperts: List<UserExpertObject>,
    private val helper: ProfileDetailsViewHelper
) : Function1<EpoxyController, Unit> {

    override fun invoke(controller: EpoxyController) {
        userExperts.map {
            controller.setFilterDuplicates(true)
            val model: EpoxyModel<*> = if (it == null) PlaceholderEpoxyItem(it).apply {
                // id must be unique
                id(it.hashCode()).addTo(controller)
            }
            else UserExpertEpoxyItem(userExpert = it).apply {
                // id must be unique
                id(it.hashCode()).addTo(controller)
            }
            @Suppress("UNCHECKED_CAST")
            (helper.call as (EpoxyModel<*>) -> Unit).invoke(model)
            model
        }
    }

}
