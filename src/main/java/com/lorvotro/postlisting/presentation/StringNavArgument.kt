/*
 * A reusable navArgument builder block that sets the argument's type to NavType.StringType and
 * leaves all other builder settings unchanged.
 */
package com.lorvotro.postlisting.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
