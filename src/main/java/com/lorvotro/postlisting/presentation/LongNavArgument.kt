/*
 * A reusable navArgument builder block that sets the argument's type to NavType.LongType and
 * touches nothing else on the builder.
 */
package com.lorvotro.postlisting.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object LongNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.LongType
    }
}
