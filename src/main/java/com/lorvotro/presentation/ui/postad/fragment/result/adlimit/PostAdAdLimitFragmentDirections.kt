/*
 * Gives the ad-limit result screen one NavDirections with no arguments, for the
 * actionToUpsellStore action.
 */
package com.lorvotro.presentation.ui.postad.fragment.result.adlimit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

object PostAdAdLimitFragmentDirections {
    fun actionToUpsellStore(): NavDirections = ActionOnlyNavDirections(R.id.actionToUpsellStore)
}
