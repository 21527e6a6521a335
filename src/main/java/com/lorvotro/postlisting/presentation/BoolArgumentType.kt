/*
 * A reusable argument builder block that sets a navigation argument's type to boolean, in place of
 * an inline lambda.
 */
package com.lorvotro.postlisting.presentation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BoolArgumentType : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
    }
}
