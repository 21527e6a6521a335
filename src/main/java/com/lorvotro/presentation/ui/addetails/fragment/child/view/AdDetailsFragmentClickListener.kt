/*
 * Handles clicks on the ad-details child fragment, choosing by mode to leave the screen, retry
 * loading, open the loaded ad details, or navigate up. Each action reads state from the fragment
 * and hands off to its view model, fragment manager or navigation controller.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import android.view.View
import app.analytics.ProviderAttribute
import androidx.navigation.fragment.findNavController
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.presentation.common.extension.detachFragment

// mode selects which click action this listener performs
class AdDetailsFragmentClickListener(
    val fragment: AdDetailsChildFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.analytics?.dispatch(ProviderAttribute(16))
                when {
                    // With no back-stack entries, the activity's back handling runs; otherwise the
                    // fragment is detached from its parent manager.
                    fragment.parentFragmentManager.backStackEntryCount == 0 -> fragment.activity?.onBackPressed()
                    else -> fragment.parentFragmentManager.detachFragment(fragment, true)
                }
            }
            1 -> fragment.viewModel.onRetryClick()
            2 -> {
                val value: AdDetailsObject? = fragment.viewModel.adDetails.value
                // A click that comes before the ad details have loaded does nothing.
                if (value != null) {
                    fragment.viewModel.onAdDetailsClick(value, fragment.clickSource)
                }
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
