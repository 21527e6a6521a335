/*
 * Builds one Epoxy model per user expert, with the expert's hash code as its id. Each model is
 * added to the controller before the view helper's modelCallback receives it.
 */
package com.lorvotro.presentation.ui.profile.fragment.details.view

import com.airbnb.epoxy.EpoxyController
import com.lorvotro.domain.entity.profile.UserExpertObject
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsViewHelper
import app.profile.adapter.UserExpertEpoxyItem as UserExpertModel

class SetupUserExpertsModels(
    private val experts: List<UserExpertObject>,
    private val viewHelper: ProfileDetailsViewHelper
) : (EpoxyController) -> Unit {
    override fun invoke(
        controller: EpoxyController
    ) {
        experts.map { expert ->
            viewHelper.modelCallback(
                UserExpertModel(
                    expert
                ).id(expert.hashCode().toLong()).apply {
                    // Two equal experts get the same id, so this filter stops Epoxy from showing
                    // both of them.
                    controller.setFilterDuplicates(true)
                    addTo(controller)
                }
            )
        }
    }
}
