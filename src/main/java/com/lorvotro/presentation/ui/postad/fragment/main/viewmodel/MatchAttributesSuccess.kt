/*
 * Posts the matched attribute list to attributesState wrapped in an AppUpdateDialogEvent, the same
 * path MatchAttributesError uses for its snapshot.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import com.lorvotro.domain.entity.TopFilterAttributeObject
import app.viewmodel.AppUpdateDialogEvent

internal class MatchAttributesSuccess(
    private val viewModel: PostAdViewModel
) : Function1<List<TopFilterAttributeObject>, Unit> {

    override fun invoke(list: List<TopFilterAttributeObject>) {
        viewModel.attributesState.postValue(AppUpdateDialogEvent(list))
    }
}
