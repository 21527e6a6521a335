/*
 * Rebuilds the growth screen's two optional arguments from a navigation Bundle. A missing key
 * gives null rather than an error, so a caller may pass either argument, both or neither.
 */
package com.lorvotro.presentation.ui.growth.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import java.io.Serializable

data class ViewsGrowthFragmentArgs(val viewGrowthObject: ViewGrowthObject?, val zaldeFenSource: String?) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewsGrowthFragmentArgs {
            // The bundle needs this class's loader set before any read, so that a ViewGrowthObject
            // stored in it can be rebuilt.
            bundle.classLoader = ViewsGrowthFragmentArgs::class.java.classLoader
            val __viewGrowthObject: ViewGrowthObject? = if (bundle.containsKey("viewGrowthObject")) {
                // The type check runs only when the key is present. A ViewGrowthObject type that
                // is neither Parcelable nor Serializable throws instead of being read.
                if (Parcelable::class.java.isAssignableFrom(ViewGrowthObject::class.java) || Serializable::class.java.isAssignableFrom(ViewGrowthObject::class.java)
                ) {
                    bundle.get("viewGrowthObject") as ViewGrowthObject?
                } else {
                    throw UnsupportedOperationException(ViewGrowthObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val __zaldeFenSource : String?
            __zaldeFenSource = if (bundle.containsKey("zaldeFenSource")) {
                // A key that is present but holds null also yields null here.
                bundle.getString("zaldeFenSource")
            } else {
                null
            }
            return ViewsGrowthFragmentArgs(__viewGrowthObject, __zaldeFenSource)
        }
    }
}
