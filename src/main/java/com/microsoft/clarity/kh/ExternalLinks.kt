package com.microsoft.clarity.kh

import android.content.Context
import com.lorvotro.presentation.common.extension.openExternalUrl

/** Opens the link in the app that handles it (the browser), as openExternalUrl does. */
object ExternalLinks {
    @JvmStatic
    fun open(url: String, context: Context) = openExternalUrl(context, url)
}
