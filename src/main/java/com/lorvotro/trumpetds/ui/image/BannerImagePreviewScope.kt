/*
 * Renders one banner image from a fixed sample URL, stretched to full width and 200 dp tall,
 * whenever the scope is invoked as a preview.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Scope class for Banner Image preview.
 */
internal class BannerImagePreviewScope {
    @Composable
    operator fun invoke() {
        // No scaleType is passed, so BannerImage's own default scaling applies.
        BannerImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            imageUrl = "https://cdn.example/img/sample.jpg"
        )
    }
}
