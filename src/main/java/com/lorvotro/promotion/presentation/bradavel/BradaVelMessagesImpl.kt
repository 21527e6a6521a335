package com.lorvotro.promotion.presentation.bradavel

import android.app.Application
import android.content.Context

import javax.inject.Inject

class BradaVelMessagesImpl @Inject constructor(
    application: Application,
) : BradaVelMarker {
    /**
     * Keeps the application context, so no activity is held alive.
     */
    val context: Context = application.applicationContext
}
