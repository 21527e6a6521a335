/*
 * Marks the sheetTitle route segment as a string argument for the option picker's bottom-sheet
 * route.
 */
package com.lorvotro.promotion.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SheetTitleNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) { builder.type = NavType.StringType }
}
