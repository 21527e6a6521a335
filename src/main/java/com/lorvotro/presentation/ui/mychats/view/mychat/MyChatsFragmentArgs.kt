/*
 * Reads the chat list screen's two optional navigation arguments from a Bundle into a data class.
 * fromBundle first sets the Bundle's class loader to this class's own, then takes each key if it
 * is present and null otherwise, so an empty Bundle yields both fields as null.
 */
package com.lorvotro.presentation.ui.mychats.view.mychat

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MyChatsFragmentArgs(
    val invoiceNumber: String?,
    val roomId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyChatsFragmentArgs {
            bundle.setClassLoader(MyChatsFragmentArgs::class.java.classLoader)
            val __invoiceNumber : String?
            if (bundle.containsKey("invoiceNumber")) {
                __invoiceNumber = bundle.getString("invoiceNumber")
            } else {
                __invoiceNumber = null
            }
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
            } else {
                __roomId = null
            }
            return MyChatsFragmentArgs(__invoiceNumber, __roomId)
        }
    }
}
