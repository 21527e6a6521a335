package com.lorvotro.promotion.presentation.bradavel

import android.app.Application
import android.content.Context

import javax.inject.Inject

class BradaVelMessagesImpl @Inject constructor(
    application: Application,
) : BradaVelMessaging {
    /**
     * Keeps the application context, so no activity is held alive.
     */
    val context: Context = application.applicationContext

    /**
     * The server's template takes the replaced title, then the new one; without a template only
     * the new title is shown.
     */
    override fun bumpReplacementMessage(previousTitle: String, replacementTitle: String, template: String?): String =
        template?.let { String.format(it, previousTitle, replacementTitle) } ?: replacementTitle
}
