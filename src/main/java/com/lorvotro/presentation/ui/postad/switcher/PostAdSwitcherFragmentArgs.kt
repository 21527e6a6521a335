/*
 * Rebuilds the switcher's three navigation arguments from a Bundle. Any absent key gets the same
 * default as the constructor: -1 for adId and null for the other two.
 */
package com.lorvotro.presentation.ui.postad.switcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.presentation.ui.postad.PostAdParam
import java.io.Serializable

data class PostAdSwitcherFragmentArgs(
    @JvmField
    val adId: Long = -1L,
    @JvmField
    val postAdParam: PostAdParam? = null,
    @JvmField
    val zaldeFenSource: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostAdSwitcherFragmentArgs {
            val __adId : Long
            // The class loader is set before reading so that Parcelable or Serializable values of
            // app classes can be unmarshalled.
            bundle.setClassLoader(PostAdSwitcherFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("adId")) {
                __adId = bundle.getLong("adId")
            } else {
                __adId = -1L
            }
            val __postAdParam : PostAdParam?
            if (bundle.containsKey("postAdParam")) {
                // PostAdParam must be Parcelable or Serializable; otherwise a present postAdParam
                // key raises UnsupportedOperationException, while an absent key still yields null.
                // The cast also fails if the stored value is of another type.
                if (Parcelable::class.java.isAssignableFrom(PostAdParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(PostAdParam::class.java)) {
                    __postAdParam = bundle.get("postAdParam") as PostAdParam?
                } else {
                    throw UnsupportedOperationException(PostAdParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __postAdParam = null
            }
            val __zaldeFenSource : String?
            if (bundle.containsKey("zaldeFenSource")) {
                __zaldeFenSource = bundle.getString("zaldeFenSource")
            } else {
                __zaldeFenSource = null
            }
            return PostAdSwitcherFragmentArgs(__adId , __postAdParam , __zaldeFenSource)
            }
        }
}
