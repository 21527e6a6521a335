/*
 * Captures a suggested LocationItem together with its click callback, so a no-argument click
 * passes that exact item on.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem

internal class SuggestedLocationViewItemLambda2(
    private val onClick: (LocationItem) -> Unit,
    private val location: LocationItem
) : () -> Unit {
    override fun invoke() {
        onClick(location)
    }
}
