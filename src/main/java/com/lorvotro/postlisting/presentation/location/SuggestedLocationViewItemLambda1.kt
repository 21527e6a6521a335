/*
 * Singleton location handler that accepts any LocationItem and does nothing.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem

internal object SuggestedLocationViewItemLambda1 : (LocationItem) -> Unit {
    override fun invoke(location: LocationItem) {
    }
}
