/*
 * Describes a navigation action from the post-ad screen to the views-growth screen, passing a
 * nullable ViewGrowthObject and a nullable source string as Bundle arguments.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import com.lorvotro.presentation.R
import java.io.Serializable

data class ActionPostAdToViewsGrowth(
    val viewGrowthObject: ViewGrowthObject?,
    val zaldeFenSource: String?,
) : NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the class, not the instance, so a null object still picks a
            // branch and is stored as a null entry. If ViewGrowthObject is neither Parcelable nor
            // Serializable, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(ViewGrowthObject::class.java)) {
                result.putParcelable("viewGrowthObject", this.viewGrowthObject as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ViewGrowthObject::class.java)) {
                result.putSerializable("viewGrowthObject", this.viewGrowthObject as Serializable?)
            }
            result.putString("zaldeFenSource", this.zaldeFenSource)
            return result
        }

    override val actionId: Int = R.id.action_post_ad_fragment_to_viewsGrowthFragment

    override fun toString(): String =
        "ActionPostAdFragmentToViewsGrowthFragment(viewGrowthObject=$viewGrowthObject, zaldeFenSource=$zaldeFenSource)"
}
