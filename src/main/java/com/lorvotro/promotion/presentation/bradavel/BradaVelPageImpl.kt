package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.promotion.api.BradaVelPage
import com.lorvotro.promotion.api.BradaVelPageArgs

import javax.inject.Inject

class BradaVelPageImpl @Inject constructor() : BradaVelPage {
    /**
     * Built once per instance; every call renders the promotions page with the page args.
     */
    override val content: @Composable (ViewModelProvider.Factory, BradaVelPageArgs) -> Unit =
        BradaVelPageImplComposables.`bradaVelPageImplLambda-1`
}
