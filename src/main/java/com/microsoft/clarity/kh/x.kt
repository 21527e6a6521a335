package com.microsoft.clarity.kh

import android.content.Context
import com.lorvotro.presentation.common.extension.openExternalUrl

/** Opens the link in the app that handles it (the browser), as openExternalUrl does. */
object x {
    @JvmStatic
    fun e(url: String, context: Context) = openExternalUrl(context, url)
}
