/*
 * Turns a click on one of the ads screen's views into navigation, chosen by the integer code the
 * listener was built with. Codes 4 and 0 fire action-only directions. Codes 1 to 3 all open the
 * profile details through navigateIfCurrent on the fragment's containerId.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lorvotro.presentation.common.extension.navigateIfCurrent

class MyAdsClickListener(
    private val fragment: MyAdsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // BACK (5) and any unknown code both end in navigateUp, so an unknown code pops the back
        // stack instead of failing.
        when (action) {
            ACTION_MY_ADS_PROFILE -> fragment.navigateIfCurrent(ActionOnlyNavDirections(2131361938), fragment.containerId)
            ACTION -> fragment.navigateIfCurrent(ActionOnlyNavDirections(2131361934), fragment.containerId)

            AVATAR -> fragment.navigateIfCurrent(MyAdsToProfileDetailsDirections(), fragment.containerId)
            NICKNAME -> fragment.navigateIfCurrent(MyAdsToProfileDetailsDirections(), fragment.containerId)
            MOBILE -> fragment.navigateIfCurrent(MyAdsToProfileDetailsDirections(), fragment.containerId)
            // BACK and any other value
            else -> fragment.findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * These are plain ints shared with MyAdsFragment, which passes them when it wires each
         * view. Two listeners built with the same code behave identically.
         */
        const val ACTION_MY_ADS_PROFILE = 4
        const val ACTION = 0
        const val BACK = 5
        const val AVATAR = 1
        const val NICKNAME = 2
        const val MOBILE = 3
    }
}
