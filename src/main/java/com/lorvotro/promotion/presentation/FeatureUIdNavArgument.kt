/*
 * Declares the featureUId route argument as a string when passed to navArgument in the promotions
 * navigation graph.
 */
package com.lorvotro.promotion.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object FeatureUIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) { builder.type = NavType.StringType }
}
