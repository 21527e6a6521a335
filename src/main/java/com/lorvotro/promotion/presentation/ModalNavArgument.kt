/*
 * Sets the modal route argument's type to string, and is used as the builder block of navArgument.
 */
package com.lorvotro.promotion.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ModalNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
