/*
 * Turns a two-argument position callback into a one-argument layout callback tied to a single
 * attribute, so each call forwards that attribute's id as the key along with the received
 * coordinates.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.layout.LayoutCoordinates
import attributes.AttributeViewItem

class AttributeItemPositionListener(
    private val onItemPositioned: (key: String, coordinates: LayoutCoordinates) -> Unit,
    private val attribute: AttributeViewItem,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layout: LayoutCoordinates) {
        onItemPositioned(attribute.id, layout)
    }

}
