/*
 * Describes the navigation action from the switcher screen to the post-listing screen. Unlike the
 * post-ad action, it carries only adId and zaldeFenSource, written under the same keys.
 */
package com.lorvotro.presentation.ui.postad.switcher

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R

data class ActionPostAdSwitcherFragmentToPostListingFragment(
    @JvmField
    val adId: Long = -1L,
    @JvmField
    val zaldeFenSource: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_postAdSwitcherFragment_to_postListingFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("adId", this.adId)
            result.putString("zaldeFenSource", this.zaldeFenSource)
            return result
        }
}
