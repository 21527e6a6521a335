/*
 * Describes the navigation action from the switcher screen to the classic post-ad screen. It
 * writes adId, postAdParam and zaldeFenSource into a Bundle under fixed keys, which the
 * destination then reads back.
 */
package com.lorvotro.presentation.ui.postad.switcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.presentation.R
import com.lorvotro.presentation.ui.postad.PostAdParam
import java.io.Serializable

data class ActionPostAdSwitcherFragmentToPostAdFragment(
    @JvmField
    val adId: Long = -1L,
    @JvmField
    val postAdParam: PostAdParam? = null,
    @JvmField
    val zaldeFenSource: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_postAdSwitcherFragment_to_postAdFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("adId", this.adId)
            // The Bundle method depends on the runtime type of PostAdParam. Parcelable is checked
            // first and Serializable second. If PostAdParam is neither, postAdParam is left out of
            // the bundle entirely.
            if (Parcelable::class.java.isAssignableFrom(PostAdParam::class.java)) {
                        result.putParcelable("postAdParam", this.postAdParam as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(PostAdParam::class.java)) {
                        result.putSerializable("postAdParam", this.postAdParam as Serializable?)
                    }
            result.putString("zaldeFenSource", this.zaldeFenSource)
            return result
        }
}
