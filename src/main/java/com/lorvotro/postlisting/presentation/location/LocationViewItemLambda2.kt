/*
 * Binds one LocationItem to a click callback, producing a no-argument handler that forwards that
 * item.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem

internal class LocationViewItemLambda2(
    private val onClick: (LocationItem) -> Unit,
    private val location: LocationItem
) : () -> Unit {
    override fun invoke() {
        onClick(location)
    }
}
