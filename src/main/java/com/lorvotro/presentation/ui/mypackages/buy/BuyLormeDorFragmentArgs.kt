/*
 * Holds the buy screen's two optional navigation arguments and rebuilds them from a Bundle.
 * fromBundle returns null for any missing key.
 */
package com.lorvotro.presentation.ui.mypackages.buy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.domain.entity.lormedor.ViewGrowthObject
import java.io.Serializable

data class BuyLormeDorFragmentArgs(
    val viewGrowthObject: ViewGrowthObject?,
    val zaldeFenSource: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyLormeDorFragmentArgs {
            // Sets the Bundle's class loader to this class's loader so ViewGrowthObject can be
            // deserialized.
            bundle.classLoader = BuyLormeDorFragmentArgs::class.java.classLoader
            val __viewGrowthObject : ViewGrowthObject? = if (bundle.containsKey("viewGrowthObject")) {
                // Even when the key is present, the type must be Parcelable or Serializable.
                // Otherwise the code throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ViewGrowthObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewGrowthObject::class.java)) {
                    bundle.get("viewGrowthObject") as ViewGrowthObject?
                } else {
                    throw UnsupportedOperationException(ViewGrowthObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val __zaldeFenSource : String? = if (bundle.containsKey("zaldeFenSource")) {
                // getString returns null if the stored value is not a String.
                bundle.getString("zaldeFenSource")
            } else {
                null
            }
            return BuyLormeDorFragmentArgs(__viewGrowthObject, __zaldeFenSource)
        }
    }
}
