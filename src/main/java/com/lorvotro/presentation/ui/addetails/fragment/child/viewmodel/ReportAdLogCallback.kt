/*
 * Logs a LoggedInAdEvent with code 0 for the ad, reading the login flag at call time and treating
 * an unknown value as false.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import ads.analytics.LoggedInAdEvent
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject

internal class ReportAdLogCallback(
    private val viewModel: AdDetailsChildViewModel,
    private val detail: AdDetailsObject
) : (List<TopFilterAttributeObject>?) -> Unit {

    /**
     * Throws if the attribute list is null.
     */
    override fun invoke(t: List<TopFilterAttributeObject>?) {
        viewModel.analytics?.dispatch(
            LoggedInAdEvent(
                detail,
                viewModel.hasUserState.value ?: false,
                t!!,
                0
            )
        )
    }

}
