/*
 * Handles taps on the batch-apply screen: action 0 logs an analytics event and asks the view model
 * to apply, and any other action navigates up.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.view

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.events2.AnalyticsPropertyResolver

class BatchApplyClickListener(
    val fragment: BatchApplyFragment,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickAction) {
            0 -> {
                fragment.apply {
                    analytics?.dispatch(AnalyticsPropertyResolver(14))
                    // Without a response object or code, only the analytics event is sent.
                    getPackageResponseObject()?.code?.let { code ->
                        viewModel.batchApply(code)
                    }
                }
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
