/*
 * Reads the screen's optional order id from a Bundle. A missing "orderId" key and a stored null
 * both give a null orderId.
 */
package com.lorvotro.presentation.ui.myads.fragment.base.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyAdsFragmentArgs(
    val orderId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyAdsFragmentArgs {
            bundle.setClassLoader(MyAdsFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
            } else {
                __orderId = null
            }
            return MyAdsFragmentArgs(__orderId)
        }
    }
}
