/*
 * Typed holder for the optional order id read from a fragment's argument bundle.
 */
package com.lorvotro.presentation.ui.mypackages.main.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyPackagesFragmentArgs(
    val orderId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyPackagesFragmentArgs {
            // Sets the class loader before reading. An absent "orderId" key yields null.
            bundle.setClassLoader(MyPackagesFragmentArgs::class.java.classLoader)
            return MyPackagesFragmentArgs(
                if (bundle.containsKey("orderId")) bundle.getString("orderId") else null
            )
        }
    }
}
