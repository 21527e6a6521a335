/*
 * Navigation directions for the my-account to my-ads action; the class has no fields, so every
 * instance is equivalent.
 */
package com.lorvotro.presentation.ui.myaccount.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

class ActionMyAccountFragmentToMyAdsFragment(
) : NavDirections {

    override val actionId: Int = R.id.action_myAccountFragment_to_myAdsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
                // Always sends the orderId key with a null value.
                result.putString("orderId", null)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMyAccountFragmentToMyAdsFragment) return false

        return true
    }


    /**
     * A constant hash matches equals, which treats all instances as equal.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActionMyAccountFragmentToMyAdsFragment(orderId=null)"
    }
}
