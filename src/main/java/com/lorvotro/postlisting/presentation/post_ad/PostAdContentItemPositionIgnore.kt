/*
 * Position callback that ignores both the key and the layout coordinates it receives.
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.layout.LayoutCoordinates

object PostAdContentItemPositionIgnore : (String, LayoutCoordinates) -> Unit {

    override fun invoke(key: String, coordinates: LayoutCoordinates) {

    }
}
