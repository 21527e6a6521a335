/*
 * Declares the selectedOptionId route argument as a string, so the picker receives it as text
 * without parsing.
 */
package com.lorvotro.promotion.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SelectedOptionIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
