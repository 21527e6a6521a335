/*
 * Handles taps on the delete-ad screen's two buttons, with the behaviour chosen by action when the
 * listener is built. One path disables both of the fragment's buttons and calls deleteAd; the
 * other dispatches an analytics event and navigates up.
 */
package com.lorvotro.presentation.ui.myads.fragment.delete.view

import analytics.event.IndexedEventProvider
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton

// action 0 deletes the ad, any other value leaves the screen
class DeleteAdClickListener(val fragment: DeleteAdFragment,
                            val action: Int)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Disabling both buttons ignores further taps until the fragment's deleteResult
            // observer enables them again.
            0 -> {
                (fragment.binding!!.third as MaterialButton).isEnabled = false
                (fragment.binding!!.fifth as MaterialButton).isEnabled = false
                fragment.viewModel.deleteAd()
            }
            else -> {
                fragment.viewModel.getAnalytics()?.dispatch(IndexedEventProvider(1))
                fragment.findNavController().navigateUp()
            }
        }
    }
}
