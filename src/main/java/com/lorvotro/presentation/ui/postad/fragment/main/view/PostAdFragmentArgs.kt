/*
 * Reads the post-ad screen's navigation arguments out of a Bundle. Every key is optional: a
 * missing adId becomes -1, and a missing postAdParam or zaldeFenSource becomes null.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvotro.presentation.ui.postad.PostAdParam
import java.io.Serializable

data class PostAdFragmentArgs(
    val adId: Long,
    val postAdParam: PostAdParam?,
    val zaldeFenSource: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostAdFragmentArgs {
            // The class loader is set before any reads so the Bundle can rebuild PostAdParam from
            // this code's classes.
            bundle.classLoader = PostAdFragmentArgs::class.java.classLoader
            val __adId : Long
            if (bundle.containsKey("adId")) {
                __adId = bundle.getLong("adId")
            } else {
                __adId = -1
            }
            val __postAdParam : PostAdParam?
            if (bundle.containsKey("postAdParam")) {
                // The check looks at the class, so it gives the same result on every call. If
                // PostAdParam is neither Parcelable nor Serializable, a present postAdParam key
                // throws UnsupportedOperationException, while an absent key still yields null.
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
            return PostAdFragmentArgs(__adId, __postAdParam, __zaldeFenSource)
        }
    }
}
