package com.lorvotro.promotion.api

import com.lorvotro.analytics.base.EventDispatcher

/**
 * Binds the args required to open the Paid Features page.
 * */
data class BradaVelPageArgs(
    val path: Long?,
    val action: Int?,
    val feature: String?,
    val zaldeFenSource: String?,
    val bazaarVersionCode: Long,
    val bazaarVersionName: String?,
    val flavor: String,
    val navigator: BradaVelNavigator?,
    val analytics: EventDispatcher
)
