/*
 * Holds the three optional string arguments a form screen receives through navigation, and
 * rebuilds them from a Bundle, leaving any absent key as null.
 */
package com.lorvotro.presentation.ui.form.fragment.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class FormFragmentArgs(
    val url: String?,
    val eventOpen: String?,
    val eventSubmit: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormFragmentArgs {
            var url: String? = null
            // The class loader is set on the bundle before its first lookup.
            if (bundle.apply { classLoader = FormFragmentArgs::class.java.classLoader }.containsKey("url")
            ) {
                url = bundle.getString("url")
            }

            val eventOpen = if (bundle.containsKey("eventOpen")) bundle.getString("eventOpen") else null

            val eventSubmit = if (bundle.containsKey("eventSubmit")) bundle.getString("eventSubmit") else null

            return FormFragmentArgs(url, eventOpen, eventSubmit)
        }
    }
}
