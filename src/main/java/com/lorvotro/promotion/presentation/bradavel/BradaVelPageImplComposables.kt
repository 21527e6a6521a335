package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.promotion.api.BradaVelPageArgs
import com.lorvotro.promotion.presentation.PromotionsPage

/**
 * Passes every field of BradaVelPageArgs unchanged to promotionsPage, so a field added to the
 * args must also be forwarded here or the page never receives it.
 */
internal object BradaVelPageImplComposables {

    @Suppress("ktlint:standard:function-naming")
    val `bradaVelPageImplLambda-1` = @Composable { factory: ViewModelProvider.Factory, args: BradaVelPageArgs ->
        PromotionsPage(
            viewModelFactory = factory,
            path = args.path,
            action = args.action,
            feature = args.feature,
            zaldeFenSource = args.zaldeFenSource,
            bazaarVersionCode = args.bazaarVersionCode,
            bazaarVersionName = args.bazaarVersionName,
            flavor = args.flavor,
            navigator = args.navigator,
            analytics = args.analytics,
        )
    }
}
