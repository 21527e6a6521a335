/*
 * Builds the same LoggedInAdEvent as ReportAdLogCallback but with code 1, reading the login flag
 * when called and defaulting it to false.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.LoggedInAdEvent
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ShareLogCallback(
    private val viewModel: AdDetailsChildViewModel,
    private val detail: AdDetailsObject
) : (List<TopFilterAttributeObject>?) -> Unit {

    /**
     * Requires a non-null attribute list.
     */
    override fun invoke(t: List<TopFilterAttributeObject>?) {
        viewModel.analytics?.dispatch(
            LoggedInAdEvent(
                detail,
                viewModel.hasUserState.value ?: false,
                t!!,
                1
            )
        )
    }

}
