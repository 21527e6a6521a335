/*
 * Reads the login screen's launch arguments from a Bundle, falling back to requestCode 0 and
 * source null for any absent key.
 */
package com.lorvotro.presentation.ui.register.fragment.login.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val requestCode: Int = 0,
    val source: String? = null
) : NavArgs {

    @Suppress("unused", "FunctionName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
                    val requestCode : Int
                // Checks for each key before reading, so a bundle holding only requestCode 5
                // yields LoginFragmentArgs(5, null).
                if (bundle.containsKey("requestCode")) {
                    requestCode = bundle.getInt("requestCode")
                } else { requestCode = 0 }
                        val source : String?
                if (bundle.containsKey("source")) {
                    source = bundle.getString("source")
                } else { source = null }
                return LoginFragmentArgs(requestCode, source)
                }
            }
        }
