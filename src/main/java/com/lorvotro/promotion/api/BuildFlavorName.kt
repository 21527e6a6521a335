package com.lorvotro.promotion.api

import android.content.Context
import com.lorvotro.core.common.general.BuildFlavor
import com.lorvotro.promotion.data.BuildConfig

/**
 * The flavor name the paid-feature api expects (BuildConfig.FLAVOR of this build).
 */
@Suppress("UNUSED_PARAMETER")
fun BuildFlavor.Companion.getCurrentFlavorName(context: Context): String = BuildConfig.FLAVOR
