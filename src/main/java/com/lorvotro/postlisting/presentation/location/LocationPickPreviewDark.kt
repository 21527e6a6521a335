/*
 * Shows the same location list as the light preview, with a fixed state of one parent and six
 * children rendered right to left inside TrumpetDSTheme. Nothing here reads a view model or
 * handles clicks, so the preview shows layout only.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.lorvotro.postlisting.api.model.LocationItem
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Preview
@Composable
fun LocationPickPreviewDark() {
    // Sample rows with distinct negative ids from -1 to -6, each marked hasChildren = true.
    val items = listOf(
        LocationItem(
            id = -1,
            name = "تهران",
            slug = "Tehran",
            hasChildren = true
        ),
        LocationItem(
            id = -2,
            name = "خراسان رضوی",
            slug = "Khorasan Razavi",
            hasChildren = true
        ),
        LocationItem(
            id = -3,
            name = "آذربایجان شرقی",
            slug = "East Azerbaijan",
            hasChildren = true
        ),
        LocationItem(
            id = -4,
            name = "اصفهان",
            slug = "Isfahan",
            hasChildren = true
        ),
        LocationItem(
            id = -5,
            name = "فارس",
            slug = "Fars",
            hasChildren = true
        ),
        LocationItem(
            id = -6,
            name = "کرمان",
            slug = "Kerman",
            hasChildren = true
        ),
    )
    // Overrides the layout direction so rows lay out right to left regardless of the preview
    // device's locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        TrumpetDSTheme {
            // The parent item has the same id as the first row plus a description. Parameters
            // other than state keep their defaults.
            LocationPickContent(
                state = LocationState(
                    parentItem = LocationItem(
                        id = -1,
                        name = "تهران",
                        description = "استان تهران",
                    ),
                    items = items
                ),
            )
        }
    }
}
