/*
 * Wraps the PromotionsPage call in a composable object, so the view-model factory, page
 * parameters, navigator and analytics dispatcher can be captured once and invoked later with no
 * arguments. Every value is forwarded unchanged by name.
 */
package com.lorvotro.promotion.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.promotion.api.BradaVelNavigator

@Suppress("LongParameterList")
internal class PromotionsPageContent(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val path: Long?,
    private val action: Int?,
    private val feature: String?,
    private val zaldeFenSource: String?,
    private val bazaarVersionCode: Long,
    private val bazaarVersionName: String?,
    private val flavor: String,
    private val navigator: BradaVelNavigator,
    private val analytics: EventDispatcher,
) : @Composable () -> Unit {
    /**
     * Nothing is kept between compositions; each invoke calls PromotionsPage afresh with the
     * captured values.
     */
    @Composable
    override fun invoke() = PromotionsPage(
        viewModelFactory = viewModelFactory,
        path = path,
        action = action,
        feature = feature,
        zaldeFenSource = zaldeFenSource,
        bazaarVersionCode = bazaarVersionCode,
        bazaarVersionName = bazaarVersionName,
        flavor = flavor,
        navigator = navigator,
        analytics = analytics,
    )
}
